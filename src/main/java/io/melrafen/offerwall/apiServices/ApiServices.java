package io.melrafen.offerwall.apiServices;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The offerwall server (RetrofitInstance).
 */
public interface ApiServices {
    @Multipart
    @POST("uploadAppIcon")
    Call<String> uploadAppIcon(@Part MultipartBody.Part image, @Part("partnerId") RequestBody partnerId);

    @POST("createProfile")
    Call<JsonObject> createProfile(@Body RequestBody body);

    @POST("sdkInit")
    Call<JsonObject> sdkInit(@Body JsonObject body);

    @POST("exploreEvent")
    Call<JsonObject> exploreEvent(@Body JsonObject body);
}
