/*
 * Three parameterless callbacks; the implementer decides what each one does.
 */
package com.dalsadex.okwin.callback;

public interface ShareListener {
    void wetchat();
    void friends();
    void linkes();
}
