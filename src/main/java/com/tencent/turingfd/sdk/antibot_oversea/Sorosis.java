/*
 * Pairs an integer code with a byte payload; withCode builds one whose payload is the shared empty
 * array rather than null.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public class Sorosis {
    public static final byte[] EMPTY = new byte[0];
    public int code;
    public byte[] data;

    public Sorosis(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    public static Sorosis withCode(int code) {
        return new Sorosis(code, EMPTY);
    }
}
