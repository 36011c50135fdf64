/*
 * String codes for indexes, boards, lists and sectors, plus helpers that build derived list codes
 * by adding fixed prefixes or suffixes. getEtfStocksCode, getIndexStocksCode and
 * getStockSectorsCode always add their part. The other helpers first test startsWith, so calling
 * one of them twice gives the same result as calling it once.
 */
package com.yx.quote.domainmodel.model.constant;

public final class ConstCode {
    // 沪深
    public static final String SH_INDEX = "000001";
    public static final String SZ_INDEX = "399001";
    public static final String STARTUP_INDEX = "399006";

    public static final String SSE_ALL = "sh000001_ALL";    //上证指数
    /**
     * Equals getIndexStocksCode(STARTUP_INDEX) and, unlike SZSE_ALL, carries no market prefix.
     */
    public static final String ZSECHI_ALL = "399006_ALL";   //创业板指数
    public static final String SZSE_ALL = "sz399001_ALL";   //深圳成指
    public static final String SZSECHINEXT50_ALL = "sz399673_ALL";
    /**
     * Same code as inside SZSECHINEXT50_ALL, without the "sz" prefix and the suffix.
     */
    public static final String SZSECHINEXT_50_INDEX = "399673";
    public static final String SHHK_ALL = "SHHK_ALL";    //沪港通
    public static final String SZHK_ALL = "SZHK_ALL";    //深港通
    public static final String MAIN_ALL = "MAIN_ALL";    //主板
    public static final String STAR_ALL = "STAR_ALL";    //科创板
    public static final String KC_ALL = "KC_ALL";
    public static final String GEM_ALL = "GEM_ALL";      //创业板


    public static final String SSE50_ALL = "sh000016_ALL";        //上证50成分
    public static final String SSE180_ALL = "sh000010_ALL";       //上证180成分
    public static final String SSE380_ALL = "sh000009_ALL";       //上证380成分

    public static final String HS_ALL = "HS_ALL";   //恒生指数
    public static final String HK_ALL = "HK_ALL";   //香港指数
    public static final String CSI300_ALL = "sh000300_ALL"; //沪深300
    public static final String CSISmallCap500_ALL = "sh000905_ALL"; //中证500
    public static final String SZSE100_ALL = "sz399330_ALL"; //深证100R
    public static final String SZSESME_ALL = "sz399005_ALL"; //中小板指

    /**
     * These are lowercase, so a case-sensitive endsWith(SUFFIX_ALL) test is false for them.
     */
    public static final String FX_ALL = "fx_all";   // 外汇全部品种
    public static final String FX_MAIN_ALL = "main_all";    // 外汇全部品种—主流货币
    public static final String FX_AP_ALL = "ap_all";    // 外汇全部品种—亚太货币
    public static final String FX_OTHOR_ALL = "other_all";  // 外汇全部品种—其它货币
    //美股
    public static final String IXIC = ".IXIC";      //纳斯达克
    public static final String IXIC_100 = ".NDX";
    public static final String DJI = ".DJI";    //道琼斯
    public static final String SPX_500 = ".SPX";
    public static final String XSP_500 = ".XSP";
    public static final String VIX_500 = ".VIX";
    public static final String RUI = ".RUI";
    public static final String SPX_100 = ".OEX";
    public static final String DJX = ".DJX";
    public static final String ADR_All = "ADR_ALL";
    public static final String HK_CONNECT_ALL = "HKCONNECT_ALL";
    public static final String ASHARESETF = "ASHARESETF";
    public static final String DAILYFUNDING_ALL = "DAILYFUNDING_ALL";
    public static final String IPO_CENTER = "NEW_ALL";
    public static final String US_ALL = "US_ALL";
    public static final String USPRE_ALL = "USPRE_ALL";
    /**
     * These hold plain tickers with no leading dot, unlike the dotted codes above. IXIC_100 is
     * ".NDX", while NDX is "QQQ".
     */
    public static final String NDX = "QQQ";
    public static final String DJIA = "DIA";
    public static final String SPX = "SPY";
    public static final String ARKK = "ARKK";


    //港股
    public static final String HSCEI = "HSCEI";  //中国国企指数
    public static final String HSCCI = "HSCCI";  //中国A股红筹指数
    public static final String HSTECH = "HSTECH";  //恒生科技指数
    public static final String VHSI = "VHSI";  //恒生波幅指数
    public static final String HSI = "HSI";  //恒生指数
    public static final String SPHKGEM = "SPHKGEM";  //标普香港公司精选指数
    public static final String USAFT_ALL = "USAFT_ALL";  //美股盘后
    public static final String SUFFIX_SH = "_SH";
    public static final String SUFFIX_SZ = "_SZ";
    public static final String HK_ETF_POS = "MKTETF_POS";
    public static final String HK_ETF_NEG = "MKTETF_NEG";
    public static final String HK_ETF_ALL = "MKTETF_ALL";
    /**
     * Same string as HK_ETF_ALL, so a check on the value alone cannot tell the two apart.
     */
    public static final String SG_ETF_ALL = "MKTETF_ALL";
    public static final String SG_DLCs_ALL = "DLCs_ALL";
    public static final String SG_REITS_ALL = "REITs_ALL";
    public static final String SG_ALL = "SG_ALL";



    public static final String SUFFIX_ALL = "_ALL";
    //行业
    public static final String INDUSTRY_PREFIX = "INDUSTRY_";
    public static final String STOCK_SECTORS_PREFIX = "STOCK_";
    public static final String INDUSTRY_ALL = "INDUSTRY_ALL";
    //概念
    public static final String CONCEPT_PREFIX = "CONCEPT_";
    public static final String CONCEPT_ALL = "CONCEPT_ALL";
    //ETF_
    public static final String ETF_FIRST_PREFIX = "HOTETFFIRST_";
    public static final String ETF_FIRST_CONS_PREFIX = "HOTETFFIRSTCONS_";
    public static final String ETF_SECOND_PREFIX = "HOTETFSECOND_";
    public static final String ETF_SECOND_CONS_PREFIX = "HOTETFSECONDCONS_";

    /**
     * HOT_ETF_ALL is ETF_FIRST_PREFIX + "ALL". HOT_US_ETF_ALL is ETF_SECOND_PREFIX + ETF_INDEX,
     * which is what getEtfSecondCode(ETF_INDEX) returns.
     */
    public static final String HOT_ETF_ALL = "HOTETFFIRST_ALL";
    public static final String HOT_US_ETF_ALL = "HOTETFSECOND_EBK001";
    //ETF成分
    public static final String ETF = "_ETF";
    public static final String ETF_ALL = "ETF_ALL";
    //ETF指数有关
    public static final String ETF_INDEX="EBK001";
    public static final String ETF_SP="EBK00101";
    public static final String ETF_NDIW="EBK00102";
    public static final String ETF_NQCI="EBK00103";
    //远月、港股连接
    public static final String MONTHPLAN_ALL = "MONTHPLAN_ALL";
    public static final String CATA_ALL = "CATA_ALL";
    public static final String CONNECT_ALL = "CONNECT_ALL";
    public static final String MARGIN_ALL = "MARGIN_ALL";

    public static final String ES3 = "ES3";
    public static final String O87 = "O87";
    public static final String EVS = "EVS";
    public static final String ETF_NDX_ALL = ".NDX_ETF";



    /**
     * Appends with no check. ".NDX" becomes ".NDX_ETF", and by Java string concatenation a null
     * argument gives "null_ETF".
     */
    public static String getEtfStocksCode(String etfCode) {
        return etfCode + ETF;
    }

    /**
     * Appends with no check. "HSI" becomes "HSI_ALL", and a second call gives "HSI_ALL_ALL".
     */
    public static String getIndexStocksCode(String code) {
        return code + SUFFIX_ALL;
    }

    /**
     * "X" becomes "INDUSTRY_X", and "INDUSTRY_X" is returned as is. A null code throws
     * NullPointerException at startsWith.
     */
    public static String getIndustryStocksCode(String code) {
        if (code.startsWith(INDUSTRY_PREFIX)) {
            return code;
        } else {
            return INDUSTRY_PREFIX + code;
        }
    }

    /**
     * Same pattern as getIndustryStocksCode: "X" becomes "CONCEPT_X", and an already prefixed code
     * is returned unchanged.
     */
    public static String getConceptStocksCode(String code) {
        if (code.startsWith(CONCEPT_PREFIX)) {
            return code;
        } else {
            return CONCEPT_PREFIX + code;
        }
    }

    /**
     * Prefixes with no check, so a second call adds "STOCK_" again.
     */
    public static String getStockSectorsCode(String code) {
        return STOCK_SECTORS_PREFIX + code;
    }

    /**
     * getEtfFirstCode("EBK001") gives "HOTETFFIRST_EBK001", and that result passed back in is
     * returned unchanged.
     */
    public static String getEtfFirstCode(String code) {
        if (code.startsWith(ETF_FIRST_PREFIX)) {
            return code;
        } else {
            return ETF_FIRST_PREFIX + code;
        }
    }

    public static String getEtfFirstConsCode(String code) {
        if (code.startsWith(ETF_FIRST_CONS_PREFIX)) {
            return code;
        } else {
            return ETF_FIRST_CONS_PREFIX + code;
        }
    }

    public static String getEtfSecondCode(String code) {
        if (code.startsWith(ETF_SECOND_PREFIX)) {
            return code;
        } else {
            return ETF_SECOND_PREFIX + code;
        }
    }

    public static String getEtfSecondConsCode(String code) {
        if (code.startsWith(ETF_SECOND_CONS_PREFIX)) {
            return code;
        } else {
            return ETF_SECOND_CONS_PREFIX + code;
        }
    }
}
