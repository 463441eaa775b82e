/*
 * Same shape as the factory rating callback: a OneColumnBean, a float and a position.
 */
package com.dalsadex.okwin.callback;

import com.dalsadex.okwin.bean.OneColumnBean;

public interface AdapterPersonRatingListener {
    void personRatingLisener(OneColumnBean bean, float defect, int position);
}
