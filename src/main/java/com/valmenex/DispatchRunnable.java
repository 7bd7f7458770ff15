/*
 * Runnable that replays a stored call later, switching on a selector to reach an activity result
 * registry helper or a profile writer, each given a stored int and argument.
 */
package com.valmenex;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.profileinstaller.DeviceProfileWriter;

public final class DispatchRunnable implements Runnable {
    public final Object arg;

    public final Object binder;
    public final int type;

    public final int i;

    /**
     * Argument order is owner, passed-on int, selector, argument; swapping the two ints sends the
     * wrong number to the target or picks the wrong branch.
     */
    public DispatchRunnable(Object owner, int i, int type, Object argument) {
        this.type = type;
        this.i = i;
        binder = owner;
        arg = argument;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 need a registry owner with a SynchronousResult or SendIntentException
        // argument; any other value needs a DeviceProfileWriter, otherwise the casts throw
        // ClassCastException.
        switch (type) {
            case 0:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) this.binder, this.i, (ActivityResultContract.SynchronousResult) this.arg);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.b((ComponentActivity$activityResultRegistry$1) this.binder, this.i, (IntentSender.SendIntentException) this.arg);
                return;
            default:
                DeviceProfileWriter.a((DeviceProfileWriter) this.binder, this.i, this.arg);
                return;
        }
    }
}
