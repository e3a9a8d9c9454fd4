/*
 * Derives a device code as the MD5 hash of the stored device id framed by a fixed prefix and the
 * app's package name, and logs the result.
 */
package com.quanozo.saassdk;

import android.content.Context;

import com.xsbase.utils.MD5Utils;

class DeviceCodeHelper {
    public static String getDeviceCode(Context context) {
        // compute md5
        String deviceId = DeviceIdProvider.getDeviceId(context);
        String src = "ella_" + deviceId + "_" + context.getPackageName();
        String deviceCode = MD5Utils.getStrMD5(src);
        ReaderUtils.logInfo("DeviceCode", "=androidCode=" + deviceCode);
        return deviceCode;
    }

}
