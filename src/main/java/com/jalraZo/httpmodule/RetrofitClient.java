/*
 * Builds a Retrofit instance for a base URL on the shared OkHttp client. It adds a scalar
 * converter, then a Gson converter, and an RxJava2 call adapter created with the io scheduler.
 */
package com.jalraZo.httpmodule;

import android.support.annotation.NonNull;

import com.jalraZo.httpmodule.adapter.APPRxJava2CallAdapterFactory;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    public static Retrofit getApi(String urlInfo) {
        return getRetrofit().baseUrl(urlInfo).build();
    }

    @NonNull
    private static Retrofit.Builder getRetrofit() {
        return new Retrofit.Builder()
                .client(OkHttpClient.getInstance().getHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(APPRxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    }
}
