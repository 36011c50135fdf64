/*
 * Maps five market kinds to the wire numbers 0 to 4 and back, and CODEC reads and writes them as
 * protobuf enum varints.
 */
package app.push;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MarketType implements WireEnum {
    Normal(0),
    Cryptos(1),
    FUTU(2),
    USComp(3),
    Cfd(4);

    public static final ProtoAdapter<MarketType> CODEC = new MarketTypeCodec();
    private final int value;

    /**
     * Any number outside 0 to 4 yields null, which Wire's EnumAdapter turns into
     * EnumConstantNotFoundException during decode.
     */
    public static MarketType fromValue(final int value) {
        switch (value) {
            case 0:
                return Normal;
            case 1:
                return Cryptos;
            case 2:
                return FUTU;
            case 3:
                return USComp;
            case 4:
                return Cfd;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    private MarketType(int i) {
        this.value = i;
    }

    private static final class MarketTypeCodec extends EnumAdapter {
        @Override
        protected MarketType fromValue(int value) {
            return MarketType.fromValue(value);
        }

        MarketTypeCodec() {
            super(MarketType.class);
        }
    }
}
