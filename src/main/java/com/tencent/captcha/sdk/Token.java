/*
 * Wraps a string identifier with value-based equality. Its Generator derives one from a random
 * UUID: the 32 hex digits are read as a number and rewritten in base 57 over an alphabet that
 * omits 0, 1, I, O and l, padded to at least 13 characters.
 */
package com.tencent.captcha.sdk;

import java.math.BigInteger;
import java.util.UUID;

/**
 * 由UUID生成的随机令牌
 */
public final class Token {
    public final String value;

    public Token(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token token = (Token) o;
        // Equality and hashCode both use only value, so tokens with equal strings act as the same
        // map key.
        return token.value.equals(this.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }


    public static class Generator {
        public char[] alphabet;
        public int base;

        public Generator() {
            // 8 digits, 24 uppercase and 25 lowercase letters give 57 characters, so base is 57.
            String alphabetConfig = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
            this.alphabet = alphabetConfig.toCharArray();
            this.base = this.alphabet.length;
        }

        public Token generate() {
            String uuid = UUID.randomUUID().toString().replaceAll("-", ""); //去除-的UUID 16进制字符串
            // With base 57 this is ceil(0.7962 * 16) = ceil(12.74) = 13, the minimum length passed
            // to the converter.
            double chunkNeeded = Math.ceil(Math.log(25) / Math.log(this.base) * 16);
            BigInteger bigIntValue = new BigInteger(uuid, 16);
            String id = Generator.convertBigIntToString(bigIntValue, this.alphabet, chunkNeeded);

            return new Token(id);
        }

        /**
         * 将大整数转换成由alphabet中字符组成的字符串（进制为alphabet的长度）
         *
         * @param value     大整数
         * @param alphabet  可用字符
         * @param minLength 要生成的字符串最小长度
         * @return 生成的字符串
         */
        private static String convertBigIntToString(BigInteger value, char[] alphabet, double minLength) {
            BigInteger v = new BigInteger(value.toString());
            BigInteger b = BigInteger.valueOf(alphabet.length);

            StringBuilder stringBuilder = new StringBuilder();
            // Digits are appended least significant first, so the result is the base-57 number
            // reversed; a zero value leaves it empty.
            while (v.compareTo(BigInteger.ZERO) > 0) {
                BigInteger[] quitAndRemain = v.divideAndRemainder(b);
                stringBuilder.append(alphabet[quitAndRemain[1].intValue()]);
                v = quitAndRemain[0];
            }

            // Pads at the high-order end with alphabet[0] up to minLength. A 128-bit value needs
            // at most 22 digits, so padding only happens for values below 57^12.
            if (minLength > 0) {
                int remainLength = (int) minLength - stringBuilder.length();
                remainLength = Math.max(remainLength, 0);
                for (int i = 0; i < remainLength; i++) {
                    stringBuilder.append(alphabet[0]);
                }
            }
            return stringBuilder.toString();
        }
    }
}
