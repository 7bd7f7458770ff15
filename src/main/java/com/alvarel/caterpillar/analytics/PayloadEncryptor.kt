package com.alvarel.caterpillar.analytics

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a payload with AES/GCM under the SHA-256 of the key. The first value holds the
 * parameters the server needs to open it (the IV), the second the Base64 ciphertext.
 */
object PayloadEncryptor {
    fun encrypt(key: String, plain: String): Pair<Map<String, String>, String> {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val secret = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secret, GCMParameterSpec(128, iv))
        return Pair(
            mapOf("alg" to "A256GCM", "iv" to Base64.encodeToString(iv, Base64.NO_WRAP)),
            Base64.encodeToString(cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
        )
    }
}
