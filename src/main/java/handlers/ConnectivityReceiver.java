package handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import io.melrafen.offerwall.ui.melraFenMainActivity;

/**
 * Registered by melraFenMainActivity: when the connection drops, the no-internet view replaces the
 * page (its retry button loads it again).
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof melraFenMainActivity) {
            melraFenMainActivity activity = (melraFenMainActivity) context;
            if (!activity.isNetworkAvailable()) {
                activity.binding.webView.setVisibility(View.GONE);
                activity.binding.noInternetLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
