package com.fentalor.stock.module.option;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentalor.stock.module.option.fragment.OptionLiveDataProvider;

/**
 * Holds the option-chain state as LiveData so it survives configuration changes and can be shared
 * by fragments through OptionLiveDataProvider.
 */
public final class OptionChainViewModel extends ViewModel implements OptionLiveDataProvider {

    /**
     * The LiveData fields are raw types, so observers must cast values themselves; each getter
     * returns the same instance for the life of the ViewModel.
     */
    private final MutableLiveData optionRelatedStock = new MutableLiveData();
    private final MutableLiveData maturityDateLiveData = new MutableLiveData();
    private final MutableLiveData maturityPeriodTypeLiveData = new MutableLiveData();
    private final MutableLiveData optionRelatedQuote = new MutableLiveData();
    private final MutableLiveData optionChainLen = new MutableLiveData();
    private final MutableLiveData optionChainStyle = new MutableLiveData();
    private final MutableLiveData marginBottom = new MutableLiveData();

    @Override
    public MutableLiveData getMarginBottom() {
        return marginBottom;
    }

    @Override
    public MutableLiveData getMaturityDateLiveData() {
        return maturityDateLiveData;
    }

    @Override
    public MutableLiveData getMaturityPeriodTypeLiveData() {
        return maturityPeriodTypeLiveData;
    }

    @Override
    public MutableLiveData getOptionChainLen() {
        return optionChainLen;
    }

    @Override
    public MutableLiveData getOptionChainStyle() {
        return optionChainStyle;
    }

    @Override
    public MutableLiveData getOptionRelatedQuote() {
        return optionRelatedQuote;
    }

    @Override
    public MutableLiveData getOptionRelatedStock() {
        return optionRelatedStock;
    }
}
