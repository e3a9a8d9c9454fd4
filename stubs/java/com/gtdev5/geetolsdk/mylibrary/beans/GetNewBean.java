// Replacement for the gtdev5 SDK bean GetNewBean, written from the app's calls: isHasnew, downurl and log (Repository.getNews).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class GetNewBean extends ResultBean {
    private boolean hasnew;
    private String downurl;
    private String log;

    public boolean isHasnew() {
        return hasnew;
    }

    public String getDownurl() {
        return downurl == null ? "" : downurl;
    }

    public String getLog() {
        return log == null ? "" : log;
    }
}
