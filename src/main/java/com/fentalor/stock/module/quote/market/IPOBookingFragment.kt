/*
 * Shows one list in which IPO booking rows sit above comment rows, each fed by a ViewModel scoped
 * to the activity. Other fragments of the same activity therefore get the same ViewModel
 * instances. Clicks from both adapters go to handleEvent, which opens a web page or a confirm
 * dialog depending on the event type. refreshData asks only the booking ViewModel to reload.
 */
package com.fentalor.stock.module.quote.market

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentIpocenterBookingBinding
import com.fentalor.stock.module.quote.market.adapter.IPOCenterBookingAdapter
import com.fentalor.stock.module.quote.market.adapter.IPOCenterCommentsAdapter
import com.fentalor.stock.module.quote.market.viewmodel.IPOBookingViewModel
import com.fentalor.stock.module.quote.market.viewmodel.IPOCenterViewModel
import com.fentalor.stock.module.quote.stockquote.port.fragment.Refreshable
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.base.BaseBindFragment

class IPOBookingFragment : BaseBindFragment<FragmentIpocenterBookingBinding>(), Refreshable {

    /**
     * Lazy, so requireActivity is first called after attachment rather than at construction.
     */
    private val bookingViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IPOBookingViewModel::class.java)
    }
    private val centerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IPOCenterViewModel::class.java)
    }
    /**
     * Both adapters are created with the fragment and route every click through handleEvent.
     */
    private val bookingAdapter =
        IPOCenterBookingAdapter().apply { setClickListener { handleEvent(it) } }
    private val commentsAdapter =
        IPOCenterCommentsAdapter().apply { setListener { handleEvent(it) } }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
     * doubled when it is recreated. ConcatAdapter places all booking items before all comment
     * items.
     */
    private fun observeData() {
        bookingViewModel.mergedLiveData.observe(viewLifecycleOwner) {
            bookingAdapter.setItems(it)
        }
        centerViewModel.liveData.observe(viewLifecycleOwner) {
            commentsAdapter.setItems(it as List<*>?)
        }
        val concatAdapter = ConcatAdapter(bookingAdapter, commentsAdapter)
        mViewBinding.recyclerView.adapter = concatAdapter
    }

    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        // A vertical linear list with a line_divider drawn between items.
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.recyclerView.addItemDecoration(
            SimpleListDividerDecorator(
                ResourceUtils.getDrawable(R.drawable.line_divider),
                false
            )
        )

        observeData()
    }

    override fun refreshData() {
        bookingViewModel.loadData()
    }

    /**
     * The binding is dropped after the base teardown; any code that touches mViewBinding after
     * this point must handle null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared after the base detach so the fragment no longer refers to the activity.
        mActivity = null
    }

    private fun handleEvent(event: Any?) {
        when (event) {
            is IPOBookingViewModel.MarginBooking -> {
                // A MarginBooking without a jumpUrl is ignored; ECMBooking and CommentsStock pass
                // their url straight through.
                val url = event.jumpUrl ?: return
                CommonWebViewActivity.start(context, "", url)
            }

            is IPOBookingViewModel.ECMBooking -> {
                CommonWebViewActivity.start(context, "", event.jumpUrl)
            }

            is IPOBookingViewModel.ECMHelp -> {
                // ECMHelp shows its tip in a confirm dialog with no title, setting only the
                // determine button text; events of any other type fall through the when and do
                // nothing.
                Tip.showConfirmDialog(
                    requireActivity(),
                    "",
                    event.tip,
                    ResourceUtils.getString(R.string.determine),
                    null,
                    "",
                    null,
                    true
                )
            }

            is IPOCenterViewModel.CommentsStock -> {
                CommonWebViewActivity.start(context, "", event.jumpUrl)
            }
        }
    }

}
