package handlers;

import android.net.ConnectivityManager;
import android.net.Network;

import com.valmenex.ProgressVisibilityTask;

import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Follows the network for melraFenMainActivity: the page shows while there is one, the progress
 * while it is lost.
 */
public class MainActivityHolder extends ConnectivityManager.NetworkCallback {
    public final melraFenMainActivity activity;

    public MainActivityHolder(melraFenMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        activity.runOnUiThread(new ProgressVisibilityTask(this, 0));
    }

    @Override
    public void onLost(Network network) {
        activity.runOnUiThread(new ProgressVisibilityTask(this, 1));
    }
}
