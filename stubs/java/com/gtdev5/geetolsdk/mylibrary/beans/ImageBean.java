// Replacement for the gtdev5 SDK bean ImageBean, written from the app's calls: an image of a ticket or reply: path (the URL the upload returned).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class ImageBean {
    private String path;

    public String getPath() {
        return path == null ? "" : path;
    }
}
