package com.valmenex.network;

import com.valmenex.models.ApiResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The offer wall server. The app id, user id and advertising id travel as headers
 * (ApiHeaderInterceptor).
 */
public interface ApiInterface {
    @GET("validate")
    Call<ApiResponse> validateAppId();

    @GET("offers")
    Call<ApiResponse> getOffers();

    @FormUrlEncoded
    @POST("track")
    Call<ResponseBody> trackUrl(@Field("offer_id") int offerId, @Field("url") String url);

    @FormUrlEncoded
    @POST("usage")
    Call<ResponseBody> reportUsage(@Field("offer_id") int offerId, @Field("package_id") String packageId);

    @GET
    Call<ResponseBody> callAppClickApi(@Url String url);
}
