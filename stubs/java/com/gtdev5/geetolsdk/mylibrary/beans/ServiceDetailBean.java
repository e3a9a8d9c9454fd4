// Replacement for the gtdev5 SDK bean ServiceDetailBean, written from the app's calls: a ticket's replies and images (FeedbackDetailsViewModel.setShowImage).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailBean {
    /** Newest first. */
    private List<ReplyBean> reply = new ArrayList<>();
    private List<ImageBean> img = new ArrayList<>();

    public List<ReplyBean> getReply() {
        return reply == null ? new ArrayList<>() : reply;
    }

    public List<ImageBean> getImg() {
        return img == null ? new ArrayList<>() : img;
    }
}
