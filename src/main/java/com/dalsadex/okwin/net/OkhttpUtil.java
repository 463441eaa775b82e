package com.dalsadex.okwin.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class OkhttpUtil {
    /**
     * Each call builds a new OkHttpClient. The callback runs on an OkHttp worker thread, not the
     * main thread.
     */
    public static void postRequest(String url, JSONObject jsonObject, Callback callback) {
        try {
            //创建一个FormBody.Builder
            FormBody.Builder builder = new FormBody.Builder().add("processType","");
            FormBody formBody = builder.build();
            //创建okhttp
            OkHttpClient client = new OkHttpClient();
            //创建一个Request
            final Request request = new Request.Builder()
                    .post(formBody)
                    .url(url)
                    .build();
            //new call
            Call call = client.newCall(request);
            //请求执行
            call.enqueue(callback);
        } catch (Exception e) {
        }
    }
}
