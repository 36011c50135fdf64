package etf

/**
 * An ETF category: a title row of the ETF hub (etfName/etfCode) and a tab of the ETF rank page
 * (name/code, selected while its list shows).
 */
class EtfTitleBean(val market: String?, val name: String?, val code: String?) {
    var isSelected = false

    val etfName: String?
        get() = name

    val etfCode: String?
        get() = code
}
