/*
 * Posts a form-encoded request asynchronously, turning each key of a JSON object into a form
 * field. A processType field is always present, empty when the caller gave none. The response goes
 * to the caller's Callback, which OkHttp invokes on its own worker thread.
 */
package com.dalsadex.okwin.net;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

import java.util.Iterator;

public class OkhttpUtil {
    public static void postRequest(String url, JSONObject jsonObject, Callback callback) {
        // Any exception while building the request is caught, and the callback is then never
        // invoked.
        try {
            //创建一个FormBody.Builder
            FormBody.Builder builder = new FormBody.Builder();
            // Adds an empty processType when it is missing; {"a":1} becomes the fields a=1 and
            // processType="".
            if (jsonObject == null || !jsonObject.has("processType")) {
                builder.add("processType","");
            }
            if (jsonObject != null) {
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns each value into text, so a nested object or array is sent as
                    // its JSON string.
                    builder.add(key, jsonObject.optString(key));
                }
            }
            // A new client is created for every call instead of sharing one.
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
