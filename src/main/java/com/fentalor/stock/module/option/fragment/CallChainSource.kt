/*
 * Serves the call page of an option chain: its title is read from a string resource, and its rows
 * are the stream's call list, returned unchanged and possibly null.
 */
package com.fentalor.stock.module.option.fragment

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream

class CallChainSource : OptionChainPageProvider {

    override fun getTitle(): String =
        ResourceUtils.getString(R.string.option_type_call)

    override fun parseOptionChain(optionChainStream: OptionChainStream): MutableList<OptionChainData>? {
        return optionChainStream.call
    }

}
