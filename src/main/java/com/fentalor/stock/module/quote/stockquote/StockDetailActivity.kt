/*
 * Shows the detail page for one stock out of a list and rebuilds a StockDetailFragment each time
 * the shown stock changes. onCreate fills stocks and currentIndex from the intent before
 * super.onCreate, then wires the orientation listener, bus events and the time-share observer.
 * initBaseView builds the title, notice and bottom stubs and the first fragment; a fragment
 * lifecycle callback then copies the resumed fragment and its view model into fields that the
 * bottom bar and title read. Stock-switch and reload requests from the bus are only queued and are
 * applied in onResume. Tilting to landscape launches StockQuoteLandActivity while the listener is
 * enabled, from 200 ms after onResume until onPause.
 */
package com.fentalor.stock.module.quote.stockquote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewStub

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.fentalor.stock.R
import com.fentalor.stock.cryptos.CryptoDetailActivity
import com.fentalor.stock.databinding.ActivityStockQuoteBinding
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity
import com.fentalor.stock.module.quote.stockquote.model.TimeShareModel
import com.fentalor.stock.module.quote.stockquote.views.TimeShareView
import com.fentalor.stock.module.quote.view.stockdetail.StockBottomView
import com.fentalor.stock.module.quote.view.stockdetail.StockTitleView
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.NotificationBar
import com.fentalor.stock.views.keyboard.Keyboard
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.feature.INetStateable
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.callback.OnCommonCallback
import androidx.core.util.Consumer
import com.yx.basic.model.privera.utils.StockUtils
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import com.yx.quote.domainmodel.model.secu.SecuID

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.ArrayList
import java.util.Stack

import common.BackStack
import stocktype.StockTypeUtil

import com.fentalor.stock.cryptos.SinglePageEvent as PageEvent
import event.RefreshQuoteEvent
import event.StockSwitchEvent

import com.trello.rxlifecycle4.android.ActivityEvent

import app.alert.TimeShareData

/**
 * 个股详情页面
 */
class StockDetailActivity : BaseBindActivity<ActivityStockQuoteBinding>(),
    INetStateable {
    /**
     * Lives in the companion object, so one value is shared by every instance and read or written
     * only through isRotationEnabled and setRotationEnabled.
     */
    companion object {
        private var rotationEnabled = true

        @JvmStatic
        fun startActivity(context: Context, secuID: SecuID?) {
            startDetailBySecu(context, secuID)
        }

        /**
         * A null secuID starts nothing.
         */
        fun startDetailBySecu(context: Context, secuID: SecuID?) {
            secuID?.let {
                startDetailByCode(context, secuID.market, secuID.code)
            }
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            market: String,
            code: String,
        ) {
            startDetailByCode(context, market, code)
        }

        /**
         * Crypto markets go to CryptoDetailActivity. Other markets get KEY_MARKET and KEY_CODE,
         * which the single-stock branch of initViewModel reads. FLAG_ACTIVITY_NEW_TASK lets a
         * non-Activity context start the page.
         */
        fun startDetailByCode(context: Context, market: String, code: String) {
            if (StockUtils.isCryptosMarket(market)) {
                CryptoDetailActivity.startActivity(context, market, code)
                return
            }
            val intent = Intent(context, StockDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("KEY_MARKET", market)
            intent.putExtra("KEY_CODE", code)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            stocks: ArrayList<String>,
            index: Int,
        ) {
            startDetailList(context, stocks, index)
        }

        /**
         * key_stocks holds ids that initViewModel parses one by one with Stock.newStock.
         * key_position is the starting index and is reset to 0 when it is out of range.
         */
        fun startDetailList(
            context: Context,
            stocks: ArrayList<String>,
            index: Int,
        ) {
            val intent = Intent(context, StockDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putStringArrayListExtra("key_stocks", stocks)
            intent.putExtra("key_position", index)
            context.startActivity(intent)
        }

        fun isRotationEnabled(): Boolean {
            return rotationEnabled
        }

        fun setRotationEnabled(enabled: Boolean) {
            rotationEnabled = enabled
        }
    }

    /**
     * 回退栈
     */
    private val backStack = BackStack(Stack())
    /**
     * Exposes the single BackStack instance created with this activity.
     */
    fun getBackStack(): BackStack {
        return backStack
    }

    // 所有待展示的股票列表
    private val stocks = ArrayList<Stock>()

    // 当前展示的股票Index
    private var currentIndex = 0

    // 底部操作栏
    private lateinit var bottomBarViewStub: ViewStub

    /**
     * Assigned only by the fragment lifecycle callback in initFragments, so it stays null until
     * the first StockDetailFragment resumes.
     */
    private var stockDetailFragment: StockDetailFragment? = null

    // 底部操作栏View
    private var stockBottomView: StockBottomView? = null

    /**
     * Taken from the resumed fragment's viewModelOrNull, so it may be null even after a fragment
     * has resumed.
     */
    internal var stockDetailViewModel: StockDetailViewModel? = null

    private var notificationBar: NotificationBar? = null
    private lateinit var noticeViewStub: ViewStub

    /**
     * notificationBar stays null until the stub inflates. Setting a ViewStub to VISIBLE inflates
     * it, which is why onNetStateChanged and setNoticeData make the stub visible before they use
     * notificationBar.
     */
    private fun initNoticeView() {
        noticeViewStub = mViewBinding.root.findViewById(R.id.stock_notice_view_stub)
        noticeViewStub.setOnInflateListener { _, view ->
            notificationBar = view as NotificationBar?
            notificationBar?.setOnMarqueeListener(StockDetailBarListener(this))
        }
    }

    /**
     * Holds only the latest StockSwitchEvent, because each new event overwrites it. onResume reads
     * it and then clears it.
     */
    private var pendingStockEvent: StockSwitchEvent? = null
    /**
     * Set by a RefreshQuoteEvent while a US stock option is shown. onResume clears it and rebuilds
     * the fragment.
     */
    private var needsReload = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Parses the stock list before super.onCreate. When no valid stock is found the activity
        // finishes right after super.onCreate.
        val initViewModel = initViewModel()
        // super.onCreate must still run before finish, because Android requires it even for an
        // activity that closes at once.
        if (!initViewModel) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }
        // An index restored from state replaces the key_position read from the intent.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("KEY_INDEX", 0)
        }
        super.onCreate(savedInstanceState)
        // Only created here. The listener is enabled 200 ms after each onResume and disabled in
        // onPause.
        orientationListener = object : OrientationEventListener(this@StockDetailActivity) {
            override fun onOrientationChanged(orientation: Int) {
                if (orientation == ORIENTATION_UNKNOWN) return // 手机平放时，检测不到有效的角度
                var newOrientation = Configuration.ORIENTATION_PORTRAIT
                // Angles from 46 to 135 and from 226 to 315 count as landscape, and all others as
                // portrait. For example, 90 maps to landscape and 200 to portrait.
                if (orientation in 46..135 || (orientation in 226..315)) {
                    newOrientation = Configuration.ORIENTATION_LANDSCAPE
                }

                // offset is the distance past the previous multiple of 90. match1 takes landscape
                // readings within 15 degrees of a multiple of 90: 100 gives offset 10 and matches,
                // 120 gives 30 and does not. match2 fires on the first landscape reading after a
                // portrait one, because the orientation field is updated on every event.
                val offset = orientation % 90
                val match1 =
                    newOrientation == Configuration.ORIENTATION_LANDSCAPE && ((offset < 15) || (offset > 75))
                val match2 = this@StockDetailActivity.orientation == Configuration.ORIENTATION_PORTRAIT
                        && newOrientation == Configuration.ORIENTATION_LANDSCAPE
                // 接近水平角度，或刚从竖屏转为横屏
                if (match1 || match2) {
                    YXLog.d(this@StockDetailActivity.TAG, "竖屏切横屏:orientation=$orientation")
                    switchCallback(newOrientation, match2)
                }
                this@StockDetailActivity.orientation = newOrientation
            }
        }
        // This subscription ends at DESTROY. Events that pass ActivityClassPredicate close the
        // page.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            PageEvent::class.java,
            ActivityEvent.DESTROY
        )
            .observeOn(AndroidSchedulers.mainThread())
            .filter(ActivityClassPredicate)
            .subscribe {
                finish()
            }
        // The switch is only stored here. onResume decides whether to apply it.
        SingleManager.getRxBus().toAutoLifecycleObservable(this, StockSwitchEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<StockSwitchEvent>() {
                override fun onNext(event: StockSwitchEvent) {
                    super.onNext(event)
                    pendingStockEvent = event
                }
            })
        SingleManager.getRxBus().toAutoLifecycleObservable(this, RefreshQuoteEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<RefreshQuoteEvent>() {
                override fun onNext(event: RefreshQuoteEvent) {
                    super.onNext(event)
                    // currentIndex is always within stocks here, because initViewModel and
                    // toggleStock keep it in range.
                    if (stocks[currentIndex].isUSStockOpt) {
                        needsReload = true
                    }
                }
            })
        // Each emission attaches the lazily built TimeShareView and hands it the data. The cast
        // requires every emitted value to be a TimeShareData.
        mTimeShareModel
            .crossSuspendData
            .observe(this) { timeShareData ->
                val timeShareView = mTimeShareView
                timeShareView.attachToActivity(this@StockDetailActivity)
                timeShareView.setDate(timeShareData as TimeShareData)
            }
    }

    /**
     * Invalid ids are dropped, so key_position indexes the filtered list. Example: ids ["a","b"]
     * with key_position 5 both parse, and the index resets to 0. Returns false when nothing
     * parses, or when market and code do not form a stock.
     */
    private fun initViewModel(): Boolean {
        val stocks = intent.getStringArrayListExtra("key_stocks")
        if (stocks != null) {
            currentIndex = intent.getIntExtra("key_position", 0)
            this.stocks.clear()
            for (secuId in stocks) {
                val stock = Stock.newStock(secuId)
                if (stock != null) {
                    this.stocks.add(stock)
                }
            }
            if (this.stocks.isEmpty()) {
                return false
            }
        } else {
            val market: String? = intent?.getStringExtra("KEY_MARKET")
            val code: String? = intent?.getStringExtra("KEY_CODE")
            val stock = Stock.newStock(market, code) ?: return false
            this.stocks.clear()
            this.stocks.add(stock)
        }
        if (currentIndex < 0 || currentIndex >= this.stocks.size) {
            // 如果超出范围重置为0
            currentIndex = 0
        }
        return true
    }

    fun getStockTitleView(): StockTitleView {
        return mViewBinding.stockTitle
    }

    override fun hideKeyboard(view: View?) {
        Keyboard.close()
    }

    /**
     * Returns before building views when no stock was parsed.
     */
    override fun initBaseView() {
        super.initBaseView()
        if (stocks.isEmpty()) return
        // 初始化标题View
        mViewBinding.stockTitle.attachStock(stocks.getOrNull(currentIndex))
        if (stocks.size > 1) {
            // true moves forward and false moves back, and toggleStock wraps the result. With 3
            // stocks, index 2 plus 1 becomes 3 % 3 = 0, and index 0 minus 1 becomes -1, which maps
            // to 2.
            mViewBinding.stockTitle.toggleConsumer = { pre: Boolean ->
                currentIndex = if (pre) currentIndex + 1 else currentIndex - 1
                toggleStock(currentIndex)
            }
        }
        // 初始化公告View
        initNoticeView()
        // 加载底部操作栏
        initBottomView()
        // 初始化Fragment
        initFragments()
    }

    /**
     * On inflation, the bottom bar gets the view model and grey page type current at that moment.
     * It also observes greyMarketsLiveData of that same view model.
     */
    private fun initBottomView() {
        bottomBarViewStub = mViewBinding.root.findViewById(R.id.bar_bottom_view_stub)
        bottomBarViewStub.setOnInflateListener { _, view ->
            stockBottomView = view as StockBottomView
            stockBottomView?.updateViewModel(
                stockDetailViewModel,
                stockDetailFragment?.greyPageType
            )
            stockBottomView?.let { bottomView ->
                stockDetailViewModel?.greyMarketsLiveData
                    ?.observe(this, bottomView.greyMarketLiveData)
            }
        }
    }

    /**
     * false limits the callback to fragments of supportFragmentManager itself, not their children.
     * The first toggleStock shows no last-stock toast and does not dismiss the time-share view.
     */
    private fun initFragments() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f is StockDetailFragment) {
                        YXLog.d(TAG, "onStockDetailFragmentResumed=" + f.viewModelOrNull()?.stock)
                        stockDetailFragment = f
                        stockDetailViewModel = f.viewModelOrNull()
                        stockBottomView?.updateViewModel(
                            stockDetailViewModel,
                            stockDetailFragment?.greyPageType
                        )
                        mViewBinding.stockTitle.updateViewModel(stockDetailViewModel)
                    }
                }
            }, false
        )
        toggleStock(currentIndex, fromUser = false, smoothSwitch = false)
    }

    /**
     * A negative index maps to the last stock and any other index wraps by modulo. With 5 stocks,
     * -1 and -2 both give 4, 5 gives 0 and 7 gives 2. Each call builds a fresh fragment that
     * carries the launching intent's tab index (-1 if absent) and option_param.
     */
    private fun toggleStock(index: Int, fromUser: Boolean = true, smoothSwitch: Boolean = true) {
        val stockIndex = if (index < 0) stocks.size - 1 else index % stocks.size
        if (stockIndex in stocks.indices) {
            if (smoothSwitch) {
                // 切换时，隐藏分时View
                dismissTimeSharing()
            }
            currentIndex = stockIndex
            val stock = stocks[stockIndex]
            val fragment = StockDetailFragment()
            val bundle = Bundle()
            bundle.putString("KEY_MARKET", stock.market)
            bundle.putString("KEY_CODE", stock.code)
            bundle.putInt("KEY_INDEX", stockIndex)
            bundle.putInt(
                "KEY_TARGET_TAB_INDEX",
                intent.getIntExtra("KEY_TARGET_TAB_INDEX", -1)
            )
            bundle.putBundle(
                "option_param",
                intent.getBundleExtra("option_param")
            )
            fragment.initialization(bundle)
            // Committing now and allowing state loss lets this run from callbacks after the state
            // is saved without throwing, and the fragment is in place when the call returns.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.stock_fragment_container, fragment)
                .commitNowAllowingStateLoss()
            mViewBinding.stockTitle.flipperRestore()
            // stockIndex > 0 means the toast only appears when there are at least two stocks and
            // the user reached the last one.
            if (fromUser && stockIndex > 0 && stockIndex == stocks.size - 1) {
                Tip.showShortToastRes(R.string.switched_last_stock)
            }
        }
    }

    /**
     * In portrait, devices below API 35 get a top padding of the status-bar height and the status
     * bar is shown. In landscape, the padding is cleared and the status bar is hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val windowInsetsController: WindowInsetsControllerCompat? =
            ViewCompat.getWindowInsetsController(mRootContentView)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                YXLog.v(TAG, "onConfigurationChanged Portrait")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    mRootContentView.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)
                }
                windowInsetsController?.show(WindowInsetsCompat.Type.statusBars())
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                YXLog.v(TAG, "onConfigurationChanged Landscape")
                mRootContentView.setPadding(0, 0, 0, 0)
                windowInsetsController?.hide(WindowInsetsCompat.Type.statusBars())
            }
        }
    }

    /**
     * When the connection drops, making the stub visible inflates it on the first call and assigns
     * notificationBar before it is shown. If the bar was never inflated, a reconnect does nothing.
     */
    override fun onNetStateChanged(connect: Boolean) {
        if (connect) {
            notificationBar?.dismissNetNotification()
        } else {
            noticeViewStub.visibility = View.VISIBLE
            notificationBar?.showNetNotification()
        }
    }

    override fun onResume() {
        super.onResume()
        // 延迟激活横竖屏监听
        mViewBinding.root.findViewById<FragmentContainerView>(R.id.stock_fragment_container)
            .postDelayed(enableListenerRunnable, 200)
        // 处理待切换的股票，看是否需要进行切换
        if (pendingStockEvent != null) {
            // The queued switch applies only when the event's stock id equals the shown stock's id
            // and its position differs. toggleStock wraps an out-of-range position. The event is
            // discarded either way.
            val toastIndex = pendingStockEvent!!.getPosition()
            // 如果待展示的index与当前Index一样，则不用处理
            if (currentIndex != toastIndex && TextUtils.equals(
                    pendingStockEvent!!.getStockId(),
                    stocks[currentIndex].id
                )
            ) {
                toggleStock(toastIndex, fromUser = false)
            }
            pendingStockEvent = null
        }
        // Rebuilds the fragment for the same stock without a toast.
        if (needsReload) {
            needsReload = false
            toggleStock(currentIndex, fromUser = false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Read back in onCreate as the restored index.
        outState.putInt("KEY_INDEX", currentIndex)
        super.onSaveInstanceState(outState)
        YXLog.d(TAG, "onSaveInstanceState:outState=$outState")
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        YXLog.d(TAG, "onRestoreInstanceState:savedInstanceState=$savedInstanceState")
    }


    override fun onDestroy() {
        super.onDestroy()
        stockBottomView?.release()
        mViewBinding.stockTitle.release()
        // Detaches this activity's observers only from the current view model's
        // greyMarketsLiveData.
        if (stockDetailViewModel != null) {
            stockDetailViewModel!!.greyMarketsLiveData.removeObservers(this)
        }
    }

    override fun isHideKeyboardOnOutEdit(): Boolean {
        return true
    }

    //region 屏幕自动横屏，
    private var orientation = Configuration.ORIENTATION_PORTRAIT // 最新的APP中的手机朝向
    private lateinit var orientationListener: OrientationEventListener
    /**
     * The lambda is wrapped in one Runnable instance so that removeCallbacks in onPause can cancel
     * an enable that is still pending.
     */
    private var enableListenerAction: () -> Unit = {
        orientationListener.enable()
    }

    // 同一个实例用于 postDelayed 与 removeCallbacks
    private val enableListenerRunnable = Runnable { enableListenerAction() }

    /**
     * Cancels a pending enable and disables the listener, so tilts are ignored while the page is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        mViewBinding.root.findViewById<FragmentContainerView>(R.id.stock_fragment_container)
            .removeCallbacks(enableListenerRunnable)
        orientationListener.disable()
    }

    private fun rotateToLandscapeIfAuto(): Boolean {
        // Returns false when there is no fragment, the first tab is not selected, or the quote is
        // both of an excluded type and in an excluded status.
        if (stockDetailFragment == null || !stockDetailFragment!!.isFirstTabSelected()) return false
        val quoteInfo = stockDetailFragment!!.quoteInfo
        if (StockTypeUtil.isLandscapeExcludedType(quoteInfo) && StockTypeUtil.isLandscapeExcludedStatus(quoteInfo)) {
            return false
        }
        // 读取失败时按开启自动旋转处理
        var autoRotate = 1
        try {
            autoRotate = Settings.System.getInt(
                contentResolver, Settings.System.ACCELEROMETER_ROTATION
            )
        } catch (e: Settings.SettingNotFoundException) {
            YXLog.e(TAG, e)
        } finally {
            if (autoRotate == 1) {
                startLandscape()
            }
        }
        // Returns true even when auto-rotate is off and nothing was launched.
        return true
    }

    private fun switchCallback(
        newOrientation: Int, enterLandscape: Boolean
    ) {
        if (stockDetailFragment == null) return
        // Only landscape readings act, and only while the fragment's first tab is selected.
        when (newOrientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (stockDetailFragment!!.isFirstTabSelected()) {
                    rotateToLandscapeIfAuto()
                }
            }
        }
    }

    private fun startLandscape() {
        // Disabling first stops further tilts from launching the landscape page twice. The next
        // onResume enables it again.
        orientationListener.disable()
        YXLog.d(TAG, "autoRotate:跳转横屏")
        val stockIds: ArrayList<String> = ArrayList()
        for (stock in stocks) {
            stockIds.add(stock.id)
        }
        StockQuoteLandActivity.startActivity(this, stockIds, currentIndex, false)
    }
    //endregion 屏幕自动横屏，

    /**
     * Fragment 已处理返回键时不再交给系统
     */
    override fun onBackPressed() {
        // With no fragment, the back press always goes to the system.
        val handleBackPress =
            if (stockDetailFragment == null) false else stockDetailFragment!!.canSwipeBack()
        if (!handleBackPress) {
            super.onBackPressed()
        }
    }

    /**
     * Obtained on first access and scoped to this activity, so it outlives configuration changes.
     */
    private val mTimeShareModel: TimeShareModel by lazy {
        ViewModelProvider(
            this@StockDetailActivity
        ).get(TimeShareModel::class.java)
    }
    /**
     * Built on first access. Dismissing posts null to timeShareData, so the write works from any
     * thread. A date check sets klineData synchronously to the view's index, so it must run on the
     * main thread.
     */
    private val mTimeShareView: TimeShareView by lazy {
        val view = TimeShareView(this@StockDetailActivity)
        view.dismissCallback = OnCommonCallback {
            mTimeShareModel.timeShareData.postValue(
                null
            )
        }
        view.dateCheckCallback = OnCommonCallback {
            mTimeShareModel.klineData.setValue(
                view.index
            )
        }
        view
    }

    /**
     * Reading mTimeShareView here builds the view if it does not exist yet.
     */
    fun dismissTimeSharing() {
        if (mTimeShareView.isShown) {
            mTimeShareView.dismiss()
        }
    }

    /**
     * Uses the same keys as startDetailList, plus key_grey_type, which falls back to 1 when no
     * fragment exists.
     */
    fun getIntentExtras(): Bundle {
        val bundle = Bundle()
        val stockIds: MutableList<String> = ArrayList()
        stocks.forEach{
            val one:Stock?  = it;
            one?.id?.let { it1 -> stockIds.add(it1) }
        }
        bundle.putStringArrayList("key_stocks", ArrayList(stockIds))
        bundle.putInt("key_position", currentIndex)
        bundle.putInt("key_grey_type", stockDetailFragment?.greyPageType ?: 1)
        return bundle
    }

    /**
     * When the bottom capture returns null, only the fragment area is returned. Otherwise the
     * bottom bar is stacked below it.
     */
    fun snapshot(): Bitmap? {
        val snapshotTools = SingleManager.getSnapshotTools()
        val topBitmap = snapshotTools.snapshot(mViewBinding.stockFragmentContainer)
        val botBitmap = snapshotTools.snapshot(stockBottomView)
        return if (botBitmap == null) {
            topBitmap
        } else snapshotTools.concatBitmapVertical(topBitmap, botBitmap)
    }

    /**
     * A null or empty list hides the marquee. A non-empty list inflates the stub first, so
     * notificationBar is set before the data arrives.
     */
    fun setNoticeData(notices: List<NotificationBar.MarqueeItem>?) {
        if (notices == null || notices.isEmpty()) {
            notificationBar?.dismissMarqueeNotification()
            return
        }
        noticeViewStub.setVisibility(View.VISIBLE)
        notificationBar?.setMarqueeDataList(notices)
        notificationBar?.showMarqueeNotification()
    }

    /**
     * The first VISIBLE inflates the bottom bar and runs its inflate listener. Later calls change
     * the visibility of the inflated bar.
     */
    fun setBottomViewVisibility(visible: Boolean) {
        bottomBarViewStub.setVisibility(
            if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
    }

    /**
     * Once the user info and quote refresh finishes, the shown stock's fragment is rebuilt and the
     * time-share view is hidden. force is passed through unchanged.
     */
    fun refreshQuotePermission(force: Boolean) {
        UserUtil.refreshUserInfoAndQuote(
            this, force, bindToLifecycle<Any>(),
            Consumer<Any> { toggleStock(currentIndex, fromUser = false, smoothSwitch = true) })
    }
}
