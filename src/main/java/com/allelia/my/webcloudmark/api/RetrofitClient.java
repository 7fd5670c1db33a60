/*
 * Builds and holds the Retrofit proxies for MarkApi in a lazily created singleton. The constructor
 * sets up a shared OkHttp builder with 10-second connect and read timeouts and basic logging, and
 * binds defaultApi to defaultUrl right away. getApi binds to the static serverUrl on first use and
 * caches the result. So serverUrl must be set before that first call, and rebuild must be called
 * again after serverUrl changes.
 */
package com.allelia.my.webcloudmark.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static RetrofitClient instance;
    private static retrofit2.Retrofit retrofit;
    private final int timeoutSeconds = 10;
    private final OkHttpClient.Builder clientBuilder;
    private MarkApi api;
    private MarkApi defaultApi;
    public static String serverUrl = "";
    public static String defaultUrl = "http://server.example:1000";

    public RetrofitClient() {
        clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        clientBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(logging);
        // Retrofit requires a base URL that ends in "/". The trailing slash lets the relative
        // paths in MarkApi attach after MarkService.
        defaultApi = new Retrofit.Builder()
                .baseUrl(defaultUrl + "/MarkService/")
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MarkApi.class);
    }

    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public MarkApi getDefaultApi() {
        return defaultApi;
    }

    public RetrofitClient rebuild() {
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl + "/MarkService/")
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(MarkApi.class);
        return getInstance();
    }

    public MarkApi getApi() {
        if (this.api != null) {
            return this.api;
        }
        rebuild();
        return this.api;
    }
}
