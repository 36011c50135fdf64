package com.fentalor.stock.module.option.fragment;

import com.yx.quote.domainmodel.model.quote.data.OptionChainData;
import com.yx.quote.domainmodel.stream.OptionChainStream;

import java.util.List;

/**
 * 提供option chain 接口
 */
public interface OptionChainPageProvider {

    /**
     * Turns one option chain stream into the rows a page shows.
     */
    List<OptionChainData> parseOptionChain(OptionChainStream optionChainStream);


    String getTitle();


}
