/*
 * Lists security types keyed by sparse protobuf integers, grouped in blocks that share leading
 * digits, from 10xxx up to 100xxx. Each constant stores its number and getValue returns it for
 * encoding. fromValue maps a decoded number back through an explicit switch, which the nested
 * adapter calls. Because the numbers are not contiguous, ordinal() matches the wire value only for
 * ST3_NONE, so serialization must use getValue.
 */
package app.quote2;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum SecurityType implements WireEnum {
  /**
   * Zero is the only value below 10100.
   */
  ST3_NONE(0),
  /**
   * The ordinal is 1 but the value is 10100, so code that compares or stores these must use
   * getValue rather than ordinal().
   */
  ST_OTHER_STOCK(10100),
  ST_HSA_STOCK(10101),
  ST_HSB_STOCK(10102),
  ST_NTB_STOCK(10103),
  ST_HK_STOCK(10104),
  ST_US_STOCK(10105),
  ST_CDR(10106),
  ST_HDR(10107),
  ST_ADR_OLD(10108),
  ST_LOW_ADR_OLD(10109),
  ST_SG_STOCK(10110),
  ST_SG_PREFERED(10111),
  ST_SG_SPAC_STOCK(10112),
  /**
   * Numbering jumps from 10112 to 10200, so 10113 has no constant and fromValue(10113) returns
   * null.
   */
  ST_HIGH_ADR_OTHER(10200),
  ST_HIGH_ADR_HK(10201),
  ST_LOW_ADR_OTHER(10300),
  ST_LOW_ADR_HK(10301),
  ST_NO_ADR_OTHER(10302),
  ST_OTHER_FUND(20100),
  ST_END_FUND(20101),
  ST_ETF(20102),
  ST_LOF(20103),
  ST_IN_INNO_FUND(20104),
  ST_TRUST_FUND(20105),
  ST_FUND_US_ETN(20106),
  ST_TRUST_FUND_REIT(20107),
  /**
   * This block starts at 20201 rather than 20200, so 20200 decodes to null.
   */
  ST_OPEN_FUND(20201),
  ST_QDII_FUND(20202),
  ST_QFII_FUND(20203),
  ST_FOF(20204),
  ST_MONEY_FUND(20205),
  ST_OUT_INNO_FUND(20206),
  ST_OUT_STOCK_FUND(20207),
  ST_OUT_BOND_FUND(20208),
  ST_OUT_MIX_FUND(20209),
  ST_OUT_INDEX_FUND(20210),
  /**
   * The 3xxxx block likewise starts at x01, and 30100 has no constant.
   */
  ST_AS_FUT(30101),
  ST_METAL_FUT(30102),
  ST_CHEM_FUT(30103),
  ST_FOREST_FUT(30104),
  ST_MONEY_FUT(30201),
  ST_RATE_FUT(30202),
  ST_IDX_FUT(30203),
  ST_HK_COM_BD(40100),
  ST_HK_EFN(40101),
  ST_US_ETN(40200),
  ST_US_OBD_BD(40201),
  ST_HS_GBF_BD(40300),
  ST_HS_CBF_BD(40301),
  ST_HS_CPF_BD(40302),
  ST_HS_CBD_BD(40303),
  ST_HS_OBD_BD(40304),
  ST_HK_OPT_STOCK(50101),
  ST_WARRANT(50102),
  ST_CBBC(50103),
  ST_INLINE_WARRANT(50104),
  ST_HK_SPAC_OPT(50105),
  ST_US_RIGHTS(50201),
  ST_US_WARRANT(50202),
  ST_US_OPT_STOCK(50401),
  ST_US_OPT_INDEX(50402),
  ST_SG_WARRANT(50501),
  ST_SG__DLC(50502),
  ST_CHINA_IDX(60101),
  ST_HK_IDX(60102),
  ST_US_IDX(60103),
  ST_CFD_FOREX(70101),
  ST_CRYPTOS_COM_BIANANCE(80100),
  ST_CRYPTOS_COM_HUOBI(80101),
  ST_CRYPTOS_COM_OKEX(80102),
  ST_CRYPTOS_COM_GATE(80103),
  ST_CRYPTOS_COM_BITHUMB(80104),
  ST_CRYPTOS_COM_BITFINEX(80105),
  ST_CRYPTOS_COM_BITTREX(80106),
  ST_CRYPTOS_COM_BITSTAMP(80107),
  ST_HS_INDUSTRY(90101),
  ST_HK_INDUSTRY(90102),
  ST_US_INDUSTRY(90103),
  ST_SG_INDUSTRY(90104),
  ST_HS_REGION(90201),
  ST_HK_REGION(90202),
  ST_US_REGION(90203),
  ST_HS_CONCEPT(90301),
  ST_HK_CONCEPT(90302),
  ST_HS_RANK(90401),
  /**
   * The last two values have six digits, still far inside int range.
   */
  ST_CFD_FUT_OTHER(100101),
  ST_CFD_CRYPTO_OTHER(100201);

  /**
   * Wire uses this adapter for fields of this enum type; it decodes through fromValue and encodes
   * through getValue.
   */
  public static final ProtoAdapter<SecurityType> ADAPTER = new SecurityTypeAdapter();
  private final int value;

  private SecurityType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static SecurityType fromValue(int value) {
    // Each case must agree with a constructor argument above, or a constant without a case decodes
    // to null. Java rejects duplicate case labels, but if two constants were given the same
    // number, only the one named here would be returned.
    switch (value) {
      case 0: return ST3_NONE;
      case 10100: return ST_OTHER_STOCK;
      case 10101: return ST_HSA_STOCK;
      case 10102: return ST_HSB_STOCK;
      case 10103: return ST_NTB_STOCK;
      case 10104: return ST_HK_STOCK;
      case 10105: return ST_US_STOCK;
      case 10106: return ST_CDR;
      case 10107: return ST_HDR;
      case 10108: return ST_ADR_OLD;
      case 10109: return ST_LOW_ADR_OLD;
      case 10110: return ST_SG_STOCK;
      case 10111: return ST_SG_PREFERED;
      case 10112: return ST_SG_SPAC_STOCK;
      case 10200: return ST_HIGH_ADR_OTHER;
      case 10201: return ST_HIGH_ADR_HK;
      case 10300: return ST_LOW_ADR_OTHER;
      case 10301: return ST_LOW_ADR_HK;
      case 10302: return ST_NO_ADR_OTHER;
      case 20100: return ST_OTHER_FUND;
      case 20101: return ST_END_FUND;
      case 20102: return ST_ETF;
      case 20103: return ST_LOF;
      case 20104: return ST_IN_INNO_FUND;
      case 20105: return ST_TRUST_FUND;
      case 20106: return ST_FUND_US_ETN;
      case 20107: return ST_TRUST_FUND_REIT;
      case 20201: return ST_OPEN_FUND;
      case 20202: return ST_QDII_FUND;
      case 20203: return ST_QFII_FUND;
      case 20204: return ST_FOF;
      case 20205: return ST_MONEY_FUND;
      case 20206: return ST_OUT_INNO_FUND;
      case 20207: return ST_OUT_STOCK_FUND;
      case 20208: return ST_OUT_BOND_FUND;
      case 20209: return ST_OUT_MIX_FUND;
      case 20210: return ST_OUT_INDEX_FUND;
      case 30101: return ST_AS_FUT;
      case 30102: return ST_METAL_FUT;
      case 30103: return ST_CHEM_FUT;
      case 30104: return ST_FOREST_FUT;
      case 30201: return ST_MONEY_FUT;
      case 30202: return ST_RATE_FUT;
      case 30203: return ST_IDX_FUT;
      case 40100: return ST_HK_COM_BD;
      case 40101: return ST_HK_EFN;
      case 40200: return ST_US_ETN;
      case 40201: return ST_US_OBD_BD;
      case 40300: return ST_HS_GBF_BD;
      case 40301: return ST_HS_CBF_BD;
      case 40302: return ST_HS_CPF_BD;
      case 40303: return ST_HS_CBD_BD;
      case 40304: return ST_HS_OBD_BD;
      case 50101: return ST_HK_OPT_STOCK;
      case 50102: return ST_WARRANT;
      case 50103: return ST_CBBC;
      case 50104: return ST_INLINE_WARRANT;
      case 50105: return ST_HK_SPAC_OPT;
      case 50201: return ST_US_RIGHTS;
      case 50202: return ST_US_WARRANT;
      case 50401: return ST_US_OPT_STOCK;
      case 50402: return ST_US_OPT_INDEX;
      case 50501: return ST_SG_WARRANT;
      case 50502: return ST_SG__DLC;
      case 60101: return ST_CHINA_IDX;
      case 60102: return ST_HK_IDX;
      case 60103: return ST_US_IDX;
      case 70101: return ST_CFD_FOREX;
      case 80100: return ST_CRYPTOS_COM_BIANANCE;
      case 80101: return ST_CRYPTOS_COM_HUOBI;
      case 80102: return ST_CRYPTOS_COM_OKEX;
      case 80103: return ST_CRYPTOS_COM_GATE;
      case 80104: return ST_CRYPTOS_COM_BITHUMB;
      case 80105: return ST_CRYPTOS_COM_BITFINEX;
      case 80106: return ST_CRYPTOS_COM_BITTREX;
      case 80107: return ST_CRYPTOS_COM_BITSTAMP;
      case 90101: return ST_HS_INDUSTRY;
      case 90102: return ST_HK_INDUSTRY;
      case 90103: return ST_US_INDUSTRY;
      case 90104: return ST_SG_INDUSTRY;
      case 90201: return ST_HS_REGION;
      case 90202: return ST_HK_REGION;
      case 90203: return ST_US_REGION;
      case 90301: return ST_HS_CONCEPT;
      case 90302: return ST_HK_CONCEPT;
      case 90401: return ST_HS_RANK;
      case 100101: return ST_CFD_FUT_OTHER;
      case 100201: return ST_CFD_CRYPTO_OTHER;
      // Unlisted numbers, such as 10113 or any negative, return null.
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }

  private static final class SecurityTypeAdapter extends EnumAdapter {
    SecurityTypeAdapter() {
      super(SecurityType.class);
    }

    @Override
    protected SecurityType fromValue(int value) {
      // Delegates so the adapter and direct callers share this one mapping.
      return SecurityType.fromValue(value);
    }
  }
}
