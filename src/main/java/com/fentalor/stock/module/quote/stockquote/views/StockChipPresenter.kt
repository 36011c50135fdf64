/*
 * Click handlers that open web pages from a view's context: openChipDistribution always opens the
 * chip distribution page, while openQuotes opens a quotes page for the held stock's market only
 * for a logged-in user and otherwise starts the login screen.
 */
package com.fentalor.stock.module.quote.stockquote.views

import android.view.View
import com.fentalor.stock.module.user.LoginActivity
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.quote.domainmodel.model.Stock

class StockChipPresenter {

    var stock: Stock? = null

    fun openChipDistribution(view: View) {
        CommonWebViewActivity.start(
            view.context, "",
            HttpDomainPath.buildWebUrl("/webapp/market/generator.html?key=Chip_Distribution&intel_source=1")
        )
    }

    fun openQuotes(view: View) {
        if (SingleManager.getUserInfo().isLogin) {
            // A null stock or market falls back to "hk"; the market query is appended after the
            // built URL's fragment part.
            CommonWebViewActivity.start(
                view.context, "",
                HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index")
                        + "?market=" + (stock?.market ?: "hk")
            )
        } else {
            LoginActivity.start(view.context)
        }
    }
}
