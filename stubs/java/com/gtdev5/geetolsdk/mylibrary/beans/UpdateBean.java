// Replacement for the gtdev5 SDK bean UpdateBean, written from the app's calls: the app data from postUpdate, read through DataSaveUtils (config.wxsecret, wx id, switches, goods, VIP, contact, share/help URL) and Utils.getAliOssParam().
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class UpdateBean extends ResultBean {
    private Config config = new Config();
    private List<Swt> swt = new ArrayList<>();
    private List<Gds> gds = new ArrayList<>();
    /** Absent when nobody is signed in. */
    private Vip vip;
    /** Absent when the server has no storage to offer. */
    private AliOssParam oss;

    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    public List<Swt> getSwt() {
        return swt == null ? new ArrayList<>() : swt;
    }

    public List<Gds> getGds() {
        return gds == null ? new ArrayList<>() : gds;
    }

    public Vip getVip() {
        return vip;
    }

    public AliOssParam getOss() {
        return oss;
    }

    public static class Config {
        private String wxid;
        private String wxsecret;
        private String shareurl;
        private String helpurl;
        private String contract_type;
        private String contract_num;

        public String getWxid() {
            return wxid == null ? "" : wxid;
        }

        public String getWxsecret() {
            return wxsecret == null ? "" : wxsecret;
        }

        public String getShareurl() {
            return shareurl == null ? "" : shareurl;
        }

        public String getHelpurl() {
            return helpurl == null ? "" : helpurl;
        }

        public String getContract_type() {
            return contract_type == null ? "" : contract_type;
        }

        public String getContract_num() {
            return contract_num == null ? "" : contract_num;
        }
    }
}
