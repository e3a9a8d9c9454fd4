// Replacement for the gtdev5 SDK class HttpUtils, written from the app's calls (TallariaNetwork.kt).
// Every call POSTs a form (the common params of MapUtils.getCurrencyMap() plus its own) with OkHttp,
// parses the JSON answer with Gson into the T of the caller's BaseCallback<T> subclass, and calls back
// on the main thread. The SDK's own calls go to GeetolSDK.getBaseUrl() + the endpoint named below.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final Gson gson = new Gson();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /** POSTs to the full URL the app built. */
    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        Map<String, String> form = MapUtils.getCurrencyMap();
        if (params != null) form.putAll(params);
        send(url, form, callback);
    }

    /** App data: switches, goods, VIP, config, storage params. */
    public void postUpdate(BaseCallback<UpdateBean> callback) {
        sdk("update", new HashMap<>(), callback);
    }

    /** Newer version check; the server compares the version in the common params. */
    public void postNews(BaseCallback<GetNewBean> callback) {
        sdk("news", new HashMap<>(), callback);
    }

    /** Sends an SMS code; the answer's code is the key to send back with it. */
    public void getVarCode(String tel, String tpl, String sign, BaseCallback<ResultBean> callback) {
        sdk("sms.code", params("tel", tel, "tpl", tpl, "sign", sign), callback);
    }

    public void userCodeLogin(String tel, String smscode, String smskey, BaseCallback<LoginInfoBean> callback) {
        send(GeetolSDK.getBaseUrl() + "sms.login", MapUtils.getUserCodeLogin(tel, smscode, smskey), callback);
    }

    public void wechatLogin(String openId, String nickname, String sex, String headimg, BaseCallback<LoginInfoBean> callback) {
        sdk("wechat.login", params("open_id", openId, "nickname", nickname, "sex", sex, "headimg", headimg), callback);
    }

    /** Feedback tickets of the signed-in user (or of this device when signed out); page counts from 1. */
    public void postGetServices(int page, int limit, BaseCallback<ListResultBean<ServiceItemBean>> callback) {
        sdk("service.list", params("page", String.valueOf(page), "limit", String.valueOf(limit)), callback);
    }

    /** img: comma-separated URLs returned by AliOssAdvanceTool.uploadFile. */
    public void postAddService(String title, String describe, String type, String img, BaseCallback<ResultBean> callback) {
        sdk("service.add", params("title", title, "describe", describe, "type", type, "img", img), callback);
    }

    public void postGetServicesDetails(int serviceId, BaseCallback<DataResultBean<ServiceDetailBean>> callback) {
        sdk("service.detail", params("service_id", String.valueOf(serviceId)), callback);
    }

    public void postAddRepley(int serviceId, String describe, String img, BaseCallback<ResultBean> callback) {
        sdk("service.reply", params("service_id", String.valueOf(serviceId), "describe", describe, "img", img), callback);
    }

    public void postEndService(int serviceId, BaseCallback<ResultBean> callback) {
        sdk("service.end", params("service_id", String.valueOf(serviceId)), callback);
    }

    /**
     * Creates an order for goods pid. payType 2 answers an Alipay order string (ApliyBean),
     * 1 the WeChat pay fields (OdResultBean). The server prices the order itself.
     */
    public <T> void PostOdOrder(int type, int pid, float amount, int payType, BaseCallback<T> callback) {
        sdk("order.create", params("type", String.valueOf(type), "pid", String.valueOf(pid),
                "amount", String.valueOf(amount), "pay_type", String.valueOf(payType)), callback);
    }

    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1]);
        return map;
    }

    private <T> void sdk(String endpoint, Map<String, String> params, BaseCallback<T> callback) {
        post(GeetolSDK.getBaseUrl() + endpoint, params, callback);
    }

    private <T> void send(String url, Map<String, String> form, BaseCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        Type type = answerType(callback);
        onMain(callback::onRequestBefore);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onFailure(call.request(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    onMain(() -> callback.onFailure(call.request(), e));
                    return;
                }
                if (!response.isSuccessful()) {
                    Exception e = new IOException("HTTP " + response.code() + " from " + call.request().url());
                    onMain(() -> callback.onError(response, response.code(), e));
                    return;
                }
                T bean;
                try {
                    bean = gson.fromJson(text, type);
                } catch (RuntimeException e) {
                    onMain(() -> callback.onError(response, response.code(), e));
                    return;
                }
                if (bean == null) {
                    Exception e = new IOException("empty answer from " + call.request().url());
                    onMain(() -> callback.onError(response, response.code(), e));
                    return;
                }
                onMain(() -> callback.onSuccess(response, bean));
            }
        });
    }

    /**
     * The T of the callback's class, e.g. DataResultBean<ArrayList<Book>> for
     * {@code object : BaseCallback<DataResultBean<ArrayList<Book>>>()}; type variables of
     * intermediate subclasses are followed. Object when T cannot be known.
     */
    private static Type answerType(BaseCallback<?> callback) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        for (Class<?> c = callback.getClass(); c != BaseCallback.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (!(sup instanceof ParameterizedType)) continue;
            TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
            Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                bound.put(vars[i], args[i] instanceof TypeVariable ? bound.getOrDefault(args[i], Object.class) : args[i]);
            }
        }
        return bound.getOrDefault(BaseCallback.class.getTypeParameters()[0], Object.class);
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
