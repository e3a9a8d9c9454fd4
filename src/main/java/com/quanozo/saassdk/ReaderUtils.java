/*
 * Static helpers that classify the screen by aspect ratio and cache the result, derive layout
 * scales and a fit mode, gate logging on a debug flag, configure and start the native viewer from
 * a launch bundle, and compute small values. Those values are a JSON remark, a pixel conversion, a
 * memory budget and the signing-certificate fingerprint.
 */
package com.quanozo.saassdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import cn.quanozo.BookViewerCallback;
import cn.quanozo.QuanoZoViewer;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import org.quanozo.lib.Cocos2dxHelper;
import org.json.JSONException;
import org.json.JSONObject;

class ReaderUtils {
    private static boolean debugEnabled;

    private static String deviceType;
    private static int[] screenSize;

    /**
     * Uses the long and short sides so orientation does not matter, and marks a screen tall when
     * it is wider than 16:9. Example: 2340x1080 gives 21060 > 17280, which is tall. 1920x1080
     * gives 17280, which is not greater, so it is normal. The result is cached after the first
     * call.
     */
    static String getDeviceType() {
        if (!TextUtils.isEmpty(deviceType)) {
            return deviceType;
        }

        WindowManager windowManager = (WindowManager) ApplicationHolder.getApplication()
            .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetric);
        int height = Math.max(displayMetric.heightPixels, displayMetric.widthPixels);
        int width = Math.min(displayMetric.heightPixels, displayMetric.widthPixels);

        if ((height * 9) > (width * 16)) {
            deviceType = "Iphone2208";
        } else {
            deviceType = "normal";
        }
        return deviceType;
    }

    static  boolean isTallScreen(){
        // Called only to fill the cached deviceType field read below.
        getDeviceType();
        return TextUtils.equals(deviceType, "Iphone2208");
    }

    static float getScreenScale() {
        getDeviceType();
        float scale = 1;
        if (TextUtils.equals(deviceType, "Iphone2208")) {
            scale = 2;
        }
        return scale;
    }

    /**
     * Checks the tall-layout json first, giving 2.0, then the 1334 layout, giving 1334/750 ≈
     * 1.779. A book with neither gives 0.
     */
    static float getBookScale(String bookCode, File saasSdc) {
        float scale = 0;
        File file = new File(saasSdc, bookCode);
        File file1 = new File(file, "Iphone2208");
        File file2 = new File(file1, "json.txt");
        if (file2.exists()) {
            scale = 2.0f;
        } else {
            file1 = new File(file, "Iphone1334");
            file2 = new File(file1, "json.txt");
            if (file2.exists()) {
                scale = 1334f / 750f;
            }
        }
        return scale;
    }

    static String getFitMode(float scale) {
        // The 1.8 threshold separates 2.0 from ≈1.779, so the tall layout gets FIXED_WIDTH. The
        // 1334 layout and a scale of 0 get FIXED_HEIGHT.
        if (scale > 1.8f) {
            return "FIXED_WIDTH";
        } else {
            return "FIXED_HEIGHT";
        }
    }

    /**
     * Long side first, then short side. The array is cached and the same instance is returned on
     * later calls.
     */
    static int[] getScreenSize() {
        if (screenSize != null) {
            return screenSize;
        }
        String deviceType1 = getDeviceType();
        if(TextUtils.equals(deviceType1, "Iphone2208")){
            screenSize = new int[2];
            screenSize[0] = 2208;
            screenSize[1] = 1242;
        }else{
            screenSize = new int[2];
            screenSize[0] = 1334;
            screenSize[1] = 750;
        }
        return screenSize;
    }

    /**
     * This method and the two after it stay silent unless setDebug(true) was called.
     */
    static void logDebug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, msg);
        }
    }


    static void logError(String tag, String msg) {
        if (debugEnabled) {
            Log.e(tag, msg);
        }
    }

    static void logInfo(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, msg);
        }
    }

    /**
     * set devMode
     * @param debug true for debug, false for release
     */
    static void setDebug(boolean debug) {
        debugEnabled = debug;
    }

    /**
     * Copies the launch bundle into the viewer and calls start last. A missing numeric key reads
     * as 0, and a missing string reads as null. bookPlayMode alone defaults explicitly to 0.
     */
    static void startViewer(Activity mainActivity, BookViewerCallback callback, Bundle book) {
        QuanoZoViewer.initLib(mainActivity);
        QuanoZoViewer.initResource(book.getInt("width"), book.getInt("height"),
                book.getFloat("aspectRatio"));
        QuanoZoViewer.setResolutionPolicy(book.getString("resolutionPolicy"));
        QuanoZoViewer.setDeviceMemorySize(book.getFloat("memorySize"));
        QuanoZoViewer.setBookPath(book.getString("bookPath"), book.getInt("page"));
        QuanoZoViewer.setServerMode(book.getInt("linkMode"));
        QuanoZoViewer.setBookPlayMode(book.getByte("bookPlayMode", (byte) 0));
        QuanoZoViewer.setBookViewerCallback(callback);
        QuanoZoViewer.setUserDataInfomation(book.getString("userInfo"));
        QuanoZoViewer.initJNI(mainActivity, mainActivity.getAssets());
        QuanoZoViewer.setSign(book.getString("sign"));
        String path = book.getString("launchLogoPath");
        EllaReaderApi.LaunchLogo backgroundColor =
                (EllaReaderApi.LaunchLogo) book.getSerializable("launchBackGroundColor");
        // A path without a colour uses 255 for all four values. A colour without a path is sent
        // with an empty path. With neither, no launch logo is set.
        if (!TextUtils.isEmpty(path)) {
            if (backgroundColor != null) {
                QuanoZoViewer.setLaunchLogoPath(path, backgroundColor.top, backgroundColor.right,
                        backgroundColor.bottom, backgroundColor.left);
            } else {
                QuanoZoViewer.setLaunchLogoPath(path, 255, 255, 255, 255);
            }
        } else {
            if (backgroundColor != null) {
                QuanoZoViewer.setLaunchLogoPath("", backgroundColor.top, backgroundColor.right,
                backgroundColor.bottom, backgroundColor.left);
            }
        }
        QuanoZoViewer.setReadBookZipType(book.getByte("downloadZipMode"));
        String downloadDomainUrl = book.getString("downloadDomainUrl");
        if (!TextUtils.isEmpty(downloadDomainUrl)) {
            QuanoZoViewer.setDownloadDomainUrl(downloadDomainUrl);
        }
        // The draw directory is derived as bookPath plus the separator plus "draw". Example:
        // "/x/book" gives "/x/book/draw".
        QuanoZoViewer.setDrawFilePath(book.getString("bookPath") + File.separator + "draw");

        QuanoZoViewer.start(DeviceCodeHelper.getDeviceCode(mainActivity));
    }

    /**
     * Returns null for empty or non-JSON input. optString gives "" when "remark" is absent, so
     * callers test for emptiness.
     */
    static String getRemark(String data) {
        String remark = null;
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject obj = new JSONObject(data);
                remark = obj.optString("remark");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return remark;
    }

    static void clearCocosActivity() {
        // Keeps the static reference only when it points at the reader activity.
        if (!(Cocos2dxHelper.sActivity instanceof EllaReaderActivity)) {
            Cocos2dxHelper.sActivity = null;
        }
    }

    static int dpToPx(float px) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 rounds to the nearest pixel. Example: 135 dp at density 2.75 gives 371.25 +
        // 0.5, which truncates to 371. System resources are used, not the app's.
        return (int) (px * metrics.density + 0.5f);
    }

    static void setCallback(BookViewerCallback callback) {
        QuanoZoViewer.setBookViewerCallback(callback);
    }

    static float getMemoryBudget() {
        // 90% of the reported amount, divided by 1024 twice. Example: 2147483648 gives 1843.2.
        return MemoryInfo.getAvailableMemory() * 0.9f / 1024 / 1024;
    }

    /**
     * MD5 of the first signing certificate as uppercase hex pairs joined by colons. 16 digest
     * bytes give 47 characters. The two caught exceptions return null.
     */
    public static String getSignatureMd5() {
        try {
            Application application = ApplicationHolder.getApplication();
            Signature[] signatures = application
                .getPackageManager()
                .getPackageInfo(application.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] publicKey = md.digest(cert);
            final StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                final String appendString = Integer.toHexString(0xFF & publicKey[i])
                    .toUpperCase(Locale.US);
                // toHexString drops the leading zero, so 0x0A would print as "A" without this
                // padding.
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
                if (i != publicKey.length - 1) {
                    hexString.append(":");
                }
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    static void updateSign(String sign) {
        // The new sign is set before the refresh, so the permission check uses it.
        QuanoZoViewer.setSign(sign);
        QuanoZoViewer.updateReadPermission();
    }
}
