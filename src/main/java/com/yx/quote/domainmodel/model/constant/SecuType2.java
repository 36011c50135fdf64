/*
 * Int codes for the second-level security type, which the doc comment ties to a uint16 protocol
 * field, and every value fits that range. Values are grouped by hundreds, from 101 up to 904. The
 * bond block (401 to 403) is declared before the futures block (301, 302). The numbers inside the
 * Javadoc, such as 11 or 21, differ from the constant values, and only the values are compared in
 * code.
 */
package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * used in <protocol>
 * <Candidate env="*" name="secu_type2" type="uint16" rpt_comment="SecurityType_II,股票二类/二级证券类型"/>
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface SecuType2 {
    // 0 lies below every hundred-based group, so it never clashes with a real type.
    int NONE = 0;
/* ------------------------------ 证券类型-股票 ---------------------------- */
    /**
     * 11	普通股
     */
    int COM_STOCK = 101;
    /**
     * 12	高B/H股
     */
    int HIGH_ADR = 102;
    /**
     * 13	低B
     */
    int LOW_ADR = 103;

/* ------------------------------ 证券类型-基金 ---------------------------- */
    /**
     * 21	封闭式基金
     */
    int FIELD_FUND = 201;
    /**
     * 22	开放式基金（主要是指港股内地公募）
     */
    int OTC_FUND = 202;
/* ------------------------------ 证券类型-债券  -------------------------- */
    /**
     * 31	港股债券
     */
    int HK_BOND = 401;
    /**
     * 32	美股债券
     */
    int US_BOND = 402;
    /**
     * 32	沪深债券
     */
    int HS_BOND = 403;
/* ------------------------------ 证券类型-期货 ---------------------------- */
    /**
     * 41	商品期货(美股非综指期货)
     */
    int COMD_FUT = 301;
    /**
     * 42	金融期货
     */
    int FITF = 302;
/* ---------------------------- 证券类型-衍生工具  ------------------------- */
    /**
     * 51	美股股票期权
     */
    int US_OPT = 504;
    /**
     * 52	美股权证
     */
    int US_WT = 502;
    /**
     * 53	沪深股票期权
     */
    int HS_OPT = 503;
    /**
     * 54	港股商品期权
     */
    int COM_OPT = 501;
/* ---------------------------- 证券类型-指数 --------------------------- */
    /**
     * 61 商品指数
     */
    int COM_IDX = 601;
/* ---------------------------- 证券类型-数字货币  ----------------------- */

    /**
     * 71 数字货币
     */
    int CRYPTOS_COM = 801;

    /* ---------------------------- 证券类型-板块  ----------------------- */

    /**
     * Industry
     */
    int INDUSTRY = 901;

    /**
     * 地域
     */
    int REGION = 902;

    /**
     * 概念
     */
    int CONCEPT = 903;

    /**
     * Rank
     */
    int RANK = 904;

    /**
     * CBBC牛证
     */
    int CBBC_BULL = 701;

    /**
     * CBBC熊证
     */
    int CBBC_BEAR = 702;

    /**
     * 界内证(认购)
     */
    int DW_CALL = 704;

    /**
     * 界内证(认沽)
     */
    int DW_PUT = 703;
}
