/*
 * Hosts three pager pages behind a row of title tabs and gives each page the stock named by the
 * launching intent. start packs the symbol, market, filter, tab index and flags into extras.
 * initBaseData copies the type and flags into the first fragment's arguments, then updateFilter
 * pushes the stock and pending filter into all three fragments. Tab clicks move the pager, and
 * page swipes click the matching tab, so the two stay in step. When a new intent reaches this
 * instance, onNewIntent stores it and repeats updateFilter on the same fragment instances.
 */
package com.fentalor.stock.module.quote.warrant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.ScrollViewPager
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.Check
import com.yx.quote.domainmodel.model.Stock
import com.brirotix.support.widget.LanguageTextView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import com.trello.rxlifecycle4.android.ActivityEvent

import filter.WarrantFilter


class WarrantActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(
            context: Activity?,
            symbol: String?,
            market: String,
            filter: WarrantFilter?,
            tabIndex: Int,
            warrantType: Int = 4,
            isFromAll: Boolean = false,
            showCbAd: Boolean = false
        ) {
            // A null context launches nothing; the warrantType default of 4 matches the fallback
            // read back in initBaseData.
            context?.startActivity(
                Intent(context, WarrantActivity::class.java)
                    .putExtra("key_symbol", symbol)
                    .putExtra("key_market", market)
                    .putExtra("key_warrant_type", warrantType)
                    .putExtra("filter", filter)
                    .putExtra("tab_index", tabIndex)
                    .putExtra("is_from_all", isFromAll)
                    .putExtra("KEY_SHOW_CB_AD", showCbAd)

            )
        }

    }

    private var titleGroup: ViewGroup? = null
    private var viewPager: ScrollViewPager? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_warrant
    }

    /**
     * Order matters: updateFilter casts indexes 0, 1 and 2 to these types, and onTabClick maps the
     * three tab ids to pages 0, 1 and 2.
     */
    private var fragments =
        arrayOf<BaseFragment>(WarrantFragment(), OutStandingFragment(), InlineWarrantFragment())
    private var market: String? = null

    override fun initBaseData() {
        super.initBaseData()
        val bd = Bundle()
        // Each fallback here mirrors the default in start, so a missing extra behaves like an
        // omitted argument.
        bd.putInt("key_warrant_type", intent.getIntExtra("key_warrant_type", 4))
        bd.putBoolean("is_from_all", intent.getBooleanExtra("is_from_all", false))
        bd.putBoolean("KEY_SHOW_CB_AD", intent.getBooleanExtra("KEY_SHOW_CB_AD", false))
        fragments[0].arguments = bd
        this.market = intent.getStringExtra("key_market")
        updateFilter(intent.getStringExtra("key_symbol"), this.market)
    }

    override fun initBaseView() {
        super.initBaseView()

        val iv_back: LanguageTextView = findViewById(R.id.iv_back)
        iv_back.setCompoundDrawablesWithIntrinsicBounds(
            ResourceUtils.getDrawable(R.drawable.ic_base_back), null, null, null
        )
        iv_back.setTextColor(ResourceUtils.getColor(R.color.textColorDefault))
        iv_back.setOnClickListener { v -> onBackClick(v) }
        titleGroup = findViewById(R.id.rg_title)
        // The first tab starts selected to match the pager's initial page 0.
        titleGroup?.getChildAt(0)?.isSelected = true
        if (titleGroup != null) {
            for (i in 0 until titleGroup!!.childCount) {
                titleGroup!!.getChildAt(i).setOnClickListener(tabClickListener)
            }
        }
        viewPager = findViewById(R.id.view_pager)
        viewPager?.adapter = WarrantFragAdapter(supportFragmentManager, fragments)
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(p0: Int) {
                // Title children must be in page order; the click runs onTabClick, whose
                // already-selected guard stops the pager and tab from re-triggering each other.
                titleGroup?.getChildAt(p0)?.performClick()
            }
        })

        // A posted filter switches back to the warrant tab
        SingleManager.getRxBus().toAutoLifecycleObservable(this, WarrantFilter::class.java, ActivityEvent.DESTROY)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Goes through onTabClick, so it moves to page 0 only if the warrant tab is not
                // already selected; the subscription is tied to the DESTROY event.
                findViewById<View>(R.id.rb_warrant).performClick()
            }

        if (viewPager != null) {
            val tabIndex = intent.getIntExtra("tab_index", 0)
            // An out-of-range index is clamped; with 3 pages, 5 becomes 2 and -1 becomes 0, and a
            // non-zero page then fires onPageSelected to select its tab.
            viewPager!!.currentItem = tabIndex.coerceIn(0, viewPager!!.adapter!!.count - 1)
        }

    }

    /**
     * The filter is read from the current intent rather than passed in, so onNewIntent must call
     * setIntent before this runs.
     */
    fun updateFilter(symbol: String?, market: String?) {
        (fragments[0] as WarrantFragment).updateStock(symbol, market)
        (fragments[0] as WarrantFragment).setPendingFilter(
            intent.getSerializableExtra("filter") as WarrantFilter?)
        // The second page gets a Stock only when both symbol and market are non-empty; otherwise
        // it gets null.
        val s = if (Check.isNotEmpty(symbol) && Check.isNotEmpty(market)) {
            Stock.newStock(market, symbol)
        } else {
            null
        }
        (fragments[1] as OutStandingFragment).stock = s
        (fragments[2] as InlineWarrantFragment).setStock(symbol, market)
    }

    fun getTitleGroup(): ViewGroup? = titleGroup

    private val tabClickListener: View.OnClickListener = View.OnClickListener {
        onTabClick(it)
    }

    /**
     * A click on an id not listed here is ignored; each branch keeps exactly one tab selected by
     * clearing all tabs first.
     */
    private fun onTabClick(v: View) {
        when (v.id) {
            R.id.rb_warrant -> {
                if (v.isSelected) return
                clearTabSelection()
                v.isSelected = true
                viewPager?.currentItem = 0
            }
            R.id.rb_warrant_ratio -> {
                if (v.isSelected) return
                clearTabSelection()
                v.isSelected = true
                viewPager?.currentItem = 1
            }
            R.id.rb_warrant_inline -> {
                if (v.isSelected) return
                clearTabSelection()
                v.isSelected = true
                viewPager?.currentItem = 2
            }
        }
    }

    private fun clearTabSelection() {
        if (titleGroup == null) {
            return
        }
        for (i in 0 until titleGroup!!.childCount) {
            titleGroup!!.getChildAt(i).isSelected = false
        }

    }


    private fun onBackClick(v: View) {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before updateFilter, which reads the filter extra from the intent.
        setIntent(intent)
        if (intent != null) {
            this.market = intent.getStringExtra("key_market")
            updateFilter(intent.getStringExtra("key_symbol"), this.market)
        }
    }

}
