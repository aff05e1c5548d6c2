/*
 * Lazily builds one process-wide Retrofit instance with Gson conversion, RxJava2 call adapters and
 * an OkHttp client that retries failed connections, then hands the same instance to every caller.
 */
package com.obvimex.pk.ApiPlaceHolder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit ourInstance = null;

    public static Retrofit getInstance(String baseUrl) {
        // The base URL only counts on the first call; later calls ignore their baseUrl argument
        // and get the instance built first.
        if (ourInstance == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor attached but logs nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .addInterceptor(loggingInterceptor);
            ourInstance = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return ourInstance;
    }
}
