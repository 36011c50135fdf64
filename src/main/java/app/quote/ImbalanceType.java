/*
 * Protobuf enum for an imbalance side; each constant carries the integer that is written on the
 * wire, and a nested EnumAdapter maps wire integers back to constants through fromValue.
 */
package app.quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ImbalanceType implements WireEnum {
    IMB_NONE(0),
    IMB_EQULE(1),
    IMB_BUY(2),
    IMB_SELL(3);

    public static final ProtoAdapter<ImbalanceType> ADAPTER = new ImbalanceTypeAdapter();
    private final int value;

    ImbalanceType(final int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire integer to its constant; any value outside 0 to 3 returns null.
     */
    public static ImbalanceType fromValue(final int value) {
        switch (value) {
            case 0:
                return IMB_NONE;
            case 1:
                return IMB_EQULE;
            case 2:
                return IMB_BUY;
            case 3:
                return IMB_SELL;
            default:
                return null;
        }
    }

    /**
     * EnumAdapter writes getValue() as a varint and, on decode, treats a null from fromValue as an
     * unrecognized value and throws.
     */
    private static final class ImbalanceTypeAdapter extends EnumAdapter {
        ImbalanceTypeAdapter() {
            super(ImbalanceType.class);
        }

        @Override
        protected ImbalanceType fromValue(final int value) {
            return ImbalanceType.fromValue(value);
        }
    }
}
