/*
 * Builds the web URL of an IPO subscription page, turning null parts into empty strings and
 * upper-casing the exchange type. For example, ("hk", null, "00700") gives
 * exchangeType=HK&ipoId=&stockCode=00700.
 */
package app.subscription

import com.yx.basic.common.HttpDomainPath
import java.util.Locale

object IpoUrlBuilder {

    @JvmStatic
    fun buildSubscriptionUrl(exchangeType: String?, ipoId: String?, stockCode: String?): String {
        val path = String.format(
            "/acct/ecm/index.html#/subscription-information?exchangeType=%s&ipoId=%s&stockCode=%s",
            exchangeType?.uppercase(Locale.CHINA) ?: "",
            ipoId ?: "",
            stockCode ?: "",
        )
        // An empty string is returned when buildWebUrl yields null.
        return HttpDomainPath.buildWebUrl(path) ?: ""
    }

    @JvmStatic
    fun buildSubscriptionUrl(exchangeType: String?, stockCode: String?): String {
        return buildSubscriptionUrl(exchangeType, "", stockCode)
    }

}
