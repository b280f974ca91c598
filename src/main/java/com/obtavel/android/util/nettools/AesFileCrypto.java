/*
 * Encrypts a string with AES into a private app file and decrypts it back, either from such a file
 * or from bytes already in memory. Every public method builds its key by overwriting the first two
 * bytes of a base key with the first two bytes of the file name, so the same name must be used to
 * encrypt and to decrypt. aesCrypt does the cipher work, while writeBytesToFile and readFileBytes
 * move the bytes to and from the app's private storage.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;

import com.obtavel.android.MAppliction;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesFileCrypto {

    /**
     * Overwrites any existing file, because MODE_PRIVATE does not append. fileName must be a bare
     * name, since openFileOutput rejects path separators. Exceptions are printed and rethrown
     * unchecked, so callers learn that a write failed.
     */
    private static void writeBytesToFile(Context context, byte[] src, String fileName) {
        FileOutputStream out = null;
        OutputStreamWriter writer = null;
        try {
            out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            writer = new OutputStreamWriter(out);
            out.write(src);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String decryptFromFile(String filePath, MAppliction max, Context context) throws Exception {
        byte[] key = max.getKeyBytes();
        byte[] filePathBytes = filePath.getBytes();
        // The name's bytes use the platform default charset, and a name shorter than two bytes
        // throws ArrayIndexOutOfBoundsException here. For example, with "ab.dat" key[0] and key[1]
        // become the bytes of 'a' and 'b'.
        key[0] = filePathBytes[0];
        key[1] = filePathBytes[1];
        byte[] clearTextBytes = aesCrypt(readFileBytes(context, filePath), key, Cipher.DECRYPT_MODE);
        return new String(clearTextBytes);
    }

    /**
     * Modifies the caller's key array in place, so reusing the same array with another path
     * changes it again. strBytes must be ciphertext made with the same base key and path.
     */
    public static String decryptString(String filePath, byte[] key, byte[] strBytes) throws Exception {
        byte[] filePathBytes = filePath.getBytes();
        key[0] = filePathBytes[0];
        key[1] = filePathBytes[1];
        byte[] clearTextBytes = aesCrypt(strBytes, key, Cipher.DECRYPT_MODE);
        return new String(clearTextBytes);
    }

    private static byte[] aesCrypt(byte[] src, byte[] keyBytes, int mode) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        // The bare "AES" transformation leaves mode and padding to the provider default, and both
        // directions go through here, so they agree. The key must be 16, 24 or 32 bytes or init
        // throws InvalidKeyException. A mismatched key shows up as an exception from doFinal or as
        // garbled text.
        Cipher cipher = Cipher.getInstance("AES");
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        cipher.init(mode, skeySpec);
        byte[] cryptoBytes = cipher.doFinal(src);
        return cryptoBytes;
    }

    public static void encryptToFile(String encryptPath, String encryptStr, MAppliction max, Context context) throws Exception {
        byte[] key = max.getKeyBytes();
        byte[] encryptPathBytes = encryptPath.getBytes();
        key[0] = encryptPathBytes[0];
        key[1] = encryptPathBytes[1];
        byte[] encryptStrBytes = encryptStr.getBytes();
        byte[] cryptoBytes = aesCrypt(encryptStrBytes, key, Cipher.ENCRYPT_MODE);
        for (byte b : cryptoBytes) {
        }
        // The file holds the raw ciphertext bytes with no text encoding, and decryptFromFile reads
        // them back unchanged.
        writeBytesToFile(context, cryptoBytes, encryptPath);
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. A missing file is rethrown; other I/O
     * errors are printed rather than rethrown.
     */
    private static byte[] readFileBytes(Context context, String path) throws Exception {
        ByteArrayOutputStream os = null;
        FileInputStream input = null;
        try {
            input = context.openFileInput(path);
            os = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 only at end of file, so a 2500-byte file is copied as 1024, 1024
                // and 452 bytes.
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }
                os.write(buffer, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                input.close();
            }
        }
        // Only FileNotFoundException leaves the method early, so after any other I/O error the
        // bytes read so far are returned.
        byte[] data = os.toByteArray();
        return data;
    }

}
