/*
 * Five callbacks, each handed an object of the same type T to act on.
 */
package com.dalsadex.okwin.callback;

public interface InfowindowListener<T> {
    void placeOrder(T object);

    void payment(T object);

    void goTest(T object);

    void seeDeliver(T object);

    void seeProgress(T object);
}
