/*
 * Callbacks for tapping a newly selected or already selected tab.
 */
package com.dalsadex.tablibrary.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
