/*
 * Defines the wire numbers 0 to 10 for kinds of security and converts in both directions: getValue
 * gives a constant's number and fromValue turns a number back into a constant. ADAPTER hands that
 * mapping to Wire's enum support so the type can be read from and written to protobuf messages.
 */
package app.quote2;

/**
 * description: 证券类型
 */
public enum SecurityType2 implements com.squareup.wire.WireEnum {
    /**
     * 无
     */
    ST1_NONE(0),

    /**
     * 股票
     */
    ST_STOCK(1),

    /**
     * 基金
     */
    ST_FUND(2),

    /**
     * 期货
     */
    ST_FUTURE(3),

    /**
     * 债券
     */
    ST_BOND(4),

    /**
     * 期权
     */
    ST_OPTION(5),

    /**
     * 指数
     */
    ST_INDEX(6),

    /**
     * 外汇
     */
    ST_FOREX(7),

    /**
     * 数字货币
     */
    ST_CRYPTOS(8),

    /**
     * 板块
     */
    ST_SECTOR(9),

    /**
     * CFD
     */
    ST_CFD(10);

    /**
     * Wire reads numbers of this type through fromValue via this adapter, and writes each constant
     * as the number from getValue.
     */
    public static final com.squareup.wire.ProtoAdapter<SecurityType2> ADAPTER = new SecurityTypeAdapter();

    private final int value;

    SecurityType2(int value) {
        this.value = value;
    }

    /**
     * The cases must match the numbers passed to the constructors. For example, fromValue(10)
     * gives ST_CFD, while 11 or any negative number gives null.
     */
    public static SecurityType2 fromValue(int value) {
        switch(value){
            case 0:
                return ST1_NONE;

            case 1:
                return  ST_STOCK;

            case 2:
                return ST_FUND;

            case 3:
                return ST_FUTURE;

            case 4:
                return ST_BOND;

            case 5:
                return ST_OPTION;

            case 6:
                return ST_INDEX;

            case 7:
                return ST_FOREX;

            case 8:
                return ST_CRYPTOS;

            case 9:
                return ST_SECTOR;

            case 10:
                return ST_CFD;

            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    private static final class SecurityTypeAdapter extends com.squareup.wire.EnumAdapter {

        @Override
        protected SecurityType2 fromValue(int value) {
            return SecurityType2.fromValue(value);
        }

        SecurityTypeAdapter(){
            // Gives EnumAdapter the enum class it decodes into.
            super(SecurityType2.class);
        }
    }
}
