package com.dalsadex.tablibrary.listener;

/**
 * A tab of CommonTabLayout.
 */
public interface CustomTabEntity {
    String getTabTitle();

    /**
     * Drawable resource shown when selected, 0 for none.
     */
    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
