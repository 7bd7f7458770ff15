/*
 * Encrypts strings into raw AES-CBC bytes and decrypts hex text back into bytes, with one fixed
 * key and IV shared by every instance. The cipher adds no padding itself, so encrypt pads with
 * spaces and decrypt shortens its result by its count of zero bytes. bytesToHex turns encrypt's
 * output into the hex form that decrypt reads.
 */
package earn.prizepoll.android.app.PPComonClass

import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class PrizePollAesCipher {

    val ivSpec: IvParameterSpec = IvParameterSpec("gvbh6f7j4d8jhk1n".toByteArray())

    val keySpec: SecretKeySpec = SecretKeySpec("AES_KEY_16_CHARS".toByteArray(), "AES")
    /**
     * Stays null if getInstance fails. encrypt and decrypt then fail at cipher!! and rethrow with
     * their own prefix.
     */
    var cipher : Cipher? = null
    private fun String?.isNull(): Boolean {
        return this.isNullOrEmpty()
    }

    init {
        try {
            this.cipher = Cipher.getInstance("AES/CBC/NoPadding")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace();
        }
    }

    fun encrypt(str: String?): ByteArray {
        if (str.isNull()) {
            throw java.lang.Exception("Empty string")
        }
        try {
            // The cipher is re-initialised on every call because one Cipher object serves both
            // directions.
            cipher!!.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // pad with spaces up to the next full 16-byte block
            var padded = str!!
            // For example, 5 bytes get 11 spaces to make 16, and an exact 16 bytes get 16 more, so
            // at least one space is always added.
            val length = 16 - (str.toByteArray().size % 16);
            for (i in 0 until length) {
                padded += " "
            }

            return cipher!!.doFinal(padded.toByteArray())
        } catch (e: Exception) {
            throw Exception("[encrypt] " + e.message)
        }
    }

    fun decrypt(str: String?): ByteArray {
        if (str.isNull()) {
            throw java.lang.Exception("Empty string")
        }
        try {
            cipher!!.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            val encrypted =
                if (str!!.length < 2) null else ByteArray(str.length / 2) { it -> str.substring( (it * 2), (it + 1) * 2).toInt(16).toByte()}
            val decrypted = cipher!!.doFinal(encrypted);
            if (decrypted!!.size <= 0) {
                return decrypted
            }
            // count the zero bytes in the result and cut that many bytes from its end
            var zeroCount = 0;
            var index = decrypted.size - 1;

            while (true) {
                if (decrypted[index].toInt() == 0) {
                    zeroCount++
                }
                index--;

                if (index < 0) {
                    break;
                }
            }
            if (zeroCount <= 0) {
                return decrypted
            }
            val trimmed = ByteArray(decrypted.size - zeroCount)

            System.arraycopy(decrypted, 0, trimmed, 0, decrypted.size - zeroCount);
            return trimmed
        } catch (e: Exception ) {
            throw Exception("[decrypt] " + e.message);
        }
    }
    companion object {
        fun bytesToHex(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            var hex = ""
            for (b in bytes) {
                // Masking to 0..255 and zero-filling values under 16 gives exactly two lowercase
                // digits per byte, so -1 becomes "ff" and 10 becomes "0a".
                val i: Int = b.toInt() and 255;
                hex = if (i < 16) {
                    hex + "0" + Integer.toHexString(i)
                } else {
                    hex + Integer.toHexString(i)
                }
            }
            return hex
        }
    }
}
