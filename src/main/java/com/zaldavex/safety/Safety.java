/*
 * Wraps the native library's signature check, AES and RSA encryption and HTTP request signing
 * behind Java methods. These methods turn strings into byte arrays and boolean flags into 0 or 1
 * before calling the native code. They also turn native byte results into URL-safe Base64 text.
 * The static initializer loads the library when the class is initialized.
 */
package com.zaldavex.safety;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper over the native fentalor_safety library; the static block loads it before any
 * native method below can be bound.
 */
public abstract class Safety {

    static {
        System.loadLibrary("fentalor_safety");
    }

    public static boolean verifySignature(Context context, boolean uat) {
        // true becomes 0 and false becomes 1, the same mapping used by rsaEncryptToBase64 and
        // signHttpRequest.
        return checkSignature(context, uat ? 0 : 1);
    }

    public static String aesEncryptToBase64(Context context, String hexKey, String plaintext) {
        try {
            // The key string's UTF-8 bytes are passed as they are, with no hex decoding on the
            // Java side.
            byte[] result = aesEncrypt(context, hexKey.getBytes("UTF-8"), plaintext.getBytes("UTF-8"));
            // URL_SAFE uses '-' and '_' instead of '+' and '/', and NO_WRAP leaves out line
            // breaks. aesDecryptFromBase64 decodes with the same flags, so output from one method
            // feeds straight into the other.
            return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Throwable e) {
            // Any failure, including a null argument, is printed and turned into a null return.
            e.printStackTrace();
        }
        return null;
    }

    public static String aesDecryptFromBase64(Context context, String hexKey, String cryptoBase64) {
        try {
            byte[] crypto = Base64.decode(cryptoBase64, Base64.URL_SAFE | Base64.NO_WRAP);
            byte[] creTxt = aesDecrypt(context, hexKey.getBytes("UTF-8"), crypto);
            return new String(creTxt, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the AES helpers, failures here are not caught: they reach the caller, and a null data
     * argument throws.
     */
    public static String rsaEncryptToBase64(Context context, boolean debug, String data) throws UnsupportedEncodingException {
        byte[] result = rsaEncrypt(context, debug?0:1, data.getBytes("UTF-8"));
        return Base64.encodeToString(result, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Signs an HTTP request in the native library; null strings are passed as empty arrays.
     */
    public static String signHttpRequest(Context context, boolean uat, int userId, int scheme, long gradation,
                                         String data, String query, String body,
                                         String pathUri, String testUsername, String testPassword,
                                         String appidOrRkey, long appidOrSecret, long schemeType) {

        // These conversions use getBytes() with no charset, so the platform default applies,
        // unlike the explicit UTF-8 used by the AES and RSA helpers.
        return httpSign(context, uat ? 0 : 1, userId, scheme, gradation,
                data == null ? new byte[0] : data.getBytes(),
                query == null ? new byte[0] : query.getBytes(),
                body == null ? new byte[0] : body.getBytes(),
                pathUri == null ? new byte[0] : pathUri.getBytes(),
                testUsername == null ? new byte[0] : testUsername.getBytes(),
                testPassword == null ? new byte[0] : testPassword.getBytes(),
                appidOrRkey == null ? new byte[0] : appidOrRkey.getBytes(),
                appidOrSecret,
                schemeType);
    }

    public static void initSignature(String appId) {
        initSignatureConfig(appId);
    }

    /**
     * Package-private natives are reached through the public wrappers above; each int flag follows
     * the 0-for-true mapping.
     */
    static native boolean checkSignature(Context context, int debug);

    static native byte[] aesEncrypt(Context context, byte[] hexKey, byte[] plain);

    static native byte[] aesDecrypt(Context context, byte[] hexKey, byte[] chiper);

    static native byte[] rsaEncrypt(Context context, int debug, byte[] plaintext);

    static native String httpSign(Context context, int uat, int userId, int scheme, long gradation,
            byte[] data, byte[] query, byte[] body, byte[] pathUri,
            byte[] testUsername, byte[] testPassword, byte[] appidOrRkey,
            long appidOrSecret, long schemeType);

    //初始化
    static native void initSignatureConfig(String appId);

    /**
     * Unlike the other natives, this one is public and callable directly.
     */
    public static native byte[] getKey(int type);
}
