/*
 * Encrypts bytes with AES in CBC mode. It returns the random IV together with the ciphertext,
 * because decryption needs both.
 */
package pronto.sdk.util

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptedBytes(val iv: ByteArray, val ciphertext: ByteArray)

private const val IV_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

/**
 * AES/CBC/PKCS5Padding with a fresh 16-byte IV. The IV bytes are printable ASCII, because callers
 * send it as String(iv); its 96 random bits still make it unpredictable.
 */
fun encryptCbc(plain: ByteArray, key: ByteArray): EncryptedBytes {
    val random = SecureRandom()
    // Each byte is one of the 64 characters, which is 6 bits, so 16 bytes give the 96 bits.
    val iv = ByteArray(16) { IV_CHARS[random.nextInt(IV_CHARS.length)].code.toByte() }
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    // key must be 16, 24 or 32 bytes long, or init throws InvalidKeyException.
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
    // Padding always adds bytes and rounds up to a multiple of 16: 20 plain bytes give 32, and 16
    // give 32 as well.
    return EncryptedBytes(iv, cipher.doFinal(plain))
}
