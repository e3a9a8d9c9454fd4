// Replacement for the gtdev5 SDK bean DataResultBean, written from the app's calls: getData() of TallariaNetwork's book lists, book zip URL and feedback details.
package com.gtdev5.geetolsdk.mylibrary.beans;

public class DataResultBean<T> extends ResultBean {
    private T data;

    public T getData() {
        return data;
    }
}
