/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a
 * caller-given key string and a fixed IV, and carries the ciphertext as URL-safe Base64. Both
 * methods build the key and cipher in the same way, so decrypt reverses encrypt only when given
 * the same key. Any failure is logged and gives an empty string.
 */
package com.obtavel.android.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDesUtil {

    private static final String ALGORITHM = "DESede";//算法standard name
    private static final String TRANSFORMATION = "DESede/CBC/PKCS5Padding";//算加密/解密算法/反馈模式/填充方式
    private static final String IV = "01234567";//向量
    private static final String CHARSET = "UTF-8";//编码


    /**
     * 对数据进行3des解密
     *
     * @param key  解密密钥
     * @param data 待解密数据
     * @return 返回解密后数据
     */
    public static String decrypt(String key, String data) {
        String ret = "";
        try {
            // Empty data or key returns "" without touching the cipher; encrypt goes straight to
            // the cipher, so a null key or null data there is caught as an exception and also
            // returns "".
            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
                // DESedeKeySpec takes the first 24 bytes of the key's default-charset encoding and
                // throws if there are fewer, which ends in the empty result.
                DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
                SecretKey secretKey = keyFactory.generateSecret(dks);
                Cipher cipher = Cipher.getInstance(TRANSFORMATION);
                IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                // The input must be URL-safe Base64, as encrypt produces; a wrong key or altered
                // data usually makes doFinal throw a padding error, so "" is returned.
                byte[] results = cipher.doFinal(Base64.decode(data, Base64.URL_SAFE));
                ret = new String(results, CHARSET);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 对数据进行3des加密
     *
     * @param key  加密密钥
     * @param data 待加密数据
     * @return 返回加密后数据
     */
    public static String encrypt(String key, String data) {
        String ret = "";
        try {
            DESedeKeySpec dks = new DESedeKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ALGORITHM);
            SecretKey secretKey = keyFactory.generateSecret(dks);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] results = cipher.doFinal(data.getBytes(CHARSET));
            // URL_SAFE uses - and _ in place of + and /; without NO_WRAP the output ends with a
            // line break, which Base64.decode skips when decrypting.
            ret = Base64.encodeToString(results, Base64.URL_SAFE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
