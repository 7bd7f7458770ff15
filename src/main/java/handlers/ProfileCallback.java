package handlers;

import android.util.Log;

import com.google.gson.JsonObject;

import io.melrafen.offerwall.ui.melraFenMainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Once the server has the user's profile, the explore page loads (with the filter the reply names,
 * if any).
 */
public class ProfileCallback implements Callback<JsonObject> {
    private final melraFenMainActivity activity;
    private final int appId;
    private final String userId;
    private final int accountId;
    private final String deviceManufacturer;
    private final String deviceModel;
    private final String androidVersion;
    private final String deviceBrand;

    public ProfileCallback(melraFenMainActivity activity, int appId, String userId, int accountId, String deviceManufacturer, String deviceModel, String androidVersion, String deviceBrand) {
        this.activity = activity;
        this.appId = appId;
        this.userId = userId;
        this.accountId = accountId;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceModel = deviceModel;
        this.androidVersion = androidVersion;
        this.deviceBrand = deviceBrand;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        JsonObject body = response.body();
        if (!response.isSuccessful() || body == null) {
            Log.e("melrafen offerwall", "Profile not created: " + response.code());
            return;
        }
        String exploreFilter = body.has("exploreFilter") && !body.get("exploreFilter").isJsonNull()
                ? body.get("exploreFilter").getAsString() : "";
        activity.loadExploreUrl(String.valueOf(appId), userId, String.valueOf(accountId), deviceManufacturer, deviceModel, androidVersion, exploreFilter, deviceBrand);
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("melrafen offerwall", "Profile not created: " + t.getLocalizedMessage());
    }
}
