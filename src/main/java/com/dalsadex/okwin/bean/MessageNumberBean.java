/*
 * Holds three message counts; in the sample, totalcount 2 equals buscount 1 plus syscount 1.
 */
package com.dalsadex.okwin.bean;

public class MessageNumberBean {
    /**
     * buscount : 1
     * syscount : 1
     * totalcount : 2
     */

    public int buscount;
    public int syscount;
    public int totalcount;
}
