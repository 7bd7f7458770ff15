package callbacks;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app icon upload of MelraFen needs no answer; its outcome is only logged.
 */
public class AppIconCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        Log.d("melrafen offerwall", "App icon uploaded: " + response.code());
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        Log.e("melrafen offerwall", "App icon not uploaded: " + t.getLocalizedMessage());
    }
}
