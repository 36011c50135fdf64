/*
 * Forwards each expiry date string it receives to the fragment's setExpireDateText.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

internal class OptionAnalyzeTextHandler(private val fragment: OptionAnalyzeFragment) : (String) -> Unit {

    override fun invoke(expireDate: String) {
        fragment.setExpireDateText(expireDate)
    }
}
