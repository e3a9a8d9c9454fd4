// Replacement for the gtdev5 SDK class Utils, written from the app's calls: getUserId ("" when signed out),
// getUserHead, setLoginInfo(userId, ukey, headimg) and getAliOssParam (null before the app data arrives).
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssParam;

public final class Utils {
    static final String KEY_USER_ID = "gt_user_id";
    static final String KEY_UKEY = "gt_ukey";
    private static final String KEY_HEAD = "gt_user_head";

    private Utils() {
    }

    public static String getUserId() {
        return SpUtils.getInstance().getString(KEY_USER_ID);
    }

    public static String getUserHead() {
        return SpUtils.getInstance().getString(KEY_HEAD);
    }

    /** Stores the signed-in user; ("", "", "") signs out. */
    public static void setLoginInfo(String userId, String ukey, String headimg) {
        SpUtils sp = SpUtils.getInstance();
        sp.putString(KEY_USER_ID, userId);
        sp.putString(KEY_UKEY, ukey);
        sp.putString(KEY_HEAD, headimg);
    }

    public static AliOssParam getAliOssParam() {
        return DataSaveUtils.getInstance().getUpdate().getOss();
    }
}
