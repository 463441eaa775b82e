// Stand-in for the NetEase IM UIKit (not served): per-session customisation of the chat screen.
// The app passes a default one; the stand-in has no chat screen to customise.
package com.netease.nim.uikit.api.model.session;

public class SessionCustomization {
}
