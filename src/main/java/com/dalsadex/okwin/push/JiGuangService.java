/*
 * Empty subclass of the JPush common service; it adds no behavior of its own.
 */
package com.dalsadex.okwin.push;

import cn.jpush.android.service.JCommonService;

public class JiGuangService extends JCommonService {
}
