/*
 * Minimal generic wrapper with one public data field and a toString that prints it.
 */
package com.dalsadex.okwin.net;

/**
 * 表示后台统一返回格式
 * Result 用在不分页
 */

public class Result<T> {

    public T data;

    @Override
    public String toString() {
        return "Result{" +
                "data=" + data +
                '}';
    }
}
