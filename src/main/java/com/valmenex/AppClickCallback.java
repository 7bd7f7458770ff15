package com.valmenex;

import android.util.Log;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The click report of an app-launch offer needs no answer; its outcome is only logged.
 */
public final class AppClickCallback implements Callback<ResponseBody> {
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Log.d("ValmeNex", "App click reported: " + response.code());
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("ValmeNex", "App click not reported", t);
    }
}
