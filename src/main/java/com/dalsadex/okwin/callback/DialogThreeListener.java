/*
 * Three parameterless callbacks, told apart only by which method is called.
 */
package com.dalsadex.okwin.callback;

public interface DialogThreeListener {
    void oneClickListen();
    void twoClickListen();
    void threeClickListen();
}
