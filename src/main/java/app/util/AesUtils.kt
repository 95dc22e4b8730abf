/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, using a fixed IV and
 * Base64 for the ciphertext. Keys of any length are forced to 16 characters by buildKey. Both
 * directions return null for null or empty input and for any failure, such as bad Base64, a wrong
 * key or bad padding, so callers cannot tell these cases apart.
 */
package app.util

import android.util.Base64
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtils {

    private const val IV_STRING = "1234567890ABCDEF"
    private val iv = IvParameterSpec(IV_STRING.toByteArray(Charsets.UTF_8))

    fun encrypt(key: String, content: String?): String? {
        if (content.isNullOrEmpty()) return null

        return try {
            val aesKey = buildKey(key)
            val skeySpec = SecretKeySpec(aesKey.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val original = cipher.doFinal(content.toByteArray(Charsets.UTF_8))
            // Base64.DEFAULT wraps lines and ends with a newline, so the result can contain line
            // breaks.
            String(Base64.encode(original, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    fun decrypt(key: String, base64EncodedCipherText: String?): String? {
        if (base64EncodedCipherText.isNullOrEmpty()) return null

        return try {
            // Malformed Base64 throws IllegalArgumentException here, which the catch below turns
            // into null.
            val decoded = Base64.decode(base64EncodedCipherText, Base64.DEFAULT)
            val aesKey = buildKey(key)
            val skeySpec = SecretKeySpec(aesKey.encoded, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val original = cipher.doFinal(decoded)
            String(original, Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    // Pads the key with 'A' or cuts it so that it is exactly 16 characters long
    fun buildKey(key: String): Key {
        val sb = StringBuilder(key)
        while (sb.length < 16) {
            sb.append("A")
        }
        if (sb.length > 16) {
            sb.setLength(16)
        }
        // The 16 is a count of characters, not bytes: "abc" becomes "abcAAAAAAAAAAAAA" (16 bytes),
        // but multi-byte characters give more bytes. A length AES rejects makes encrypt and
        // decrypt return null.
        val b = sb.toString().toByteArray(Charsets.UTF_8)
        return SecretKeySpec(b, "AES")
    }
}
