package callbacks;

import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The SDK-init registration of MelraFen needs no answer; its outcome is only logged.
 */
public class SdkInitCallback implements Callback<JsonObject> {
    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Log.d("melrafen offerwall", "SDK init sent: " + response.code());
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Log.e("melrafen offerwall", "SDK init not sent: " + t.getLocalizedMessage());
    }
}
