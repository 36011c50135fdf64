/*
 * Computes the SHA-1 of a string's bytes in the platform default charset and returns it as 40
 * upper-case hex characters. It returns an empty string if SHA-1 is unavailable.
 */
package com.fentalor.stock.utils;

import com.yx.basic.utils.log.YXLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class Sha1Util {
   public static String sha1(String input) {
      try {
         final MessageDigest mDigest =
            MessageDigest.getInstance("SHA-1");
         //结果转换为十六进制
         mDigest.update(input.getBytes());

         final byte[] result = mDigest.digest();
         final StringBuffer sb = new StringBuffer();
         for (byte b : result) {
            final String s = Integer.toHexString(0xFF & b);
            // toHexString drops leading zeros, so the byte 0x0A gives "a", which is padded to
            // "0a". The 0xFF mask makes a negative byte such as -1 give "ff".
            if (s.length() < 2) {
               sb.append(0);
            }

            sb.append(s);
         }
         return sb.toString().toUpperCase();
      } catch (NoSuchAlgorithmException e) {
         YXLog.e("SHAUtil", e);
         return "";
      }
   }
}
