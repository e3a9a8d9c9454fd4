// Replacement for the gtdev5 SDK bean Swt, written from the app's calls: a server switch: code, val1 (1 = on) and name (Main, Set and MemberCenter screens).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Swt {
    private String code;
    private String name;
    private int val1;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getVal1() {
        return val1;
    }
}
