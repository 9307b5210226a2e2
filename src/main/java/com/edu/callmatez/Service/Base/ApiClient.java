/*
 * Keeps one lazily built Retrofit instance per API and hands the same instance to every caller
 * until that API's system property changes. Each getter reads its property and compares it with
 * the URL the cached client was built for, rebuilding only on a mismatch. The cached instance and
 * its URL are always replaced together.
 */
package com.edu.callmatez.Service.Base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.edu.callmatez.Utils.AppLogger;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients. The base URLs are settings, read from the Java system properties
 * "rentafen.api.url" (main API, with TokenInterceptor) and "rentafen.v1.url" (v1 API) on every
 * call. A client is kept until the URL in force changes. Answers are handed to the callers on the
 * main thread, as the screens that receive them expect.
 */
public class ApiClient {
    private static final String LOG_TAG = "ApiClient";
    /**
     * Both getters use this when their property is unset.
     */
    private static final String DEFAULT_URL = "http://127.0.0.1:8080/";

    private static Retrofit retrofit;
    private static String retrofitUrl;
    private static Retrofit rentaFenV1Retrofit;
    private static String rentaFenV1Url;

    /**
     * synchronized makes the read-compare-rebuild step atomic, so two threads cannot both build a
     * client or see a client paired with the wrong URL.
     */
    public static synchronized Retrofit getClient(Context context) {
        String url = System.getProperty("rentafen.api.url", DEFAULT_URL);
        if (retrofit == null || !url.equals(retrofitUrl)) {
            AppLogger.log(LOG_TAG, Log.INFO, "API base url: " + url);
            // The application context outlives the screen that asked first.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new TokenInterceptor(context.getApplicationContext()))
                    .build();
            // A new Handler bound to the main looper is made for every callback, and the executor
            // itself never blocks.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofitUrl = url;
        }
        return retrofit;
    }

    public static synchronized Retrofit getRentaFenV1Client() {
        String url = System.getProperty("rentafen.v1.url", DEFAULT_URL);
        if (rentaFenV1Retrofit == null || !url.equals(rentaFenV1Url)) {
            AppLogger.log(LOG_TAG, Log.INFO, "V1 base url: " + url);
            // Unlike getClient, this builder adds no TokenInterceptor and uses Retrofit's default
            // HTTP client.
            rentaFenV1Retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            rentaFenV1Url = url;
        }
        return rentaFenV1Retrofit;
    }
}
