/*
 * Tagged market-section bean whose tag picks its display title and optional icon. getTitle maps
 * known tags to string resources, with CONCEPT_ALL also checking the market, and falls back to the
 * raw tag; getDrawable has an icon for one tag only. isTitleBar reports true for this class and
 * for the subclasses that do not override it.
 */
package com.fentalor.stock.bean.market;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class MarketItem extends TaggedBean {
    /**
     * Package-private and read only by the CONCEPT_ALL case; stays null when the no-argument
     * constructor is used.
     */
    String mMarket;

    /**
     * Sets neither tag nor market; a switch on a null String throws NullPointerException, so
     * getTitle and getDrawable need a tag first.
     */
    public MarketItem() {
    }

    @Override
    public boolean isTitleBar() {
        return true;
    }

    public MarketItem(String tag, String market) {
        setTag(tag);
        this.mMarket = market;
    }

    public Drawable getDrawable() {
        // Only DAILYFUNDING_ALL gets an icon; every other tag yields null, which callers must
        // handle.
        switch (getTag()) {
            case "DAILYFUNDING_ALL":
                return ResourceUtils.getDrawable(R.drawable.notice_slices);
            default:
                return null;
        }
    }

    /**
     * 无法确定的还是返回设置的Title
     */
    public String getTitle() {
        switch (getTag()) {
            case "HK_ALL":
                return ResourceUtils.getString(R.string.hk_all);
            case "HS_ALL":
                return ResourceUtils.getString(R.string.hs_all);
            case "INDUSTRY_ALL":
                return ResourceUtils.getString(R.string.hot_industry);
            case "NEW_ALL":
                return ResourceUtils.getString(R.string.ipo_center);
            case "MKTETF_ALL":
                return ResourceUtils.getString(R.string.hk_etf);
            case "MONTHPLAN_ALL":
                return ResourceUtils.getString(R.string.op_hot_monthly_payment);
            case "STAR_ALL":
                return ResourceUtils.getString(R.string.star_all);
            case "GEM_ALL":
                return ResourceUtils.getString(R.string.gem_all);
            case "MAIN_ALL":
                return ResourceUtils.getString(R.string.mainboard_all);
            case "DAILYFUNDING_ALL":
                return ResourceUtils.getString(R.string.margin_daily);
            case "HOTETFSECOND_EBK001":
                return ResourceUtils.getString(R.string.hot_etf);
            case "US_ALL":
                return ResourceUtils.getString(R.string.us_all);
            case "CONCEPT_ALL":
                // Example: market "hs" gives panel_concept; any other value, null included, gives
                // concept_all, since TextUtils.equals handles null.
                return ResourceUtils.getString(TextUtils.equals(mMarket, "hs") ? R.string.panel_concept : R.string.concept_all);
            default:
                // Unknown tags are shown verbatim: tag "FOO" gives the title "FOO".
                return getTag();
        }
    }
}
