package com.valmenex;

import com.google.gson.JsonObject;

import io.melrafen.offerwall.apiServices.RetrofitInstance;
import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Run off the main thread once the explore page is loading: tells the server that the user opened
 * it (with the filter), then shows the content in place of the placeholder.
 */
public final class ExploreTask implements Runnable {
    private final melraFenMainActivity activity;
    private final JsonObject event = new JsonObject();

    public ExploreTask(melraFenMainActivity activity, String appId, String userId, String accountId, String deviceManufacturer, String deviceModel, String androidVersion, String exploreFilter, String deviceBrand) {
        this.activity = activity;
        event.addProperty("appId", appId);
        event.addProperty("userId", userId);
        event.addProperty("accountId", accountId);
        event.addProperty("deviceManufacturer", deviceManufacturer);
        event.addProperty("deviceModel", deviceModel);
        event.addProperty("androidVersion", androidVersion);
        event.addProperty("exploreFilter", exploreFilter);
        event.addProperty("deviceBrand", deviceBrand);
    }

    @Override
    public void run() {
        try {
            RetrofitInstance.getApiServices(activity).exploreEvent(event).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(new MainActivityUiTask(activity, 0));
    }
}
