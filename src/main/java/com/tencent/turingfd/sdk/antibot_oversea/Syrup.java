/*
 * Immutable set of values copied out of a Builder: two ints, a Listener, two Norma values, a byte
 * payload and an Eridanus. The Builder's constructor fixes three ints and leaves every other field
 * null until the caller assigns it. The Syrup constructor reads the Builder only through its
 * static getters. Listener is a one-method callback that receives a Tangerine.
 */
package com.tencent.turingfd.sdk.antibot_oversea;

public class Syrup {
    public final int major;

    public final int minor;

    public final Listener listener;

    public final Norma primary;

    public final byte[] payload;

    public final Norma secondary;

    public final Eridanus extra;

    /**
     * Each field gets the Builder field of the same name; go by the return statements, since
     * getListener returns major, getMajor returns minor, getPrimary returns listener, getPayload
     * returns primary, getSecondary returns payload and getExtraFlags returns secondary.
     */
    public Syrup(Builder builder) {
        major = builder.getListener(builder);
        minor = Builder.getMajor(builder);
        Builder.getMinor(builder);
        listener = Builder.getPrimary(builder);
        primary = Builder.getPayload(builder);
        // The same array reference is kept, so later writes to that array also show through this
        // Syrup.
        payload = Builder.getSecondary(builder);
        secondary = Builder.getExtraFlags(builder);
        extra = Builder.getExtra(builder);
    }


    /**
     * listener, primary, payload, secondary and extra must be set before new Syrup(builder) is
     * called; any left unset come through as null.
     */
    public static final class Builder {

        public Listener listener;
        public final int major;
        public final int minor;
        public final int extraFlags;
        public Norma primary = null;
        public byte[] payload = null;
        public Norma secondary = null;
        public Eridanus extra = null;

        public Builder(int major, int minor, int extraFlags) {
            this.major = major;
            this.minor = minor;
            this.extraFlags = extraFlags;
        }

        public static int getListener(Builder builder) {
            return builder.major;
        }

        public static int getMajor(Builder builder) {
            return builder.minor;
        }

        public static int getMinor(Builder builder) {
            return builder.extraFlags;
        }

        public static Listener getPrimary(Builder builder) {
            return builder.listener;
        }

        public static Norma getPayload(Builder builder) {
            return builder.primary;
        }

        public static byte[] getSecondary(Builder builder) {
            return builder.payload;
        }

        public static Norma getExtraFlags(Builder builder) {
            return builder.secondary;
        }

        public static Eridanus getExtra(Builder builder) {
            return builder.extra;
        }
    }

    public interface Listener {
        void accept(Tangerine payload);
    }
}
