/*
 * Defines a three-valued wire enum, TD_BOTH, TD_BID and TD_ASK, numbered 0 to 2, whose EnumAdapter
 * maps decoded numbers back through fromValue.
 */
package app.quote;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TradeDirection implements WireEnum {
    TD_BOTH(0),
    TD_BID(1),
    TD_ASK(2);

    public static final ProtoAdapter<TradeDirection> ADAPTER = new TradeDirectionAdapter();

    private final int value;

    TradeDirection(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number other than 0, 1 or 2 instead of throwing.
     */
    public static TradeDirection fromValue(int value) {
        switch (value) {
            case 0:
                return TD_BOTH;
            case 1:
                return TD_BID;
            case 2:
                return TD_ASK;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class TradeDirectionAdapter extends EnumAdapter {
        TradeDirectionAdapter() {
            super(TradeDirection.class);
        }

        /**
         * Delegates to the public lookup so decoding and callers share one mapping.
         */
        @Override
        protected TradeDirection fromValue(int value) {
            return TradeDirection.fromValue(value);
        }
    }
}
