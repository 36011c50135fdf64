/*
 * Holds the shared option-chain state as LiveData: the underlying stock and its quote, the chosen
 * maturity date and period type, chain length, chain style and a bottom margin. As a ViewModel it
 * survives configuration changes. Components that obtain it from the same owner post to and
 * observe these holders through the OptionLiveDataProvider getters, and so stay in step without
 * referencing each other.
 */
package com.fentalor.stock.module.option;

import androidx.lifecycle.MutableLiveData;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.module.option.fragment.OptionLiveDataProvider;

public final class OptionChainViewModel extends ViewModel implements OptionLiveDataProvider {

    /**
     * Each getter returns the same instance for the life of the ViewModel.
     */
    private final MutableLiveData<Stock> optionRelatedStock = new MutableLiveData<>();
    private final MutableLiveData<Long> maturityDateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> maturityPeriodTypeLiveData = new MutableLiveData<>();
    private final MutableLiveData<QuoteInfo> optionRelatedQuote = new MutableLiveData<>();
    private final MutableLiveData<Integer> optionChainLen = new MutableLiveData<>();
    private final MutableLiveData<Integer> optionChainStyle = new MutableLiveData<>();
    /**
     * Every holder starts with no value, so observers receive nothing and getValue() returns null
     * until something posts.
     */
    private final MutableLiveData<Integer> marginBottom = new MutableLiveData<>();

    @Override
    public MutableLiveData<Integer> getMarginBottom() {
        return marginBottom;
    }

    @Override
    public MutableLiveData<Long> getMaturityDateLiveData() {
        return maturityDateLiveData;
    }

    @Override
    public MutableLiveData<Integer> getMaturityPeriodTypeLiveData() {
        return maturityPeriodTypeLiveData;
    }

    @Override
    public MutableLiveData<Integer> getOptionChainLen() {
        return optionChainLen;
    }

    @Override
    public MutableLiveData<Integer> getOptionChainStyle() {
        return optionChainStyle;
    }

    @Override
    public MutableLiveData<QuoteInfo> getOptionRelatedQuote() {
        return optionRelatedQuote;
    }

    @Override
    public MutableLiveData<Stock> getOptionRelatedStock() {
        return optionRelatedStock;
    }
}
