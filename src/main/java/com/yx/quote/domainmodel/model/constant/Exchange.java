/*
 * Int codes for exchanges and related feeds, usable on fields, locals, parameters and methods.
 * There is no @IntDef, so the annotation marks intent but restricts no values. Values are grouped
 * in ranges: 101 to 111, 201, 301 to 319, 1000 to 1016, 2000 to 2006, 3000 to 3002 and 4000.
 */
package com.yx.quote.domainmodel.model.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface Exchange {

    // 0 lies outside every range and marks the absence of an exchange.
    int NONE = 0;
    /**
     * 港交所
     */
    int HKEX = 201;
    /**
     * 上海证券交易所
     */
    int SSE = 101;
    /**
     * 深圳证券交易所
     */
    int SZSE = 102;
    /**
     * 新三板
     */
    int NEEQ = 111;
    int NASDAQ = 301;
    int NYSE = 302;
    int ARCA = 303;
    int AMEX = 304;
    int BATS = 305;
    int OTC = 306;

    int FINRA = 309;
    int BZX = 311;

    int EDGX = 310;
    int IEX = 308;

    int MEMX = 312;

    int BX = 313;
    int EDGA = 314;

    int PSX = 315;


    int BYX = 316;
    //Miami International Exchange
    int MIAX = 318;
    int NSX = 317;
    int CHX = 319;
    //芝加哥期权交易所
    int CBOE = 2003;
    int OTCBB = 2001;
    int OTCPK = 2000;
    // DJI, COMP and SP500 take 3000 to 3002, apart from the venue ranges.
    int DJI = 3000;
    int COMP = 3001;
    int SP500 = 3002;

    int ALLETF = 2002;

    int ARCABOOK = 2004;

    int OPENBOOK = 2005;
    int AOE = 1000;

    int PHO = 1001;
    int PAO = 1002;
    int WCB = 1003;
    int ISO = 1004;
    // OPQ is 1006 and BOX is 1005, declared out of order. The value carries the meaning, not the
    // position.
    int OPQ = 1006;
    int BOX = 1005;

    int NOX = 1007;
    int C2E = 1008;
    int BTX = 1009;
    int MIA = 1010;
    //Nasdaq BX Options Market
    int NBZ = 1011;
    //International Securities Exchange
    int ISZ = 1012;
    //International Securities Exchange Gemini, LLC
    int ISJ = 1013;
    //Nasdaq BX Exchange
    int BEX = 1014;
    int MPO = 1015;
    int MIX = 1016;
    int TOTOLVIEW = 2006;

    //币安
    int BINA = 4000;
}
