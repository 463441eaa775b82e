// Stand-in for the NetEase IM SDK (not served in a usable version): an entry of the recent-contacts list.
package com.netease.nimlib.sdk.msg.model;

public interface RecentContact {

    String getFromAccount();
}
