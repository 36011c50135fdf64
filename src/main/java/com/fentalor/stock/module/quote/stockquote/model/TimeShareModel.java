/*
 * Holds three LiveData holders in a ViewModel so that observers sharing this model can post and
 * watch values. Only the kline holder is typed, as an Integer. The cross-suspend and time-share
 * holders are raw.
 */
package com.fentalor.stock.module.quote.stockquote.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TimeShareModel extends ViewModel {
    private final MutableLiveData<Integer> mKlineData = new MutableLiveData<>();
    private final MutableLiveData mCrossSuspendData = new MutableLiveData();
    private final MutableLiveData mTimeShareData = new MutableLiveData();

    public final MutableLiveData<Integer> getKlineData() {
        return mKlineData;
    }

    public final MutableLiveData getCrossSuspendData() {
        return mCrossSuspendData;
    }

    public final MutableLiveData getTimeShareData() {
        return mTimeShareData;
    }
}
