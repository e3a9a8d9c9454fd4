// Replacement for the gtdev5 SDK class MapUtils, written from the app's calls: getCurrencyMap() (the common
// request params) and getUserCodeLogin(tel, smscode, smskey) (TallariaNetwork.userLogout).
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class MapUtils {
    private static final String KEY_DEVICE = "gt_device_id";

    private MapUtils() {
    }

    /**
     * A new map of: device (a random id kept in the SDK prefs), pkg, ver (version code), vername,
     * platform, user_id and ukey ("" when signed out).
     */
    public static Map<String, String> getCurrencyMap() {
        Context ctx = GeetolSDK.getContext();
        SpUtils sp = SpUtils.getInstance();
        String device = sp.getString(KEY_DEVICE);
        if (device.isEmpty()) {
            device = UUID.randomUUID().toString().replace("-", "");
            sp.putString(KEY_DEVICE, device);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("device", device);
        map.put("pkg", ctx.getPackageName());
        map.put("platform", "android");
        map.put("ver", "0");
        map.put("vername", "");
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            long code = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            map.put("ver", String.valueOf(code));
            map.put("vername", info.versionName == null ? "" : info.versionName);
        } catch (Exception ignored) {
            // unknown version: the server treats it as the oldest
        }
        map.put("user_id", Utils.getUserId());
        map.put("ukey", sp.getString(Utils.KEY_UKEY));
        return map;
    }

    public static Map<String, String> getUserCodeLogin(String tel, String smscode, String smskey) {
        Map<String, String> map = getCurrencyMap();
        map.put("tel", tel);
        map.put("smscode", smscode);
        map.put("smskey", smskey);
        return map;
    }
}
