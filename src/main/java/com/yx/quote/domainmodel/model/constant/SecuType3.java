/*
 * Integer codes for security types, held as constants on an annotation that marks fields, locals,
 * parameters and methods carrying such a code. Its retention is SOURCE, so the marker leaves
 * nothing in compiled classes and checks nothing at run time. The codes cluster by leading digit
 * under the headings: 1xxxx stocks and receipts, 2xxxx funds, 3xxxx futures, 4xxxx the US and HK
 * entries, 5xxxx warrants and options, 6xxxx indices, 8xxxx crypto venues, 9xxxx industry, region
 * and concept groups.
 */
package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface SecuType3 {
    // Zero means no type; every other code here has five digits.
    int NONE = 0;

    int OTHER_STOCK = 10100;
    int HSA_STOCK = 10101;
    int HSB_STOCK = 10102;
    int NTB_STOCK = 10103;
    int HK_STOCK = 10104;
    int US_STOCK = 10105;

    int CDR = 10106;
    int HDR = 10107;
    int HIGH_ADR_OTHER = 10200;
    int HIGH_ADR_HK = 10201;
    int LOW_ADR_OTHER = 10300;
    int LOW_ADR_HK = 10301;
    // Listed after the ADR blocks but valued inside the 101xx stock block.
    int SPAC_STOCK = 10112;
    //基金
    int OTHER_FUND = 20100;
    int END_FUND = 20101;
    int ETF = 20102;
    int LOF = 20103;
    int IN_INNO_FUND = 20104;
    int FUND_US_ETN = 20106;
    int SG_REITs = 20107;
    // Declared last in its block, yet 20105 falls between IN_INNO_FUND and FUND_US_ETN.
    int TRUST_FUND = 20105;

    int OPEN_FUND = 20201;
    int QDII_FUND = 20202;
    int QFII_FUND = 20203;
    int BLEND_FUND = 20209;
    int FOF = 20204;
    int MONEY_FUND = 20205;
    int OUT_INNO_FUND = 20206;
    int STOCK_FUND = 20207;
    int DB_FUND = 20208;
    int INDEX_FUND = 20210;

    //期权
    int WARRANT = 50102;
    int HK_OPT_STOCK = 50101;
    int INLINE_WARRANT = 50104;
    int CBBC = 50103;
    int SG_WARRANT = 50501;
    int SPAC_OPT = 50105;
    int SG_DLCs = 50502;

    //期权
    int US_RIGHTS = 50201;
    int US_WARRANT = 50202;
    int US_OPT_STOCK = 50401;
    int US_OPT_INDEX = 50402;

    /**
     * 期货
     */
    int MONEY_FUT = 30201;
    int AS_FUT = 30101;
    int METAL_FUT = 30102;
    int CHEM_FUT = 30103;
    int FOREST_FUT = 30104;
    int IDX_FUT = 30203;

    int RATE_FUT = 30202;

    //指数
    int HK_IDX = 60102;
    int US_IDX = 60103;
    int CHINA_IDX = 60101;

    //美股
    @Deprecated
    int US_ETN = 40200;
    int US_OBD_BD = 40201;
    //港股
    int HK_EFN = 40101;

    int HK_COM_BD = 40100;

    int HS_GBF_BD = 40300;
    int HS_CBF_BD = 40301;
    int HS_CPF_BD = 40302;
    int HS_CBD_BD = 40303;
    int HS_OBD_BD = 40304;

    int HS_INDUSTRY = 90101;
    int HK_INDUSTRY = 90102;
    int HS_REGION = 90201;
    int HS_CONCEPT = 90301;


    int CRYPTOS_COM_HUOBI = 80101;
    int CRYPTOS_COM_OKEX = 80102;
    int CRYPTOS_COM_GATE = 80103;
    int CRYPTOS_COM_BITHUMB = 80104;

    // The crypto codes run 80100 to 80107 with no gaps, though 80100 is declared fifth.
    int CRYPTOS_COM_BIANANCE = 80100;
    int CRYPTOS_COM_BITFINEX = 80105;
    int CRYPTOS_COM_BITTREX = 80106;
    int CRYPTOS_COM_BITSTAMP = 80107;
}
