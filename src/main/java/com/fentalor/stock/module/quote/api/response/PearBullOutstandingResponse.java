/*
 * Holds an underlying asset quote, bull and bear lists of PearBullBean, and index and delay flags.
 * hasCbAd scans both lists for any entry whose top item has adProvider 1.
 */
package com.fentalor.stock.module.quote.api.response;

import androidx.annotation.Keep;

import com.fentalor.stock.module.quote.api.bean.AssetQuote;
import com.fentalor.stock.module.quote.api.bean.PearBullBean;

import java.util.List;

@Keep
public class PearBullOutstandingResponse {

    /**
     * Field isIndex is reached through isIndex() and setIndex(boolean).
     */
    private boolean isIndex;

    private boolean delay;

    private AssetQuote asset;

    private List<PearBullBean> bullList;

    private List<PearBullBean> bearList;

    public boolean isDelay() {
        return delay;
    }

    public void setDelay(boolean delay) {
        this.delay = delay;
    }

    public boolean isIndex() {
        return isIndex;
    }

    public void setIndex(boolean index) {
        isIndex = index;
    }

    public AssetQuote getAsset() {
        return asset;
    }

    public void setAsset(AssetQuote asset) {
        this.asset = asset;
    }

    public List<PearBullBean> getBullList() {
        return bullList;
    }

    public void setBullList(List<PearBullBean> bullList) {
        this.bullList = bullList;
    }

    public List<PearBullBean> getBearList() {
        return bearList;
    }

    public void setBearList(List<PearBullBean> bearList) {
        this.bearList = bearList;
    }


    /**
     * Checks the bear list first, then the bull list, and returns on the first match; null lists
     * and entries whose getTop() is null are skipped, so both lists null or empty gives false.
     */
    public boolean hasCbAd() {
        if (bearList != null) {
            for (PearBullBean obj : bearList) {
                if (obj.getTop() != null && obj.getTop().getAdProvider() == 1) {
                    return true;
                }
            }
        }

        if (bullList != null) {
            for (PearBullBean obj : bullList) {
                if (obj.getTop() != null && obj.getTop().getAdProvider() == 1) {
                    return true;
                }
            }
        }

        return false;
    }
}
