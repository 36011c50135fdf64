/*
 * Holds a fixed catalogue of AssetAccount constants and exposes them through static getters. Each
 * constant is built from a numeric id, a currency code, a key string, an icon drawable, a null
 * argument and a boolean flag. The flag is true for ALL, HK, US, US_OPTION and CN and false for
 * the rest. The two crypto entries pick their icon once, when the class is initialised, so later
 * changes to the feature gate do not change the icon they hold.
 */
package com.fentalor.stock.module.trade.hold.model;

import app.feature.FeatureGate;
import com.fentalor.stock.R;
import com.yx.basic.common.feature.Feature;

public abstract class AccountTypes {
    /**
     * ALL, with id -1 and an empty currency, is left out of ALL_TYPES, so code that loops over
     * getAllTypes never sees it and must ask for it through getAll.
     */
    private static final AssetAccount ALL = new AssetAccount(-1, "", "none", R.drawable.icon_account_all_stock, null, true);
    private static final AssetAccount HK = new AssetAccount(30, "HKD", "hk", R.drawable.ic_account_hk, null, true);
    private static final AssetAccount US = new AssetAccount(10, "USD", "us", R.drawable.ic_account_us, null, true);
    public static final AssetAccount US_OPTION = new AssetAccount(11, "USD", "usoption", R.drawable.ic_account_us, null, true);
    public static final AssetAccount CN = new AssetAccount(40, "CNY", "hs", R.drawable.ic_account_hs, null, true);
    /**
     * Both crypto entries run the same gate check: if either feature is enabled they get their own
     * icons, and if neither is they share the generic crypto icon.
     */
    public static final AssetAccount CRYPTO_OSL = new AssetAccount(50, "USD", "cryptoosl",
            FeatureGate.isAnyEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY)
                    ? R.drawable.ic_account_crypto_osl : R.drawable.ic_account_crypto,
            null, false);
    public static final AssetAccount CRYPTO_HASH = new AssetAccount(51, "USD", "cryptohash",
            FeatureGate.isAnyEnabled(Feature.TRADE_ACCOUNT_OSL, Feature.TRADE_ACCOUNT_HASHKEY)
                    ? R.drawable.ic_account_crypto_hsk : R.drawable.ic_account_crypto,
            null, false);
    public static final AssetAccount FUND = new AssetAccount(60, "HKD", "fund", R.drawable.icon_account_foundation, null, false);
    private static final AssetAccount BOND = new AssetAccount(61, "HKD", "bond", R.drawable.icon_account_bond, null, false);
    /**
     * The key "none" is shared by ALL, B_STOCK, OTHER and STRUCTURED_PRODUCT, and currency codes
     * repeat too, so neither value identifies one account on its own.
     */
    public static final AssetAccount B_STOCK = new AssetAccount(41, "HKD", "none", R.drawable.icon_account_b_stock, null, false);
    public static final AssetAccount OTHER = new AssetAccount(999, "HKD", "none", R.drawable.icon_account_other, null, false);
    public static final AssetAccount STRUCTURED_PRODUCT = new AssetAccount(62, "HKD", "none", R.drawable.icon_structured_product, null, false);
    /**
     * Holds 11 entries, and its order differs from the order of declaration, since US_OPTION comes
     * after CN. getAllTypes returns this array itself, so a write into it is seen by every later
     * caller.
     */
    private static final AssetAccount[] ALL_TYPES = {HK, US, CN, US_OPTION, CRYPTO_OSL, CRYPTO_HASH, FUND, BOND, B_STOCK, OTHER, STRUCTURED_PRODUCT};
    
    
    /**
     * BOND, HK, US and ALL are private, so outside code can reach them only through getters like
     * this one.
     */
    public static final AssetAccount getBond() {
        return BOND;
    }
    
    public static final AssetAccount[] getAllTypes() {
        return ALL_TYPES;
    }
    
    public static final AssetAccount getStructuredProduct() {
        return STRUCTURED_PRODUCT;
    }
    
    public static final AssetAccount getCryptoOsl() {
        return CRYPTO_OSL;
    }
    
    public static final AssetAccount getCn() {
        return CN;
    }
    
    public static final AssetAccount getHk() {
        return HK;
    }
    
    public static final AssetAccount getOther() {
        return OTHER;
    }
    
    public static final AssetAccount getUsOption() {
        return US_OPTION;
    }
    
    public static final AssetAccount getAll() {
        return ALL;
    }
    
    public static final AssetAccount getUs() {
        return US;
    }
    
    public static final AssetAccount getCryptoHash() {
        return CRYPTO_HASH;
    }
    
    public static final AssetAccount getFund() {
        return FUND;
    }
}
