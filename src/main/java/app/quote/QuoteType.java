/*
 * Protobuf enum whose constants map to the wire numbers 0, 1, 2 and 127; the nested Adapter lets
 * Wire decode those numbers through fromValue.
 */
package app.quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum QuoteType implements WireEnum {
    QS_FULL(0),
    QS_MOBILE_BRIEF1(1),
    QS_DESKTOP_BRIEF1(2),
    QS_CUSTOM(127);
    
    public static final ProtoAdapter ADAPTER;
    private final int value;

    private static final class Adapter extends EnumAdapter {
        Adapter() {
            super(QuoteType.class);
        }

        @Override
        protected QuoteType fromValue(int i) {
            return QuoteType.fromValue(i);
        }
    }

    static {
        ADAPTER = new QuoteType.Adapter();
    }

    private QuoteType(int value) {
        this.value = value;
    }

    /**
     * Returns null for any other number; Wire's EnumAdapter treats that null as an unknown
     * constant and raises EnumConstantNotFoundException.
     */
    public static QuoteType fromValue(int i) {
        switch (i) {
            case 0:
                return QS_FULL;
            case 1:
                return QS_MOBILE_BRIEF1;
            case 2:
                return QS_DESKTOP_BRIEF1;
            case 127:
                return QS_CUSTOM;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        // Returns the wire number, for example 127 for QS_CUSTOM.
        return this.value;
    }
}
