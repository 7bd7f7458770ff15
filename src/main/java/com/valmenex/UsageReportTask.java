package com.valmenex;

import android.content.Context;

import com.valmenex.network.ApiInterface;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports, as soon as it is made, that the offer's app was used; the offers are synced again once
 * the server has it.
 */
public final class UsageReportTask implements Callback<ResponseBody> {
    private final Context context;

    public UsageReportTask(Context context, String packageName, int offerId) {
        this.context = context;
        RetrofitProvider.getClient().create(ApiInterface.class).reportUsage(offerId, packageName).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            OffersSyncer.sync(context);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        t.printStackTrace();
    }
}
