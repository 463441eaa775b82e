/*
 * Creates API service proxies from a cached Retrofit, which is rebuilt whenever Constant.BASE_URL
 * differs from the URL it was built for. The OkHttp client applies Constant.TIME_OUT in
 * milliseconds to connect, read and write, and an interceptor adds the token to each outgoing
 * request.
 */
package com.dalsadex.okwin.net;

import android.text.TextUtils;

import com.dalsadex.okwin.utils.PreferenceUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the API services over one Retrofit for Constant.BASE_URL. Every request carries the
 * stored login token in the "token" header.
 */
public class RetrofitManager {

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized <T> T getInstance(Class<T> service) {
        // Comparing the URL as well as checking for null lets a changed Constant.BASE_URL take
        // effect on the next call. Services created earlier keep the old client.
        if (retrofit == null || !Constant.BASE_URL.equals(baseUrl)) {
            baseUrl = Constant.BASE_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(Constant.TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The token is read on each request, not when the client is built, so
                            // a login or logout applies without a rebuild. An empty token means no
                            // header is sent.
                            String token = PreferenceUtil.get("token", "").toString();
                            Request request = chain.request();
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // The synchronized method stops two threads from building the client at once. Each call
        // creates a new service proxy.
        return retrofit.create(service);
    }
}
