/*
 * Shows a landscape chart for one stock from a list, swapping in a crypto or a regular detail
 * fragment as the user steps through the list with the previous and next buttons. initBaseData
 * builds the list and the start position from intent extras. initBaseView shows the first fragment
 * and wires the buttons. onResume and onPause turn on and off an orientation listener that closes
 * the page when the device turns from landscape to portrait. On finish, the shown fragment's chart
 * tab and index and the final position are posted on the RxBus.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityStockDetailLandCryptosBinding
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClick
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock
import event.ChartChangedEvent
import event.StockPageChangedEvent

class StockDetailLandActivity : BaseBindActivity<ActivityStockDetailLandCryptosBinding>() {

    /**
     * Stocks the user can step through; toggleStock indexes into it with wraparound, and it stays
     * empty when neither key_stocks nor key_stock yields a stock.
     */
    private val mStocks = arrayListOf<Stock>()

    /**
     * Id of the stock the page opened on, sent in StockPageChangedEvent on finish.
     */
    private var mFormStockId: String? = null
    private var mCurrentPosition = 0
    private var mIsLandSource = false
    private var mStock: Stock? = null
    private var mUsGearType = -1
    /**
     * Fragment currently shown; finish reads its chart state before posting ChartChangedEvent.
     */
    private var mCurrentView: IDetailLandView? = null
    /**
     * True while the pre/next layout is hidden (see setPreNextLayoutVisibility); the orientation
     * listener ignores readings meanwhile.
     */
    private var drawing = false
    /**
     * Starts at 0, which is neither portrait nor landscape, so the first reading is only recorded
     * and can never close the page.
     */
    private var lastOrientation = 0

    private lateinit var mOrientationEventListener: OrientationEventListener

    private fun initOrientationListener() {
        // The page closes only on a landscape reading followed by a portrait one, e.g. 90 then
        // 180; a lone portrait reading just updates lastOrientation.
        mOrientationEventListener = object : OrientationEventListener(this) {
            override fun onOrientationChanged(orientation: Int) {
                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies close to flat.
                if (orientation == -1 || drawing) {
                    return
                }
                //根据划分的角度范围，得到当前屏幕方向为竖屏（幅度45）还是横屏
                val currentOrientation = if (orientation <= 45 || (orientation in 136..225 || orientation in 316..359)) //竖屏
                    // 0-45, 136-225 and 316-359 count as portrait, so 180 is portrait while 90 or
                    // 270 is landscape.
                    Configuration.ORIENTATION_PORTRAIT
                else  //横屏
                    Configuration.ORIENTATION_LANDSCAPE
                // Stays true when the setting cannot be read, so the check below still runs
                var isAutoRotateOn = true
                try {
                    //是否开了自动旋转屏
                    isAutoRotateOn =
                        Settings.System.getInt(contentResolver, "accelerometer_rotation") == 1
                } catch (e: Settings.SettingNotFoundException) {
                    YXLog.e(TAG, e)
                } finally {
                    if (isAutoRotateOn) {
                        if (!isFinishing && lastOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                                YXLog.d(TAG, "横屏切竖屏:orientation=$orientation")
                                // Disabled before finish so further sensor callbacks cannot
                                // trigger finish again while the page closes.
                                mOrientationEventListener.disable()
                                finish()
                            }
                        }
                    }
                    // Kept in finally so the last orientation is recorded whether or not the
                    // setting could be read.
                    lastOrientation = currentOrientation
                }
            }
        }
    }

    /**
     * Any negative position becomes the last index and larger ones wrap by modulo: with 3 stocks,
     * -1 becomes 2 and 3 becomes 0. The wrapped index is stored back in mCurrentPosition, so the
     * click handlers keep counting from a valid index.
     */
    private fun toggleStock(position: Int, showToast: Boolean = true) {
        if (mStocks.isEmpty()) {
            return
        }
        var i = position
        i = if (i < 0) mStocks.size - 1 else i % mStocks.size

        if (i < 0 || i >= mStocks.size) {
            return
        }
        mCurrentPosition = i

        val stock = mStocks[i]
        val stockDetailLandFragment: BaseBindFragment<*>

        // Crypto coins get CryptosDetailLandFragment and all other stocks StockDetailLandFragment;
        // both are IDetailLandView, which finish relies on.
        if (stock.isCryptosCoin) {
            val landFragment = CryptosDetailLandFragment()
            mCurrentView = landFragment
            stockDetailLandFragment = landFragment
        } else {
            val landFragment = StockDetailLandFragment()
            mCurrentView = landFragment
            stockDetailLandFragment = landFragment
        }

        // key_open_draw is copied from the launching intent, so each replacement fragment gets the
        // same value, defaulting to false.
        val bundle = Bundle().apply {
            putString("KEY_MARKET", stock.market)
            putString("KEY_CODE", stock.code)
            putInt("KEY_INDEX", i)
            putInt("key_us_gear_type", mUsGearType)
            putBoolean(
                "key_open_draw",
                intent?.getBooleanExtra("key_open_draw", false) ?: false
            )
        }

        stockDetailLandFragment.initialization(bundle)
        // commitNowAllowingStateLoss runs the replace synchronously, so the new fragment is
        // attached before toggleStock returns, and it does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.stock_fragment_container, stockDetailLandFragment)
            .commitNowAllowingStateLoss()

        // The toast appears only on the last stock of a list longer than one: with 3 stocks, index
        // 2 shows it; with 1 stock, index 0 does not.
        if (showToast && i > 0 && i == mStocks.size - 1) {
            Tip.showShortMessageRes(R.string.switched_last_stock)
        }
    }

    /**
     * super.finish() runs first. The events then carry the last shown fragment's chart tab and
     * index, and that fragment saves its K-line config and resets chip distribution.
     */
    override fun finish() {
        super.finish()
        mCurrentView?.let {
            SingleManager.getRxBus().post(ChartChangedEvent(it.chartTab, it.tsIndex))
            it.saveKlineConfig()
            it.resetChipDistribution()
        }
        SingleManager.getRxBus().post(StockPageChangedEvent(mCurrentPosition, mFormStockId))
    }

    override fun initBaseData() {
        super.initBaseData()
        // Ids for which Stock.newStock returns null are skipped, so key_position indexes the
        // filtered list and is reset to 0 when it falls outside it.
        val ids = intent.getStringArrayListExtra("key_stocks")
        if (!ids.isNullOrEmpty()) {
            mStocks.clear()
            ids.forEach { id ->
                mStocks.add(Stock.newStock(id) ?: return@forEach)
            }
            mCurrentPosition = intent.getIntExtra("key_position", 0)
            mIsLandSource = intent.getBooleanExtra("key_source", true)
        }

        if (mStocks.isNotEmpty()) {
            if (mCurrentPosition < 0 || mCurrentPosition >= mStocks.size) {
                mCurrentPosition = 0
            }
            mStock = mStocks[mCurrentPosition]
        } else {
            // Without a list, a single stock passed as key_stock becomes the only entry.
            mStock = intent.getParcelableExtra("key_stock")
            if (mStock != null) {
                mStocks.clear()
                mStocks.add(mStock ?: return)
            }
        }

        mUsGearType = intent.getIntExtra(
            "key_us_gear_type", -1
        )

        // Falls back to hk 00700 when no extra gives a stock; mFormStockId is then taken from it.
        if (mStock == null) {
            mStock = Stock.newStock("hk", "00700")
        }
        mFormStockId = mStock?.id
    }

    override fun initBaseView() {
        super.initBaseView()
        // No toast on first display, even when the start position is the last stock.
        toggleStock(mCurrentPosition, false)

        // With one stock, stepping would wrap to the same stock, so both buttons are hidden.
        if (mStocks.size <= 1) {
            mViewBinding.preText.visibility = View.GONE
            mViewBinding.nextText.visibility = View.GONE
        }

        ResourceUtils.setRightDrawableRes(
            this,
            mViewBinding.preText,
            R.drawable.ic_arrow_pre,
            UIUtil.dip2px(20f),
            UIUtil.dip2px(20f)
        )
        ResourceUtils.setRightDrawableRes(
            this,
            mViewBinding.nextText,
            R.drawable.ic_arrow_next,
            UIUtil.dip2px(20f),
            UIUtil.dip2px(20f)
        )

        mViewBinding.preText.setSafeClick {
            // From 0 this gives -1, which toggleStock wraps to the last index.
            mCurrentPosition--
            toggleStock(mCurrentPosition)
        }
        mViewBinding.nextText.setSafeClick {
            mCurrentPosition++
            toggleStock(mCurrentPosition)
        }
        mViewBinding.backIcon.setSafeClick { finish() }

        // The lateinit listener must exist before mDelayAutoRotateRunnable or onPause use it.
        initOrientationListener()
    }


    /**
     * Posted on backIcon 200 ms after onResume and removed in onPause, so the listener is only
     * enabled while resumed.
     */
    private val mDelayAutoRotateRunnable = Runnable {
        mOrientationEventListener.enable()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.backIcon.removeCallbacks(mDelayAutoRotateRunnable)
        mOrientationEventListener.disable()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.backIcon.postDelayed(mDelayAutoRotateRunnable, 200)
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * Hiding the layout sets drawing, which pauses the rotate-to-portrait close until the layout
     * is shown again.
     */
    fun setPreNextLayoutVisibility(visibility: Int) {
        mViewBinding.preNextLayout.visibility = visibility
        drawing = visibility != View.VISIBLE
    }

    /**
     * Every overload ends in an intent carrying KEY_QUOTE_PORT and key_open_draw; the shorter
     * overloads pass false for quotePort, openDraw and isLandSource.
     */
    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            stock: Stock?
        ) {
            startActivity(context, stock, false)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            stock: Stock?,
            quotePort: Boolean,
            openDraw: Boolean = false
        ) {
            // A null stock starts nothing.
            stock ?: return

            val intent = Intent(context, StockDetailLandActivity::class.java)
            intent.putExtra("key_stock", stock)
            intent.putExtra("KEY_QUOTE_PORT", quotePort)
            intent.putExtra("key_open_draw", openDraw)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            ids: ArrayList<String>?,
            position: Int
        ) {
            startActivity(context, ids, position, false)
        }

        /**
         * ids may be null; initBaseData then finds no list and looks for key_stock, which this
         * path never sets.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            ids: ArrayList<String>?,
            position: Int,
            isLandSource: Boolean
        ) {
            val bundle = Bundle()
            bundle.putStringArrayList("key_stocks", ids)
            bundle.putInt("key_position", position)
            bundle.putBoolean("key_source", isLandSource)
            startActivity(context, bundle)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            bundle: Bundle
        ) {
            startActivity(context, bundle, false)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            bundle: Bundle,
            quotePort: Boolean,
            openDraw: Boolean = false
        ) {
            val intent = Intent(context, StockDetailLandActivity::class.java)
            intent.putExtras(bundle)
            intent.putExtra("KEY_QUOTE_PORT", quotePort)
            intent.putExtra("key_open_draw", openDraw)
            context.startActivity(intent)
        }
    }

}
