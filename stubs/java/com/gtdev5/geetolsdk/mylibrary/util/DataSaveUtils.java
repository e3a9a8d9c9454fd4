// Replacement for the gtdev5 SDK class DataSaveUtils, written from the app's calls: saveAppData(UpdateBean)
// in Repository.update, and the getters the screens read. The app data is kept as JSON in SharedPreferences;
// before the first save every getter gives "", an empty list, false or null (getVip).
package com.gtdev5.geetolsdk.mylibrary.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.gtdev5.geetolsdk.mylibrary.beans.Swt;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DataSaveUtils {
    private static final String KEY = "gt_app_data";
    private static final DataSaveUtils INSTANCE = new DataSaveUtils();
    private final Gson gson = new Gson();
    private String cachedJson;
    private UpdateBean cached;

    private DataSaveUtils() {
    }

    public static DataSaveUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void saveAppData(UpdateBean bean) {
        SpUtils.getInstance().putString(KEY, gson.toJson(bean));
    }

    /** The saved app data, parsed again only when the stored JSON changed; an empty bean before any save. */
    public synchronized UpdateBean getUpdate() {
        String json = SpUtils.getInstance().getString(KEY);
        if (cached == null || !json.equals(cachedJson)) {
            UpdateBean bean = null;
            try {
                bean = json.isEmpty() ? null : gson.fromJson(json, UpdateBean.class);
            } catch (JsonParseException ignored) {
                // a damaged entry counts as no data
            }
            cached = bean == null ? new UpdateBean() : bean;
            cachedJson = json;
        }
        return cached;
    }

    /** Null when the last app data came without a signed-in user. */
    public Vip getVip() {
        return getUpdate().getVip();
    }

    /** The server's flag, and the end time (if any) still ahead of the device clock. */
    public boolean isVip() {
        Vip vip = getVip();
        if (vip == null || !vip.isVip()) return false;
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return vip.getTime().isEmpty() || vip.getTime().compareTo(now) > 0;
    }

    public String getWxId() {
        return getUpdate().getConfig().getWxid();
    }

    public List<Gds> getAllGds() {
        return getUpdate().getGds();
    }

    public List<Swt> getSwt() {
        return getUpdate().getSwt();
    }

    public String getShareUrl() {
        return getUpdate().getConfig().getShareurl();
    }

    public String getContractType() {
        return getUpdate().getConfig().getContract_type();
    }

    public String getContractNum() {
        return getUpdate().getConfig().getContract_num();
    }

    public String getHelpUrl() {
        return getUpdate().getConfig().getHelpurl();
    }
}
