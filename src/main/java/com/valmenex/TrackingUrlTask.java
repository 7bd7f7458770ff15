package com.valmenex;

import android.app.Activity;

import com.valmenex.activity.PlaytimeUrlTrackingWebviewActivity;
import com.valmenex.network.ApiInterface;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports, as soon as it is made, that the tracking page reached its destination URL; once the
 * server has it, the tracking screen closes with RESULT_OK and the wall reloads.
 */
public final class TrackingUrlTask implements Callback<ResponseBody> {
    private final PlaytimeUrlTrackingWebviewActivity activity;

    public TrackingUrlTask(int offerId, PlaytimeUrlTrackingWebviewActivity activity, String url) {
        this.activity = activity;
        RetrofitProvider.getClient().create(ApiInterface.class).trackUrl(offerId, url).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful() && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        AppUtils.showToast(activity, "Could not track the offer");
    }
}
