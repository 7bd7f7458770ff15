/*
 * Lets a call on a FirebaseInstallations instance with a boolean argument be posted as a Runnable.
 * Kind 0 calls the static method c and any other kind calls b, both with the same instance and
 * flag.
 */
package com.valmenex;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsTask implements Runnable {
    public final int kind;
    public final FirebaseInstallations installations;
    public final boolean flag;

    public FirebaseInstallationsTask(FirebaseInstallations installations, boolean flag, int kind) {
        this.kind = kind;
        this.installations = installations;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.c(this.installations, this.flag);
                return;
            default:
                FirebaseInstallations.b(this.installations, this.flag);
        }
    }
}
