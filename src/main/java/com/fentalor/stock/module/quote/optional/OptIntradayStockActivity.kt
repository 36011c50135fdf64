/*
 * Stand-alone screen that hosts OptIntradayStockFragment. Both intent builders set the "argMarket"
 * extra, and createSearchIntent also sets "ARGS_IS_SEARCH" to true.
 */
package com.fentalor.stock.module.quote.optional

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.R
import com.yx.basic.base.BaseActivity

class OptIntradayStockActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, market: String?): Intent {
            val intent = Intent(context, OptIntradayStockActivity::class.java)
            intent.putExtra("argMarket", market)
            return intent
        }

        fun createSearchIntent(context: Context, market: String?): Intent {
            return Intent(context, OptIntradayStockActivity::class.java)
                .putExtra("argMarket", market)
                .putExtra("ARGS_IS_SEARCH", true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opt_intraday_stock)
        val market = intent.getStringExtra("argMarket")
        // Missing extras give a null market and false, which the fragment receives as its two
        // arguments.
        val isMarketState = intent.getBooleanExtra("ARGS_IS_SEARCH", false)
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, OptIntradayStockFragment.newInstance(market, isMarketState))
            .commitAllowingStateLoss()
    }
}
