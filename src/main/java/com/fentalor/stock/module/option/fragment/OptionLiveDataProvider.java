/*
 * Declares accessors for mutable LiveData holders that carry the option chain length, style,
 * bottom margin, maturity date and period type, and the related stock and its quote.
 */
package com.fentalor.stock.module.option.fragment;

import androidx.lifecycle.MutableLiveData;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;

/**
 * Exposes the shared LiveData that option pages observe.
 */
public interface OptionLiveDataProvider {
    MutableLiveData<Integer> getOptionChainLen();
    MutableLiveData<Integer> getOptionChainStyle();
    MutableLiveData<Integer> getMarginBottom();
    MutableLiveData<Long> getMaturityDateLiveData();
    MutableLiveData<Integer> getMaturityPeriodTypeLiveData();
    MutableLiveData<Stock> getOptionRelatedStock();
    MutableLiveData<QuoteInfo> getOptionRelatedQuote();
}
