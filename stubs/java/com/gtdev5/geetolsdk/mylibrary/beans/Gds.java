// Replacement for the gtdev5 SDK bean Gds, written from the app's calls: a VIP goods item: gid, name, price (Alipay), xwprice (WeChat), original, payway (member centre).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class Gds {
    private int gid;
    private String name;
    private String price;
    private String xwprice;
    private String original;
    /** Pay ways allowed for this item, e.g. "1,2": 1 = WeChat, 2 = Alipay. */
    private String payway;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPrice() {
        return price == null ? "" : price;
    }

    public String getXwprice() {
        return xwprice == null ? "" : xwprice;
    }

    public String getOriginal() {
        return original == null ? "" : original;
    }

    public String getPayway() {
        return payway == null ? "" : payway;
    }
}
