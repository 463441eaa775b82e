// Stand-in for youth Banner 1.4 (not served): click on the page at a position of the image list.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
