/*
 * Symmetric encryption helpers: encrypt turns a string into Base64 text of its DESede ciphertext,
 * and decrypt reverses that, both building the key from the SECRET_KEY constant. A new Cipher is
 * created on each call, so the methods share no mutable state.
 */
package com.obtavel.android.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对数据进行加解密的类
 *
 */

public class DesCipher {
    /**
     * 算法名：DESede (3DES)
     */
    private static final String ALGORITHM_NAME = "DESede";

    /**
     * 密钥，长度为24字节
     */
    private static final String SECRET_KEY = "REPLACE_WITH_24_BYTE_KEY";

    /**
     * 对base64EncodeString进行解密，得到明文String
     */
    public static String decrypt(String base64EncodeString) {
        // Malformed Base64 makes decode throw IllegalArgumentException, which is outside
        // decryptBytes' catch and reaches the caller.
        byte[] cipherText = Base64.decode(base64EncodeString, Base64.DEFAULT);
        return decryptBytes(cipherText);
    }

    /**
     * 解密，返回明文String
     */
    private static String decryptBytes(byte[] cipherText) {
        byte[] plainText = null;
        try {
            SecretKey desKey = new SecretKeySpec(SECRET_KEY.getBytes(), ALGORITHM_NAME);
            // A bare algorithm name uses the provider's default mode and padding, so both
            // directions must run under the same provider. A wrong key or bad padding is printed
            // and yields null.
            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            plainText = cipher.doFinal(cipherText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText == null ? null : new String(plainText);
    }

    /**
     * 对plainText进行加密，得到base64EncodeString
     */
    public static String encrypt(String plainText) {
        // Base64.DEFAULT inserts line breaks every 76 characters and ends the text with a newline;
        // plain text is converted to bytes with the platform default charset.
        String result = Base64.encodeToString(encryptBytes(plainText.getBytes()), Base64.DEFAULT);
        return result;
    }

    /**
     * 使用指定的算法对明文进行加密，返回密文
     */
    private static byte[] encryptBytes(byte[] plainText) {
        byte[] cipherText = null;
        try {
            SecretKey desKey = new SecretKeySpec(SECRET_KEY.getBytes(), ALGORITHM_NAME);
            Cipher cipher = Cipher.getInstance(ALGORITHM_NAME);
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            cipherText = cipher.doFinal(plainText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cipherText;
    }

}
