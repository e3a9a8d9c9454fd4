// Replacement for the gtdev5 SDK bean AliOssParam, written from the app's calls: bucketName and endpoint, read through Utils.getAliOssParam() (TallariaNetwork.uploadFile/getOssUrl).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class AliOssParam {
    private String bucketName;
    private String endpoint;

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public String getEndpoint() {
        return endpoint == null ? "" : endpoint;
    }
}
