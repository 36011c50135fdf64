/*
 * Lowercase string prefixes for markets. StockCache joins one with a code to form a stock id and
 * matches ids against these values with startsWith.
 */
package com.yx.quote.domainmodel.model.constant;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@StringDef({
        Market.SH,
        Market.SZ,
        Market.SG,
        Market.SH,
        Market.SZ,
        Market.HK,
        Market.US,
        Market.USOPTION,
        Market.HKFUTURE,
        Market.FUND,
        Market.FX,
        Market.OF,
        Market.HS,
        Market.CRYPTO_OSL,
        Market.CRYPTO_HASH,
        Market.CRYPTO_BN
})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.METHOD})
public @interface Market {
    String NONE = "none";
    String SH = "sh";
    String SZ = "sz";
    String SG = "sg";
    String HK = "hk";
    String US = "us";
    // USOPTION starts with US and HKFUTURE starts with HK, so StockCache.getMarket must test these
    // two first.
    String USOPTION = "usoption";
    String HKFUTURE = "hkfuture";
    String FX = "fx";
    String BOND = "bond";
    String FUND = "fund";
    String OF = "of";
    String HK_US = "hk_us";
    String HS = "hs";
    String CRYPTO_OSL = "cryptoosl";
    String CRYPTO_HASH = "cryptohash";
    String CRYPTO_BN = "cryptobn";
}
