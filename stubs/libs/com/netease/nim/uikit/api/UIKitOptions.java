// Stand-in for the NetEase IM UIKit (not served): the options given to NimUIKit.init.
package com.netease.nim.uikit.api;

public class UIKitOptions {

    public String appCacheDir;
    public boolean initAsync;
}
