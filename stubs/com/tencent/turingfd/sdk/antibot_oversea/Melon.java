package com.tencent.turingfd.sdk.antibot_oversea;

/**
 * Stand-in for a class of the Turing anti-bot SDK (Tencent's, not served): bytes as lower-case
 * hex, as Triangulum.md5 returns them.
 */
public class Melon {
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
