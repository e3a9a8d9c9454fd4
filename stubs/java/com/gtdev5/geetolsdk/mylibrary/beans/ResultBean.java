// Replacement for the gtdev5 SDK bean ResultBean, written from the app's calls: issucc (field and isIssucc()), msg, code (the SMS key from getVarCode). The other answer beans extend it.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ResultBean {
    /** Public so Kotlin can read both `bean.issucc` and `bean.isIssucc`. */
    public boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public String getCode() {
        return code == null ? "" : code;
    }
}
