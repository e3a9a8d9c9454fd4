// Replacement for the gtdev5 SDK bean ApliyBean, written from the app's calls: the Alipay order answer of PostOdOrder (payType 2): isIssucc, msg, getPackage_str() (the order string).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ApliyBean extends ResultBean {
    private String package_str;

    public String getPackage_str() {
        return package_str == null ? "" : package_str;
    }
}
