/*
 * Single callback that reports a OneColumnBean, a float value and its list position.
 */
package com.dalsadex.okwin.callback;

import com.dalsadex.okwin.bean.OneColumnBean;

public interface AdapterFactoryRatingListener {
    void factoryRatingClick(OneColumnBean bean, float defect, int position);
}
