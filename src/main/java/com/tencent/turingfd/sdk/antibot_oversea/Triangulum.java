/*
 * Hashes a byte array with the platform MD5 MessageDigest and returns Melon.toHex of the 16-byte
 * digest.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Triangulum {

    public static String md5(byte[] data) {
        byte[] result = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data);
            result = md5.digest();
        } catch (NoSuchAlgorithmException ignored) {
        }
        return Melon.toHex(result);
    }

}
