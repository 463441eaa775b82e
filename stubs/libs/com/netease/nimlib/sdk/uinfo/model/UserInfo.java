// Stand-in for the NetEase IM SDK (not served in a usable version): a user's profile, as returned by a
// UserInfoProvider. The app only returns null for it.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
}
