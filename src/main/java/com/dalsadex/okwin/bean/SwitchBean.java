/*
 * Holds a field name, a label and a boolean value that defaults to false.
 */
package com.dalsadex.okwin.bean;

public class SwitchBean {


    public String field;
    public String label;
    public boolean value;

}
