// Replacement for the gtdev5 SDK class AliOssAdvanceTool, written from the app's calls (TallariaNetwork
// uploadFile/deleteFile). Ali's storage is not reachable here: the file is PUT to
// http://<bucketName>.<endpoint>/<name> (endpoint from Utils.getAliOssParam()), the URL the app later
// builds to show it, and DELETE removes it. Callbacks run on the main thread.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssParam;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AliOssAdvanceTool {
    public interface OssCallBack {
        void onSuccess(String success);

        void onFailure(String failure);
    }

    /** Upload progress in percent (0 when sending starts, 100 when stored). */
    public interface OssProgress {
        void onProgress(int percent);
    }

    private static final AliOssAdvanceTool INSTANCE = new AliOssAdvanceTool();
    private final OkHttpClient client = new OkHttpClient.Builder().writeTimeout(60, TimeUnit.SECONDS).build();

    private AliOssAdvanceTool() {
    }

    public static AliOssAdvanceTool getInstance(Context context) {
        return INSTANCE;
    }

    /** On success the callback gets the object's URL. */
    public void uploadFile(String bucketName, String name, String path, OssProgress progress, OssCallBack callBack) {
        File file = path == null ? null : new File(path);
        HttpUrl url = objectUrl(bucketName, name);
        if (url == null) {
            onMain(() -> callBack.onFailure("storage parameters are not available yet"));
            return;
        }
        if (file == null || !file.isFile()) {
            onMain(() -> callBack.onFailure("file not found: " + path));
            return;
        }
        if (progress != null) onMain(() -> progress.onProgress(0));
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(file, MediaType.parse("application/octet-stream"))).build();
        run(request, () -> {
            if (progress != null) progress.onProgress(100);
            callBack.onSuccess(url.toString());
        }, callBack);
    }

    /** Deletes the object of that name from the bucket in the app data; the callback gets the name. */
    public void deleteFile(String name, OssCallBack callBack) {
        AliOssParam param = Utils.getAliOssParam();
        HttpUrl url = objectUrl(param == null ? null : param.getBucketName(), name);
        if (url == null) {
            onMain(() -> callBack.onFailure("storage parameters are not available yet"));
            return;
        }
        run(new Request.Builder().url(url).delete().build(), () -> callBack.onSuccess(name), callBack);
    }

    private static HttpUrl objectUrl(String bucketName, String name) {
        AliOssParam param = Utils.getAliOssParam();
        if (param == null || param.getEndpoint().isEmpty() || bucketName == null || bucketName.isEmpty()
                || name == null || name.isEmpty()) {
            return null;
        }
        return new HttpUrl.Builder().scheme("http").host(bucketName + "." + param.getEndpoint())
                .addPathSegment(name).build();
    }

    private void run(Request request, Runnable onOk, OssCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callBack.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                response.close();
                if (code / 100 == 2) onMain(onOk);
                else onMain(() -> callBack.onFailure("storage answered HTTP " + code));
            }
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
