// Replacement for the gtdev5 SDK bean ReplyBean, written from the app's calls: one reply of a ticket: type (1 user, 2 service), addtime, describe, img (ReplyAdapter casts img to ArrayList).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class ReplyBean {
    private int type;
    private String addtime;
    private String describe;
    private ArrayList<ImageBean> img = new ArrayList<>();

    public int getType() {
        return type;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public List<ImageBean> getImg() {
        return img == null ? new ArrayList<>() : img;
    }
}
