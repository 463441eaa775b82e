/*
 * Glide app-wide configuration whose @GlideModule annotation lets Glide find it at startup. Its
 * one hook swaps the network loader for GlideUrl models, so image downloads go through an OkHttp
 * client instead of Glide's default connection.
 */
package com.dalsadex.okwin.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Application级别的Glide配置，继承AppGlideModule
 * 并且有唯一注解@GlideModule
 * 在该类中通过AppGlideModule替换了默认的HttpUrlLoader，使用了OkHttpUrlLoader
 */

@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {
    /**
     * Runs once while Glide initializes; replace drops the existing GlideUrl-to-InputStream
     * loaders, so every such fetch afterwards uses this single client.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Raw Class types are used for the model and data keys.
        Class modelClass=GlideUrl.class;
        Class dataClass= InputStream.class;
        //okhttp 客户端
        OkHttpClient okHttpClient=new OkHttpClient();
        // Glide 默认使用 HttpUrlConnection，这里替换为 okhttp
        registry.replace(modelClass,dataClass,new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
