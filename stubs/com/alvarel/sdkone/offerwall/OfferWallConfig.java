/*
 * Stand-in for com.alvarel.sdkone.offerwall.OfferWallConfig, the settings of an outside offerwall
 * SDK (ad service, not served). The OfferWall stand-in checks the app id and reports to the SDK's
 * analytics with the app's context and the user id; it shows no loader screen and credits no
 * rewards, so the loader's look is accepted and not kept.
 */
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public final class OfferWallConfig {
    final Context context;
    final String appId;
    final String uniqueId;

    private OfferWallConfig(Context context, String appId, String uniqueId) {
        this.context = context;
        this.appId = appId;
        this.uniqueId = uniqueId;
    }

    public static final class Builder {
        private final Context context;
        private final String appId;
        private String uniqueId = "";

        public Builder(Activity activity, String appId) {
            this.context = activity.getApplicationContext();
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setLoaderBackgroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setLoaderForegroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setFullscreenEnabled(boolean enabled) {
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig(context, appId, uniqueId);
        }
    }
}
