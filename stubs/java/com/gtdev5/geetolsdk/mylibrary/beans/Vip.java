// Replacement for the gtdev5 SDK bean Vip, written from the app's calls: the signed-in user's VIP state; the app reads getTime() ("yyyy-MM-dd HH:mm:ss"), DataSaveUtils.isVip() reads the flag.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Vip {
    private boolean isvip;
    private String time;

    /** True when the server says the VIP period has not ended. */
    public boolean isVip() {
        return isvip;
    }

    /** End of the VIP period, "yyyy-MM-dd HH:mm:ss", or "" when the user never had one. */
    public String getTime() {
        return time == null ? "" : time;
    }
}
