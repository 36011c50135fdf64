// Stand-in binding for the native library fentalor_safety: a Robolectric shadow (registered in
// src/test/resources/robolectric.properties) that gives each native method of Safety the Java
// implementation in SafetyNative. Robolectric already makes Safety's System.loadLibrary a no-op.
package com.zaldavex.safety;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Safety.class, isInAndroidSdk = false)
public class ShadowSafety {

    @Implementation
    protected static boolean checkSignature(Context context, int debug) {
        return SafetyNative.checkSignature(context, debug);
    }

    @Implementation
    protected static byte[] aesEncrypt(Context context, byte[] hexKey, byte[] plain) {
        try {
            return SafetyNative.aesEncrypt(context, hexKey, plain);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static byte[] aesDecrypt(Context context, byte[] hexKey, byte[] chiper) {
        try {
            return SafetyNative.aesDecrypt(context, hexKey, chiper);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static byte[] rsaEncrypt(Context context, int debug, byte[] plaintext) {
        try {
            return SafetyNative.rsaEncrypt(context, debug, plaintext);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static String httpSign(Context context, int uat, int userId, int scheme, long gradation,
            byte[] data, byte[] query, byte[] body, byte[] pathUri,
            byte[] testUsername, byte[] testPassword, byte[] appidOrRkey,
            long appidOrSecret, long schemeType) {
        try {
            return SafetyNative.httpSign(context, uat, userId, scheme, gradation, data, query, body, pathUri,
                    testUsername, testPassword, appidOrRkey, appidOrSecret, schemeType);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static void initSignatureConfig(String appId) {
        SafetyNative.initSignatureConfig(appId);
    }

    @Implementation
    protected static byte[] getKey(int type) {
        return SafetyNative.getKey(type);
    }
}
