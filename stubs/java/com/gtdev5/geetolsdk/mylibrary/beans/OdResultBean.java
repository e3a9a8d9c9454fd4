// Replacement for the gtdev5 SDK bean OdResultBean, written from the app's calls: the WeChat order answer of PostOdOrder (payType 1), read into a PayReq by MemberCenterActivity.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class OdResultBean extends ResultBean {
    private String appid;
    private String partnerId;
    private String prepayid;
    private String nonce_str;
    private String timestramp;
    private String package_str;
    private String sign;

    public String getAppid() {
        return appid == null ? "" : appid;
    }

    public String getPartnerId() {
        return partnerId == null ? "" : partnerId;
    }

    public String getPrepayid() {
        return prepayid == null ? "" : prepayid;
    }

    public String getNonce_str() {
        return nonce_str == null ? "" : nonce_str;
    }

    public String getTimestramp() {
        return timestramp == null ? "" : timestramp;
    }

    public String getPackage_str() {
        return package_str == null ? "" : package_str;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }
}
