package com.fentalor.stock.module.option.fragment;

import androidx.lifecycle.MutableLiveData;

/**
 * Exposes the shared LiveData that option pages observe; every getter returns a raw
 * MutableLiveData, so callers pick the value type themselves.
 */
public interface OptionLiveDataProvider {
    MutableLiveData getOptionChainLen();
    MutableLiveData getOptionChainStyle();
    MutableLiveData getMarginBottom();
    MutableLiveData getMaturityDateLiveData();
    MutableLiveData getMaturityPeriodTypeLiveData();
    MutableLiveData getOptionRelatedStock();
    MutableLiveData getOptionRelatedQuote();
}
