// Stand-in for the NetEase IM SDK (not served in a usable version): the options given to NIMClient.init.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {

    public String appKey;
    public boolean preloadAttach;
    public UserInfoProvider userInfoProvider;
}
