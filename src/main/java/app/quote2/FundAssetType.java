/*
 * Maps each fund asset category to a fixed protobuf integer and back, so the Wire runtime can read
 * and write the enum as a varint, with ADAPTER decoding through fromValue.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum FundAssetType implements WireEnum {
    FUND_ASSET_NONE(0),
    FUND_ASSET_STOCK(1),
    FUND_ASSET_COMMODITY(2),
    FUND_ASSET_CURRENCY(3),
    FUND_ASSET_FUTURE(4),
    FUND_ASSET_CDS(5),
    FUND_ASSET_MULTI_ASSET(6),
    FUND_ASSET_FIXED(7);
    
    public static final ProtoAdapter<FundAssetType> ADAPTER = new Adapter();
    /**
     * Number written on the wire for this constant; the numbers run from 0 through 7 with no gaps.
     */
    private final int value;

    private static final class Adapter extends EnumAdapter {
        Adapter() {
            super(FundAssetType.class);
        }

        @Override
        protected FundAssetType fromValue(int value) {
            return FundAssetType.fromValue(value);
        }
    }

    private FundAssetType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    // Returns null for values that have no constant.
    public static FundAssetType fromValue(int value) {
        // Each value is tested in turn; for example 4 fails the first four checks and returns
        // FUND_ASSET_FUTURE, while 8 or -1 fails every check, including the last one.
        if (value == 0) {
            return FUND_ASSET_NONE;
        }
        if (value == 1) {
            return FUND_ASSET_STOCK;
        }
        if (value == 2) {
            return FUND_ASSET_COMMODITY;
        }
        if (value == 3) {
            return FUND_ASSET_CURRENCY;
        }
        if (value == 4) {
            return FUND_ASSET_FUTURE;
        }
        if (value == 5) {
            return FUND_ASSET_CDS;
        }
        if (value == 6) {
            return FUND_ASSET_MULTI_ASSET;
        }
        if (value != 7) {
            return null;
        }
        return FUND_ASSET_FIXED;
    }
}
