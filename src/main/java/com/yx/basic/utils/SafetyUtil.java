/*
 * Wraps the Safety class for three operations that pick debug or production key material by
 * Global.isDebugBuildMode: verifying an RSA signature over a timestamp, verifying the app's
 * signing certificate, and RSA-encrypting a string to Base64. The static block initialises Safety
 * when the class is first loaded, so it runs before any of these methods.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.util.Base64;

import com.zaldavex.safety.Safety;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.utils.log.YXLog;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class SafetyUtil {

    private static final String TAG = "SafetyUtil";

    static {
        Safety.initSignature("61E26F3629B4417ED2D442B91C78AFCE3906FF95");
    }

    /**
     * 用公钥校验 source 是否为 timestamp 的 SHA256withRSA 签名
     */
    public static boolean checkResign(String timestamp, String source)
            throws Exception {
        // Index 1 selects the production key and 0 the debug key. The bytes have to be an X.509
        // public key encoding for generatePublic to succeed.
        boolean pro = !Global.isDebugBuildMode();
        byte[] keyX509 = Safety.getKey(pro ? 1 : 0);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyX509);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(publicKey);
        // The timestamp is signed as UTF-8 bytes. The signature has to be URL-safe Base64, using -
        // and _ in place of + and /. Any decoding or key error propagates to the caller as an
        // exception.
        byte[] bytes = timestamp.getBytes(StandardCharsets.UTF_8);
        signature.update(bytes);
        byte[] s = Base64.decode(source, Base64.URL_SAFE);
        return signature.verify(s);
    }

    /**
     * 校验应用签名
     */
    public static boolean checkSignature() {
        return Safety.verifySignature(BaseApplication.get().getApplicationContext(), Global.isDebugBuildMode());
    }

    /**
     * 加密数据
     */
    public static String rsaEncrypt(String data) {
        String s = null;
        try {
            Context context = BaseApplication.get().getApplicationContext();
            // Returns null when encryption throws, after logging the error.
            s = Safety.rsaEncryptToBase64(context, Global.isDebugBuildMode(), data);
        } catch (Exception e) {
            YXLog.e(TAG,e);
        }
        return s;
    }
}
