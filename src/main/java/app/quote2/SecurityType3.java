/*
 * Maps each security-type constant to a fixed protobuf enum number and back, so the Wire adapter
 * can write getValue() and turn a read number into a constant through fromValue. The numbers come
 * in blocks of hundreds, such as 101 to 103 and 201 to 202, up to 1001 to 1002, with 0 for
 * ST2_NONE.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SecurityType3 implements WireEnum {

    ST2_NONE(0),
    ST_COM_STOCK(101),
    ST_HIGH_ADR(102),
    ST_LOW_ADR(103),
    ST_FIELD_FUND(201),
    ST_OTC_FUND(202),
    ST_COMD_FUT(301),
    ST_FITF(302),
    ST_HK_BOND(401),
    ST_US_BOND(402),
    ST_HS_BOND(403),
    ST_SG_BOND(404),
    ST_COM_OPT(501),
    ST_US_WT(502),
    ST_HS_OPT(503),
    ST_US_OPT(504),
    ST_SG_OPT(505),
    ST_COM_IDX(601),
    ST_COM_FOREX(701),
    ST_CRYPTOS_COM(801),
    ST_INDUSTRY(901),
    ST_REGION(902),
    ST_CONCEPT(903),
    ST_RANK(904),
    ST_CFD_FUT(1001),
    ST_CFD_CRYPTO(1002);
    public static final ProtoAdapter<SecurityType3> ADAPTER = new SecurityTypeAdapter();
    /**
     * The wire number fixed for each constant. getValue returns it, and fromValue must list the
     * same pairs, so a constant added above also needs a matching case there.
     */
    private final int value;

    SecurityType3(final int value) {
        this.value = value;
    }

    /**
     * Returns null for any number without a case, such as 100 or 905. Wire's EnumAdapter turns
     * that null into EnumConstantNotFoundException while decoding, and the caller can then keep
     * the raw number as an unknown field.
     */
    public static SecurityType3 fromValue(final int value) {
        switch (value) {
            case 0:
                return SecurityType3.ST2_NONE;
            case 101:
                return SecurityType3.ST_COM_STOCK;
            case 102:
                return SecurityType3.ST_HIGH_ADR;
            case 103:
                return SecurityType3.ST_LOW_ADR;
            case 201:
                return SecurityType3.ST_FIELD_FUND;
            case 202:
                return SecurityType3.ST_OTC_FUND;
            case 301:
                return SecurityType3.ST_COMD_FUT;
            case 302:
                return SecurityType3.ST_FITF;
            case 401:
                return SecurityType3.ST_HK_BOND;
            case 402:
                return SecurityType3.ST_US_BOND;
            case 403:
                return SecurityType3.ST_HS_BOND;
            case 404:
                return SecurityType3.ST_SG_BOND;
            case 501:
                return SecurityType3.ST_COM_OPT;
            case 502:
                return SecurityType3.ST_US_WT;
            case 503:
                return SecurityType3.ST_HS_OPT;
            case 504:
                return SecurityType3.ST_US_OPT;
            case 505:
                return SecurityType3.ST_SG_OPT;
            case 601:
                return SecurityType3.ST_COM_IDX;
            case 701:
                return SecurityType3.ST_COM_FOREX;
            case 801:
                return SecurityType3.ST_CRYPTOS_COM;
            case 901:
                return SecurityType3.ST_INDUSTRY;
            case 902:
                return SecurityType3.ST_REGION;
            case 903:
                return SecurityType3.ST_CONCEPT;
            case 904:
                return SecurityType3.ST_RANK;
            case 1001:
                return SecurityType3.ST_CFD_FUT;
            case 1002:
                return SecurityType3.ST_CFD_CRYPTO;
            default:
                return null;
        }
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Lets Wire encode a constant through getValue and decode one by delegating to the static
     * fromValue.
     */
    private static final class SecurityTypeAdapter extends EnumAdapter {
        SecurityTypeAdapter() {
            super(SecurityType3.class);
        }

        @Override
        protected SecurityType3 fromValue(final int value) {
            return SecurityType3.fromValue(value);
        }
    }
}
