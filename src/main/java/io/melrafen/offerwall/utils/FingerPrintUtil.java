package io.melrafen.offerwall.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A fingerprint of an id for this app: the hex SHA-256 of the package name and the id.
 */
public final class FingerPrintUtil {
    private FingerPrintUtil() {
    }

    public static String fingerprint(Context context, String id) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + ":" + id).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
