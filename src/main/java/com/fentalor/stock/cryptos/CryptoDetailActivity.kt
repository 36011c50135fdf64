/*
 * Crypto detail screen that holds a list of stocks from the launching intent and shows one at a
 * time in a StockDetailFragment, switching between them with wraparound through toggleStock. A
 * fragment lifecycle callback picks up each new IDetailView and its view model, which then feed
 * the title bar, the lazily inflated bottom bar and the notice marquee. Rx bus events can finish
 * the screen or queue an index change that is applied on the next onResume. An orientation
 * listener, armed after a short delay on resume and turned off on pause, calls back near landscape
 * angles, and TimeShareModel live data drives a time-share overlay.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle4.android.ActivityEvent
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockQuoteCryptosBinding
import com.fentalor.stock.databinding.LayoutStockNoticeBinding
import com.fentalor.stock.module.quote.stockquote.model.TimeShareModel
import com.fentalor.stock.module.quote.stockquote.views.TimeShareView
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.base.BaseBindModelActivity
import com.yx.basic.base.BaseFragment
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.SecuID
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import event.StockIndexEvent
import com.yx.basic.common.callback.OnCommonCallback
import app.share.shareLink2
import app.alert.TimeShareData

/**
 * The code below mostly uses the matching string literals directly, so renaming one of these
 * constants does not change those keys.
 */
const val KEY_CODE = "KEY_CODE"
const val KEY_MARKET = "KEY_MARKET"
const val KEY_TAB = "KEY_TAB"
const val KEY_INDEX = "KEY_INDEX"
const val KEY_POSITION = "key_position"
const val KEY_STOCKS = "key_stocks"
const val KEY_SOURCE = "key_source"

const val KEY_US_GEAR_TYPE = "key_us_gear_type"

const val KEY_QUOTE_PORT = "KEY_QUOTE_PORT"

class CryptoDetailActivity : BaseBindModelActivity<ActivityStockQuoteCryptosBinding, StockDetailViewModel>(), INetStateable {

    /**
     * Assigned in onCreate; enableSensor, disableSensor and the delayed runnable all dereference
     * it, so none of them may run before onCreate.
     */
    private lateinit var orientationListener: OrientationEventListener
    private var mNeedToggleStock = false
    /**
     * Latest index event from the Rx bus, held until the next onResume applies or discards it.
     */
    private var updateStockIndexEvent: StockIndexEvent? = null
    /**
     * Index into mStocks of the stock on screen; toggleStock wraps any out-of-range value before
     * using it.
     */
    private var mCurrentPosition = 0
    private var stockBottomLayout: View? = null
    private var stockBottomView: StockBottomView? = null
    private var noticeBinding: LayoutStockNoticeBinding? = null

    private val mStocks = ArrayList<Stock>()
    /**
     * Scoped to this activity, so the overlay callbacks and the cross-suspend observer share one
     * instance.
     */
    private val mTimeShareModel: TimeShareModel by lazy {
        ViewModelProvider(this)[TimeShareModel::class.java]
    }

    private val mTimeShareView: TimeShareView by lazy {
        TimeShareView(this).apply {
            dismissCallback = OnCommonCallback {
                mTimeShareModel.getTimeShareData().postValue(null)
            }
            // Forwards the chosen date index to the K-line data synchronously with setValue,
            // whereas the dismiss path posts.
            dateCheckCallback = OnCommonCallback { index ->
                mTimeShareModel.getKlineData().setValue(index)
            }
        }
    }

    companion object {
        var levelTipsEnable: Boolean = true

        fun getShareOriginUrl(blzId: String) = shareLink2

        @JvmStatic
        fun startActivity(context: Context, market: String, code: String) {
            val intent = Intent(context, CryptoDetailActivity::class.java)
            // NEW_TASK allows callers to start this screen from a non-activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_MARKET", market)
            intent.putExtra("KEY_CODE", code)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, id: SecuID?) {
            // A null id is ignored, so no screen opens.
            if (id == null) return
            startActivity(context,id.market,id.code)
        }

        @JvmStatic
        fun startActivity(context: Context, stocks: ArrayList<String>, position: Int) {
            val intent = Intent(context, CryptoDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The list holds stock ids that initViewModel turns back into Stock objects, and
            // position picks the first one shown.
            intent.putStringArrayListExtra("key_stocks", stocks)
            intent.putExtra("key_position", position)
            context.startActivity(intent)
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // Without stocks, none of the title, notice, bottom or fragment setup runs.
        if (mStocks.isEmpty()) return
        mViewBinding.stockTitle.attachStock(mStocks.getOrNull(mCurrentPosition))
        // Swiping is wired only when there is more than one stock; the new index may run past
        // either end, and toggleStock wraps it.
        if (mStocks.size > 1) {
            mViewBinding.stockTitle.toggleConsumer = {
                mCurrentPosition = if (it) { // up or down
                    mCurrentPosition + 1
                } else {
                    mCurrentPosition - 1
                }
                toggleStock(mCurrentPosition)
            }
        }
        initNoticeView()
        initBottomView()
        initFragments()
    }

    private fun initNoticeView() {
        // The stub inflates only when it is made visible, as onNetStateChanged does, and the
        // binding and marquee listener are created at that moment, inside that setVisibility call.
        mViewBinding.stockNoticeViewStub.setOnInflateListener { _, inflated ->
            noticeBinding = LayoutStockNoticeBinding.bind(inflated)
            noticeBinding?.root?.setOnMarqueeListener(CryptoDetailActivityInitNoticeViewClosure1x1(this))
        }
    }


    private fun initBottomView() {
        // When the stub inflates, the bottom view receives the view model current at that moment;
        // later switches are pushed from the fragment callback.
        mViewBinding.barBottomViewStub.setOnInflateListener { _, inflated ->
            stockBottomLayout = inflated
            stockBottomView = inflated.findViewById(R.id.stock_bar_bottom)
            stockBottomView?.updateViewModel(mCurrentViewModel)
        }
    }

    private fun initFragments() {
        // Because recursive is false, only fragments added directly to this FragmentManager are
        // reported.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                // Each new detail fragment becomes the current one, and its view model replaces
                // the previous one in the title, the bottom bar and the notice observer.
                if (f is IDetailView) {
                    YXLog.d(TAG, "onStockDetailFragmentResumed=" + f.getNullableViewModel()?.stock?.toString())
                    mCurrentFragment = f
                    mCurrentViewModel = f.getNullableViewModel()
                    mViewBinding.stockTitle.updateViewModel(mCurrentViewModel)
                    stockBottomView?.updateViewModel(mCurrentViewModel)
                    observeLiveDatas(mCurrentViewModel)
                }
            }
        }, false)

        // The callback is registered before this first load so that the initial fragment is seen;
        // this call shows no toast and leaves the time-share overlay alone.
        toggleStock(mCurrentPosition, false, false)
    }

    private fun statsScreenShow(stock: Stock) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stocks and position come from the intent before super.onCreate, and a saved index then
        // overrides the intent position; finish only marks the activity to close, so setup
        // continues.
        if (!initViewModel()) finish()
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("KEY_INDEX", 0)
        }
        super.onCreate(savedInstanceState)
        orientationListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                val orientationChangeValue: Int = when {
                    // A reading of 100 degrees gives reverse landscape, 270 gives landscape, and 0
                    // or 180 give portrait; -1 (unknown) returns without action.
                    orientation > 45 && orientation <= 135 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    orientation > 225 && orientation <= 315 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    orientation == -1 -> return
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                // The callback fires only within 15 degrees of a right angle: 100 has mod 10 and
                // triggers, 120 has mod 30 and is ignored, and portrait never triggers.
                val mod = orientation % 90
                if (orientationChangeValue == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientationChangeValue == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (mod < 15 || mod > 75) {
                        YXLog.d(TAG, "竖屏切横屏:orientation=$orientation")
                        orientationChangeCallBack(orientationChangeValue)
                    }
                }
            }
        }
        // Finishes this screen when a SinglePageEvent names this class; the subscription ends at
        // DESTROY.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, SinglePageEvent::class.java, ActivityEvent.DESTROY).observeOn(AndroidSchedulers.mainThread())
                .filter(CryptoDetailActivityOnCreateClosure3).subscribe(object : NextObserver<SinglePageEvent>() {
                    override fun onNext(event: SinglePageEvent) {
                        super.onNext(event)
                        finish()
                    }
                })
        // Only stores the event; onResume decides whether to switch.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockIndexEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : NextObserver<StockIndexEvent>() {
                    override fun onNext(event: StockIndexEvent) {
                        super.onNext(event)
                        updateStockIndexEvent = event
                    }
                })
        // Each cross-suspend value attaches the time-share view to this activity and shows the
        // data; the value must be a TimeShareData for the cast to succeed.
        mTimeShareModel.getCrossSuspendData().observe(this) {
            with(mTimeShareView) {
                attachToActivity(this@CryptoDetailActivity)
                setDate(it as TimeShareData)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the orientation listener after 200 ms unless an expanded bottom sheet blocks it.
        enableSensor()
        val stockIndexEvent = updateStockIndexEvent
        if (stockIndexEvent != null) {
            val index = stockIndexEvent.index
            // Switches only when the event's stock id matches the stock on screen, so an event
            // about a different stock is ignored; the event is cleared either way.
            if (mCurrentPosition != index && TextUtils.equals(stockIndexEvent.stockId, mStocks[mCurrentPosition].id)) {
                toggleStock(index, false)
            }
            updateStockIndexEvent = null
        }
        if (mNeedToggleStock) {
            mNeedToggleStock = false
            toggleStock(mCurrentPosition, false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending re-enable as well as disabling the listener, so no rotation callback
        // fires while paused.
        disableSensor()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the bottom view free what it holds once the screen is gone.
        stockBottomView?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads this index back to restore the stock on screen.
        outState.putInt("KEY_INDEX", mCurrentPosition)
        super.onSaveInstanceState(outState)
        YXLog.d(TAG, "onSaveInstanceState:outState=$outState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        YXLog.d(TAG, "onRestoreInstanceState:savedInstanceState=$savedInstanceState")
    }

    override fun onNetStateChanged(isConnected: Boolean) {
        if (isConnected) {
            // Dismissing does nothing until the notice stub has been inflated.
            noticeBinding?.root?.dismissNetNotification()
        } else {
            // Making the stub visible inflates it on first use, and the inflate listener sets
            // noticeBinding synchronously, so the next line finds it.
            mViewBinding.stockNoticeViewStub.visibility = View.VISIBLE
            noticeBinding?.root?.showNetNotification()
        }
    }

    private fun initViewModel(): Boolean {
        // A list extra takes priority over the single market and code extras.
        val stockListMap: ArrayList<String>? = intent.getStringArrayListExtra("key_stocks")
        if (stockListMap != null) {
            mCurrentPosition = intent.getIntExtra("key_position", 0)
            mStocks.clear()
            // Ids that do not parse into a Stock are dropped; res holds one entry per added stock,
            // so an empty res means nothing usable was found.
            val res = stockListMap.map { Stock.newStock(it) }.toList()
                    .filter { null != it }.mapTo(ArrayList<Boolean?>()) {
                        mStocks.add(it!!)
                    }
            if (res.isEmpty()) return false
            statsScreenShow(mStocks[0])
        } else {
            // Returns false when market and code do not form a stock, which makes onCreate finish.
            val stockCode = Stock.newStock(intent?.getStringExtra("KEY_MARKET"), intent?.getStringExtra("KEY_CODE"))
                    ?: return false
            mStocks.clear()
            mStocks.add(stockCode)
            statsScreenShow(stockCode)
        }
        // An out-of-range position from the intent falls back to the first stock.
        if (mCurrentPosition < 0 || mCurrentPosition >= mStocks.size) {
            mCurrentPosition = 0
        }
        return true
    }

    /**
     * View model whose notice live data this activity currently observes.
     */
    private var mNoticeViewModel: BaseDetailViewModel? = null

    private fun observeLiveDatas(viewModel: BaseDetailViewModel?) {
        // Detaches this activity's observers from the previous model first, so notices come only
        // from the current fragment.
        mNoticeViewModel?.noticeLiveData?.removeObservers(this)
        mNoticeViewModel = viewModel
        viewModel?.noticeLiveData?.observe(this) {
            setNoticeData(it)
        }
    }

    /**
     * enableSensor posts this with a 200 ms delay, and disableSensor cancels it.
     */
    private val delayAutoRotateRunnable: Runnable = Runnable { orientationListener.enable() }
    /**
     * Runs near landscape angles: it asks the current fragment for its quote info, then turns the
     * listener off when system auto-rotate is on, so the callback stays silent until enableSensor
     * runs again.
     */
    private val orientationChangeCallBack = { orientationChangeValue: Int ->
        val detailView = mCurrentFragment
        if (detailView != null) {
            detailView.getQuoteInfo()
            // Treated as enabled when the setting can't be read
            var autoRotateEnable = true
            try {
                // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on.
                autoRotateEnable = (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION) == 1)
            } catch (e: Settings.SettingNotFoundException) {
                YXLog.e(this.javaClass.simpleName, e)
            } finally {
                if (autoRotateEnable) {
                    orientationListener.disable()
                    YXLog.d(TAG, "autoRotate:跳转横屏")
                }
            }
        }
        Unit
    }

    fun enableSensor() {
        // Only a StockDetailQuoteFragment can veto; any other current fragment, or none, lets the
        // listener restart.
        val detailFragment = mCurrentFragment as? StockDetailQuoteFragment
        // No auto-rotate while the bottom sheet is expanded
        if (detailFragment != null && !detailFragment.isBottomSheetCollapsed) {
            return
        }
        mViewBinding.stockFragmentContainer.postDelayed(delayAutoRotateRunnable, 200)
    }

    fun disableSensor() {
        mViewBinding.stockFragmentContainer.removeCallbacks(delayAutoRotateRunnable)
        orientationListener.disable()
    }

    fun setBottomViewVisibility(visible: Boolean) {
        // Showing the stub inflates the bottom bar the first time.
        mViewBinding.barBottomViewStub.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getBottomView(): StockBottomView? {
        return null
    }

    val stockTitle: StockTitleView
        get() = mViewBinding.stockTitle

    val anchor: StockTitleView
        get() = stockTitle

    fun snapshot(): Bitmap? {
        val detailView: IDetailView? = mCurrentFragment
        // The fragment's own snapshot takes priority; the container is captured only when that
        // snapshot is null or there is no fragment.
        detailView?.snapshot()?.let { return it }
        return SingleManager.getSnapshotTools().snapshot(mViewBinding.stockFragmentContainer)
    }

    /**
     * 关闭分时详情
     */
    fun dismissTimeSharing() {
        // Dismisses the overlay only when it is currently shown.
        if (mTimeShareView.isShown) mTimeShareView.dismiss()
    }

    val intentExtras: Bundle
        get() {
            // Rebuilds the launch extras from the current list, with stock ids under key_stocks
            // and the shown index; stocks with a null id are left out.
            val bundle = Bundle()
            val stockIds = ArrayList(mStocks.mapNotNull { it.id }.toList())
            bundle.putStringArrayList("key_stocks", stockIds)
            bundle.putInt("key_position", mCurrentPosition)
            return bundle
        }

    fun flipperNext() {

    }

    fun flipperPrevious() {

    }

    fun setNoticeData(list: List<NotificationBar.MarqueeItem>) {

    }

    fun onOptionFocus(isOptionFocused: Boolean) {
        // Hides the bottom bar while an option is focused and shows it otherwise.
        setBottomViewVisibility(!isOptionFocused)
    }

    /**
     * Set by the fragment callback; it stays null until the first detail fragment's view is
     * created.
     */
    private var mCurrentFragment: IDetailView? = null
    /**
     * Internal so the notice listener can read the temporary stock.
     */
    internal var mCurrentViewModel: BaseDetailViewModel? = null
    
    private fun toggleStock(position: Int, canToast: Boolean = true, needDismiss: Boolean = true) {
        // Wraps at both ends: with 3 stocks, position 3 gives 0 and any negative position gives 2;
        // the list must be non-empty, since the modulo divides by its size.
        val load = if (position < 0) mStocks.size - 1 else position % mStocks.size
        if (load < 0 || load >= mStocks.size) return
        if (needDismiss) dismissTimeSharing()
        mCurrentPosition = load
        val stock = mStocks[load]
        // A new fragment is built on every switch, and the launch intent's tab indexes and
        // option_param are passed through unchanged.
        val fragment: BaseFragment = StockDetailFragment()
        val bundle = Bundle().apply {
            putString("KEY_MARKET", stock.market)
            putString("KEY_CODE", stock.code)
            putInt("KEY_INDEX", load)
            putInt("key_tab_index", intent.getIntExtra("key_tab_index", 0))
            putInt("key_target_tab_index", intent.getIntExtra("key_target_tab_index", -1))
            putBundle("option_param", intent.getBundleExtra("option_param"))
        }
        fragment.initialization(bundle)
        // commitNowAllowingStateLoss swaps the fragment synchronously and does not throw if state
        // has already been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.stock_fragment_container, fragment)
            .commitNowAllowingStateLoss()
        mViewBinding.stockTitle.flipperRestore()
        // Toasts only on landing on the last of several stocks: with 3 stocks, moving from 1 to 2
        // toasts, but wrapping from 2 to 0 does not.
        if (canToast && load > 0 && load == mStocks.size - 1) {
            Tip.showShortMessageRes(R.string.switched_last_stock)
        }
    }

    internal fun refreshQuotePermission(permission: Boolean) {
        // After the user and quote permission refresh, reloads the current stock without a toast
        // and closes the time-share overlay.
        UserUtil.refreshUserInfoAndQuote(
            this,
            permission,
            this.bindToLifecycle<Any>()
        ) { toggleStock(mCurrentPosition, false, true) }
    }
}
