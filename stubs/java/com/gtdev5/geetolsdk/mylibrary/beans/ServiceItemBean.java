// Replacement for the gtdev5 SDK bean ServiceItemBean, written from the app's calls: a feedback ticket in the list; passed as a Serializable extra (FeedbackAdapter, FeedbackDetailsActivity).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.io.Serializable;

public class ServiceItemBean implements Serializable {
    private int id;
    /** 1 waiting for an answer, 2 answered, 99 closed. */
    private int status;
    private String title;
    private String type;
    private String describe;
    private String addtime;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public String getAddtime() {
        return addtime == null ? "" : addtime;
    }
}
