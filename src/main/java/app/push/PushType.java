/*
 * Lists the push kinds as protobuf enum constants, each tied to a fixed integer sent on the wire.
 * The nested adapter turns a wire integer back into a constant through fromValue, and getValue
 * supplies the integer when encoding.
 */
package app.push;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PushType implements WireEnum {
    /**
     * Apart from NONE, each value is a distinct power of two, from 1 up to 2097152, which is 1 <<
     * 21.
     */
    NONE(0),
    RT(1),
    TS(2),
    TK(4),
    KL(8),
    MS(16),
    CAP(32),
    CN(64),
    TSPRE(128),
    TSAFTER(256),
    TKPRE(512),
    TKAFTER(1024),
    OB(2048),
    OBCHART(4096),
    OBV2(8192),
    OBV2PRE(16384),
    OBV2AFTER(32768),
    OBV2NIGHT(65536),
    TKNIGHT(131072),
    TSNIGHT(262144),
    RT_PRE(524288),
    RT_AFTER(1048576),
    RT_NIGHT(2097152);
    
    /**
     * Decoding goes through fromValue; when that returns null, Wire's EnumAdapter throws
     * EnumConstantNotFoundException, which QuotePush2 catches.
     */
    public static final ProtoAdapter<PushType> marshaller = new PushTypeConverter();
    private final int value;

    private static final class PushTypeConverter extends EnumAdapter<PushType> {
        PushTypeConverter() {
            super(PushType.class);
        }

        @Override
        protected PushType fromValue(int value) {
            return PushType.fromValue(value);
        }
    }

    // Returns null for a value that has no constant.
    public static PushType fromValue(int value) {
        // Only an exact match returns a constant: a combined value such as 3 (1 | 2), or any
        // negative number, falls to the default and gives null.
        if (value == 0) {
            return NONE;
        }
        if (value == 1) {
            return RT;
        }
        if (value == 2) {
            return TS;
        }
        switch (value) {
            case 4:
                return TK;
            case 8:
                return KL;
            case 16:
                return MS;
            case 32:
                return CAP;
            case 64:
                return CN;
            case 128:
                return TSPRE;
            case 256:
                return TSAFTER;
            case 512:
                return TKPRE;
            case 1024:
                return TKAFTER;
            case 2048:
                return OB;
            case 4096:
                return OBCHART;
            case 8192:
                return OBV2;
            case 16384:
                return OBV2PRE;
            case 32768:
                return OBV2AFTER;
            case 65536:
                return OBV2NIGHT;
            case 131072:
                return TKNIGHT;
            case 262144:
                return TSNIGHT;
            case 524288:
                return RT_PRE;
            case 1048576:
                return RT_AFTER;
            case 2097152:
                return RT_NIGHT;
            default:
                return null;
        }
    }

    private PushType(int value) {
        this.value = value;
    }

    /**
     * The adapter writes this number as the field's varint.
     */
    @Override
    public int getValue() {
        return this.value;
    }
}
