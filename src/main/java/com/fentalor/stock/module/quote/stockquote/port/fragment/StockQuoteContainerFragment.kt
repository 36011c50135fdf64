/*
 * Hosts one quote fragment and chooses between a traditional and a standard layout for it. The
 * stock comes from a StockDetailViewModel shared with the parent fragment. The child is placed
 * when the base view is initialised. It is swapped again, after a toast naming the selected style,
 * whenever a QuoteStyleChangedEvent arrives on the main thread.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentStockQuoteContainerBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.Organization
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.utils.SharedPrefsUtils
import com.yx.quote.domainmodel.model.Stock
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import event.QuoteStyleChangedEvent
import stocktype.StockTypeUtil

class StockQuoteContainerFragment : BaseBindFragment<FragmentStockQuoteContainerBinding>() {
    private var quoteFragment: BaseQuoteFragment<*>? = null
    private lateinit var viewModel: StockDetailViewModel

    private fun initViewModel() {
        // Scoped to the parent so both read the same stock. The cast throws if the parent is null
        // or not a ViewModelStoreOwner.
        viewModel = ViewModelProvider(
            parentFragment as ViewModelStoreOwner
        ).get(
            StockDetailViewModel::class.java
        )
    }


    private fun replaceQuoteFragment() {
        // Index stocks force 1 and plates force 2, overriding the argument. The index check comes
        // first, so a stock that is both gets 1.
        var constituentType = arguments?.getInt("constituentType") ?: 0
        if (viewModel.stock.isIndexStock) {
            constituentType = 1
        } else if (viewModel.stock.isPlate) {
            constituentType = 2
        }
        quoteFragment = createQuoteFragment(
            viewModel.stock,
            arguments?.getInt("key_grey_type", 1) ?: 1,
            constituentType
        )

        // Replacing under one tag keeps a single child. The commit runs synchronously and does not
        // throw once state is saved.
        childFragmentManager.beginTransaction().replace(R.id.container, quoteFragment!!, "grey_tag")
            .commitNowAllowingStateLoss()
    }


    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        replaceQuoteFragment()
    }

    fun getDefaultType(): Int {
        return 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModel must be assigned before super.onCreate and before any event can trigger
        // replaceQuoteFragment.
        initViewModel()
        super.onCreate(savedInstanceState)
        // Events are observed on the main thread, where the synchronous fragment commit must run.
        SingleManager.getRxBus().toAutoLifecycleObservable(
            this,
            QuoteStyleChangedEvent::class.java
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<QuoteStyleChangedEvent>() {
                override fun onNext(t: QuoteStyleChangedEvent) {
                    super.onNext(t)
                    // The preference has already changed here. True shows the traditional-style
                    // text. When it is unset, it defaults to true except for the two FUCHANG app
                    // types.
                    Tip.showShortToast(ResourceUtils.getString(if (SharedPrefsUtils.getTools().getBoolean("key_user_quote_type", Global.getAppType() !in arrayOf(Organization.FUCHANG.appType, Organization.FUCHANG_HS.appType))) R.string.quote_style_to_traditional else R.string.quote_style_to_standard))
                    replaceQuoteFragment()
                }

            })
    }

    companion object {

        fun createQuoteFragment(stock: Stock, greyType: Int?, constituentType: Int): BaseQuoteFragment<*> {
            // Without this feature the preference is never read, and the standard fragment is
            // returned.
            val isClassicsSupported = SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_CLASSICS_QUOTE)
            // The traditional layout is only used for plain HK stocks when the classic style is enabled
            val isUseOldQuoteStyle = if (isClassicsSupported) SharedPrefsUtils.getTools()
                    .getBoolean("key_user_quote_type", Global.getAppType() !in arrayOf(Organization.FUCHANG.appType, Organization.FUCHANG_HS.appType)) else false
            // Example: with the feature and preference on, a plain HK stock gets the traditional
            // fragment, which takes no greyType or constituentType. Plates, grey-flagged or
            // type-excluded HK stocks, and any non-HK stock get StockQuoteFragment.
            if (isUseOldQuoteStyle && stock.isHKStock && !StockTypeUtil.isStockTypeExcluded(stock) && !stock.isPlate && !stock.isGrey_flag) {
                return StockTraditionalQuoteFragment.newInstance()
            }
            return StockQuoteFragment.newInstance(greyType, constituentType)
        }

        fun newInstance(
            greyType: Int? = null,
            constituentType: Int? = 0
        ): StockQuoteContainerFragment {
            val args = Bundle()
            // Null arguments are stored as 1 and 0, the same defaults replaceQuoteFragment falls
            // back to.
            args.putInt("key_grey_type", greyType ?: 1)
            args.putInt("constituentType", constituentType ?: 0)
            val fragment = StockQuoteContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
