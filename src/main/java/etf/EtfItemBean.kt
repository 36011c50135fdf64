package etf

import com.yx.quote.domainmodel.model.quote.QuoteInfo

/**
 * A second-level ETF category under a title row of the ETF hub; opening it shows that category's
 * rank list.
 */
class EtfItemBean(val etfCategoryName: String?, val etfCategoryCode: String?, val info: QuoteInfo) {
    val etfName: String?
        get() = info.stock?.name

    val etfCode: String?
        get() = info.stock?.code
}
