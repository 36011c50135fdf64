/*
 * Holds a flags value, a byte array, and an offset and length into that array, all fixed at
 * construction.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public class Strawberry {

    public static final byte[] EMPTY = new byte[0];

    public final int flags;

    public final byte[] data;

    public final int offset;

    public final int length;

    public Strawberry(int flags, byte[] data, int offset, int length) {
        this.flags = flags;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    /**
     * Keeps the given array as it is and sets flags, offset and length to 0.
     */
    public static Strawberry wrap(byte[] data) {
        return new Strawberry(0, data, 0, 0);
    }
}
