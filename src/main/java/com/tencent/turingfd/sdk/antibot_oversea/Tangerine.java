/*
 * Immutable result built from a mutable Builder, holding an integer code, an offset, a length and
 * a byte array. fromCode sets only the code, so offset and length are 0 and data is an empty array
 * rather than null.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public class Tangerine {
    public final int code;

    public final int offset;

    public final int length;

    public final byte[] data;

    public Tangerine(Builder builder) {
        code = Builder.getCode(builder);
        offset = Builder.getOffset(builder);
        length = Builder.getLength(builder);
        data = Builder.getData(builder);
    }

    public static Tangerine fromCode(int code) {
        Builder builder = new Builder();
        builder.code = code;
        return new Tangerine(builder);
    }

    /**
     * Only code 0 counts as success, so a result from a default Builder also succeeds. Example:
     * fromCode(0).isSuccess() is true and fromCode(-1).isSuccess() is false.
     */
    public boolean isSuccess() {
        return this.code == 0;
    }


    public static final class Builder {
        public int code = 0;
        public int offset = 0;
        public int length = 0;
        public byte[] data = new byte[0];

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static int getOffset(Builder builder) {
            return builder.offset;
        }

        public static int getLength(Builder builder) {
            return builder.length;
        }

        public static byte[] getData(Builder builder) {
            return builder.data;
        }
    }
}
