/*
 * Static wrappers around two newer Android APIs: a window's display cutout mode, and building a
 * MediaSessionManager.RemoteUserInfo.
 */
package com.valmenex;

import android.media.session.MediaSessionManager;
import android.view.WindowManager;

public abstract class SdkApiHelper {

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // Parameter order differs here: pid and uid come first, while the constructor takes
        // packageName first.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
