/*
 * Returns a device id that is kept encrypted in the app's private preferences. getDeviceId first
 * decrypts the stored value with the key from buildKey. If nothing is stored or decryption gives
 * an empty string, it reads ANDROID_ID and replaces an empty id or one fixed value with a random
 * UUID without dashes. It then stores that id encrypted and returns it in plain form.
 */
package com.quanozo.saassdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.quanozo.saassdk.Utils.StringCipher;

import java.util.UUID;

class DeviceIdProvider {

    // placeholder key table, replace with the real one
    private final static char[][] keyTable = {
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
            {'x', 'x', 'x', 'x', 'x', 'x', 'x'},
    };

    /**
     * Builds a 30-character key by reading the table on a diagonal: character i comes from row i %
     * 6 and column i % 7, so i = 13 reads row 1, column 6.
     */
    private static String buildKey() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            builder.append(keyTable[i % 6][i % 7]);
        }
        return builder.toString();
    }

    static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ellaSdkSP", Context.MODE_PRIVATE);
        String deviceId_encode = prefs.getString("ellaDeviceId", "");
        if (!TextUtils.isEmpty(deviceId_encode)) {
            String deviceId_decode = StringCipher.decrypt(deviceId_encode, buildKey());
            if (!TextUtils.isEmpty(deviceId_decode))
                return deviceId_decode;
        }
        String deviceId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId) || TextUtils.equals("9774d56d682e549c", deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        deviceId_encode = StringCipher.encrypt(deviceId, buildKey());
        prefs.edit().putString("ellaDeviceId", deviceId_encode).apply();
        return deviceId;
    }
}
