package com.fentalor.stock.module.option.fragment

import com.yx.basic.utils.SharedPrefsUtils

/**
 * Reads the saved option chain page count, 0 when none is stored.
 */
internal object PageCountProvider : () -> Int {
    /**
     * Returns 0 ("all") when no count is stored, matching the first page-count option.
     */
    override fun invoke(): Int = SharedPrefsUtils.getTools().getInteger("key_option_chain_page_count", 0)
}
