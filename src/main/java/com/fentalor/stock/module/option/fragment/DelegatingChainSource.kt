/*
 * Forwards both the page title and the row extraction to another page provider, so it shows
 * whatever page that provider defines.
 */
package com.fentalor.stock.module.option.fragment

import com.yx.quote.domainmodel.model.quote.data.OptionChainData
import com.yx.quote.domainmodel.stream.OptionChainStream

class DelegatingChainSource(
    private val delegate: OptionChainPageProvider
) : OptionChainPageProvider {
    override fun parseOptionChain(optionChainStream: OptionChainStream): MutableList<OptionChainData>? {
        return delegate.parseOptionChain(optionChainStream)
    }

    /**
     * The property syntax resolves to the delegate's getTitle, so the title is read again on every
     * call.
     */
    override fun getTitle(): String =
        delegate.title
}
