/*
 * Declares Retrofit GET calls whose full target URL is passed per call, returning JSON lists
 * parsed into StatusQutes or LoveStatusQu.
 */
package com.obvimex.pk.ApiPlaceHolder;

import com.obvimex.pk.Model.LoveStatusQu;
import com.obvimex.pk.Model.StatusQutes;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiHolderStatus {
    @GET
    Call<ArrayList<StatusQutes>> getModel(@Url String url);

    @GET
    Call<ArrayList<LoveStatusQu>> getStatus(@Url String url);
}
