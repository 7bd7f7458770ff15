/*
 * Stand-in for com.alvarel.sdkone.offerwall.OfferWallConfig, the settings of an outside offerwall
 * SDK (ad service, not served). The OfferWall stand-in checks the app id; it shows no loader screen
 * and credits no rewards, so the user id and the loader's look are accepted and not kept.
 */
package com.alvarel.sdkone.offerwall;

import android.app.Activity;
import android.graphics.Bitmap;

public final class OfferWallConfig {
    final String appId;

    private OfferWallConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private final String appId;

        public Builder(Activity activity, String appId) {
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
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
            return new OfferWallConfig(appId);
        }
    }
}
