/*
 * Hosts the tick detail and deal statistics pages for one stock, passed in through intent extras,
 * with a tab-like radio group above a pager. initBaseView must build the ViewModel before
 * setupTabs, which reads the stock from it; if the stock extra is missing, the screen closes
 * instead. The radio group and page swipes are kept in step both ways, and each switch stops the
 * hidden page's subscription and starts or reloads the visible one's. onResume starts the realtime
 * quote watch and onPause disposes it.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityTickDealBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.quote.domainmodel.model.Stock

/**
 * 分笔成交
 */
class TickDealActivity : BaseBindActivity<ActivityTickDealBinding>() {
    /**
     * Assigned only in initViewModel; the lifecycle callbacks and tab listeners all read it.
     */
    lateinit var viewModel: TickDealViewModel

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            stock: Stock,
            position: Int = 0,
            greyType: Int = 1,
            marketCode: Int = 0,
            sessionType: Int = 0
        ) {
            // Extra keys here must match those read back in initViewModel and setupTabs; position
            // 1 opens on the statistics tab.
            val intent = Intent(context, TickDealActivity::class.java)
            intent.putExtra("key_stock", stock)      //股票实体类
            intent.putExtra("key_position", position)      //展示哪个tab：0分笔成交，1成交统计
            intent.putExtra("key_grey_type", greyType)      //灰度类型
            intent.putExtra(
                "key_market_status",
                marketCode
            )      //市场状态
            intent.putExtra(
                "key_session_type",
                sessionType
            )      //盘面类型，默认是0
            context.startActivity(intent)
        }

        /**
         * Forwards to start with sessionType left at its default of 0.
         */
        @JvmStatic
        fun launch(
            context: Context,
            stock: Stock,
            position: Int,
            greyType: Int,
            marketCode: Int
        ) = start(
            context,
            stock,
            position,
            greyType,
            marketCode
        )
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_tick_deal
    }

    override fun initBaseView() {
        super.initBaseView()
        // initViewModel returns false only when the stock extra is missing.
        if (!initViewModel()) {
            //传参异常，关闭当前窗口
            finish()
            return
        }
        mViewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        //初始化标题
        setupTabs()

    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the realtime watch runs only while the screen is in the
        // foreground.
        viewModel.disposeQuoteInfoWatch()
    }

    override fun onResume() {
        super.onResume()

        viewModel.startRealtimeWatch()

    }

    /**
     * 构建Tab
     * 分为分笔成交和成交统计
     */
    private fun setupTabs() {
        //美股期权只有分笔成交
        if (viewModel.stock.isUSStockOpt()) {
            // US stock options get a single page, so neither tab listener is installed and the
            // statistics watch is never started from this screen.
            mViewBinding.rbDeal.visibility = View.GONE
            val fragments = listOf(TickDetailFragment())
            mViewBinding.viewpager.setAdapter(TickDealAdapter(supportFragmentManager, fragments))
            return
        }

        //分笔成交tab标题
        mViewBinding.rbTick.setText(if (viewModel.stock.isHSStock()) R.string.tick_detail_hs else R.string.tick_detail)
        val sessionType: Int = getIntent().getIntExtra("key_session_type", 0)
        val marketCode: Int = getIntent().getIntExtra("key_market_status", 0)
        val fragments = listOf(
            TickDetailFragment.newInstance(
                marketCode,
                sessionType
            ), DealStaticsFragment.newInstance(sessionType)
        )
        mViewBinding.viewpager.setAdapter(TickDealAdapter(supportFragmentManager, fragments))
        mViewBinding.radiogroup.setOnCheckedChangeListener { _, checkedId ->
            mViewBinding.viewpager.currentItem = if (checkedId == R.id.rb_tick) 0 else 1
            if (checkedId == R.id.rb_tick) {
                //停止统计页开启的实时订阅
                viewModel.stopWatching()
                //设置标题状态
                mViewBinding.rbTick.textSize = 16F
                mViewBinding.rbDeal.textSize = 14F
                //切换到分笔成交页
                mViewBinding.viewpager.currentItem = 0
            } else if (checkedId == R.id.rb_deal) {
                //停止分笔成交订阅
                viewModel.disposeTickWatch()
                //设置标题状态
                mViewBinding.rbTick.textSize = 14F
                mViewBinding.rbDeal.textSize = 16F
                //切换到成交统计页
                mViewBinding.viewpager.currentItem = 1
            }
        }
        // The checked-change listener is set above before this check, so checking rb_deal also
        // moves the pager to page 1 and disposes the tick watch.
        val position: Int = getIntent().getIntExtra("key_position", 0)
        if (position == 1) {
            mViewBinding.radiogroup.check(R.id.rb_deal)
        }
        // Swipes check the matching radio button, which re-enters the listener above; that
        // listener then sets the pager to the page already shown.
        mViewBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    mViewBinding.rbTick.textSize = 16F
                    mViewBinding.rbDeal.textSize = 14F
                    mViewBinding.radiogroup.check(R.id.rb_tick)
                } else {
                    mViewBinding.rbTick.textSize = 14F
                    mViewBinding.rbDeal.textSize = 16F
                    mViewBinding.radiogroup.check(R.id.rb_deal)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                //同步页面滑动状态
                viewModel.displayMode = state
                // The visible page's feed starts only when scrolling settles: page 0 stops
                // statistics and reloads ticks, and page 1 drops ticks and starts statistics.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mViewBinding.viewpager.currentItem == 0) {
                        viewModel.stopWatching()
                        viewModel.loadTicks()
                    } else {
                        viewModel.disposeTickWatch()
                        viewModel.startDealStaticsWatch()
                    }
                } else {
                    // While dragging or settling, both feeds are stopped, so none runs for a
                    // half-visible page.
                    viewModel.disposeTickWatch()
                    viewModel.stopWatching()
                }
            }

        })
    }

    private fun initViewModel(): Boolean {
        val stock = intent.getParcelableExtra<Stock>("key_stock") ?: return false

        //灰度类型
        val greyType = intent.getIntExtra("key_grey_type", 1)

        // ViewModelProvider scopes the instance to this activity, so it survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(TickDealViewModel::class.java)

        viewModel.bindStock(stock, greyType)
        mViewBinding.viewModel = viewModel

        // Lets the binding's observable expressions follow this activity's lifecycle.
        mViewBinding.lifecycleOwner = this

        return true
    }
}
