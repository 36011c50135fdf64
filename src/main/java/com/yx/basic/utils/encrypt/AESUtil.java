package com.yx.basic.utils.encrypt;

import android.util.Base64;

import com.yx.basic.utils.log.YXLog;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) for the app's encrypted config files: Base64 cipher text, a key of 16,
 * 24 or 32 UTF-8 bytes.
 */
public class AESUtil {

    private static final String TAG = "AESUtil";

    /**
     * The plain text, or null when the key or the cipher text is not valid.
     */
    public static String decrypt(String key, String base64CipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(base64CipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            YXLog.e(TAG, e);
            return null;
        }
    }
}
