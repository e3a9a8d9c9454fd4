// Replacement for the gtdev5 SDK bean PayResult, written from the app's calls: built from the map PayTask.payV2 returns; the app reads resultStatus ("9000" = paid) and memo.
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> payV2Result) {
        resultStatus = value(payV2Result, "resultStatus");
        memo = value(payV2Result, "memo");
    }

    private static String value(Map<String, String> map, String key) {
        String v = map == null ? null : map.get(key);
        return v == null ? "" : v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
