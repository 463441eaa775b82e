// Stand-in for the JPush SDK (not served): the result of a tag/alias/mobile-number operation,
// handed to JPushMessageReceiver's hooks. The app reads none of its fields.
package cn.jpush.android.api;

public class JPushMessage {
}
