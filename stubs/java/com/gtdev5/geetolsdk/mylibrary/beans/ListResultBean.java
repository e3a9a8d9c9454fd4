// Replacement for the gtdev5 SDK bean ListResultBean, written from the app's calls: issucc, msg and items of the feedback list (FeedbackActivity).
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.ArrayList;
import java.util.List;

public class ListResultBean<T> extends ResultBean {
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items == null ? new ArrayList<>() : items;
    }
}
