/*
 * Shows a stock's deal statistics, filtered by trade direction, session period and trade day, each
 * picked from a FilterPopup. Each pick writes into the DealParam shared through the
 * activity-scoped TickDealViewModel and then restarts the statistics watch, plus the exchange
 * watch for US stocks. A radio group switches between a price child fragment and an exchange child
 * fragment; it is visible only for US stocks when the user has full US quote access. Trade days
 * arrive from the view model, and each emission rebuilds the date popup.
 */
package com.fentalor.stock.module.quote.stockquote.tickanddeal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentDealStaticsBinding
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.base.BaseBindModelFragment
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.log.YXLog
import app.alert.DealDisableSort
import app.alert.DealParam

class DealStaticsFragment : BaseBindModelFragment<FragmentDealStaticsBinding, TickDealViewModel>() {

    /**
     * Built lazily on first click, so params is already assigned by then. Each direction index
     * maps to sort options to disable: index 1 disables 2 and 3, index 4 disables 1 and 2, and
     * index 0 or any unlisted index disables none.
     */
    private val directionPopup by lazy {
        val directionList = ResourceUtils.getStringArray3(R.array.deal_directions)
        FilterPopup(requireContext(), directionList.asList()) { index, item ->
            mViewBinding.spinnerDirection.text = item as String
            params.bidOrAskType = index
            // sort options to disable for the selected direction
            val disableList = when(index) {
                1 -> listOf(2, 3)
                2 -> listOf(1, 3)
                3 -> listOf(3)
                4 -> listOf(1, 2)
                else ->  listOf<Int>()
            }
            // A sortMode of 0 gives 1; any other sortMode gives 2.
            val netBuy = if(params.sortMode==0) 1 else 2
            mViewModel.realtimeLiveData.value = DealDisableSort(disableList, params.sortType, netBuy)
            refreshData()
        }
    }

    /**
     * Period labels and periodCodes are read by the same index, so each market's string array must
     * have an entry for every code: four for US and HK, three otherwise.
     */
    private val periodPopup by lazy {
        val periodList = when (mViewModel.stock.market) {
            "us" -> ResourceUtils.getStringArray3(R.array.deal_period_us)
            "hk" -> ResourceUtils.getStringArray3(R.array.deal_period_hk)
            else -> ResourceUtils.getStringArray3(R.array.deal_period_hs)
        }
        val periodCodes = when(mViewModel.stock.market) {
            "us", "hk" -> arrayOf(3, 0, 1, 2)
            else -> arrayOf(3, 0, 1)
        }
        FilterPopup(requireContext(), periodList.asList()) { index: Int, item: Any ->
            mViewBinding.spinnerPeriod.text = item as String
            params.marketTimeType = periodCodes[index]
            refreshData()
        }.apply {
            // Selects the first entry, then moves the selection to the entry whose code equals
            // params.marketTimeType. For example, code 1 on an HK stock selects periodList[2]. If
            // no code matches, the first entry stays selected.
            setSelectedItem(periodList[0])
            periodCodes.forEachIndexed { index, periodCode ->
                if (periodCode == params.marketTimeType) {
                    setSelectedItem(periodList[index])
                }
            }
        }
    }

    /**
     * Assigned in initBaseView from the view model, so changes here are seen by the view model's
     * watches.
     */
    private lateinit var params: DealParam

    companion object {
        fun newInstance(priceSubMode: Int): DealStaticsFragment {
            val args = Bundle()
            args.putInt("key_session_type", priceSubMode)
            val fragment = DealStaticsFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        params = mViewModel.dealStaticsParams
        arguments?.let {
            val sessionType = it.getInt("key_session_type")
            // Session type 1, 2 and 3 map to codes 0, 1 and 2. Any other value maps to 3,
            // including a missing key, which getInt reads as 0. With no arguments, the view
            // model's existing value is kept.
            params.marketTimeType = when(sessionType) {
                1 -> 0
                2 -> 1
                3 -> 2
                else -> 3
            }
        }

        if (mViewModel.stock.isUSStock() && SingleManager.getUserInfo().isAllUSQuoteAccess) {
            mViewBinding.dealStaticsGroup.visibility = View.VISIBLE
        } else {
            mViewBinding.dealStaticsGroup.visibility = View.GONE
        }
        // radio_price shows child 0; any other checked id shows child 1.
        mViewBinding.dealStaticsGroup.setOnCheckedChangeListener { groupView, checkId ->
            if (checkId == R.id.radio_price) {
                showChildFragment(0)
            } else {
                showChildFragment(1)
            }
        }
        // The price child is shown first, whether or not the group is visible.
        showChildFragment(0)

        initFilterViews()
    }

    override fun initViewModel(): TickDealViewModel {
        // Scoped to the activity, so every fragment in that activity gets the same view model and
        // DealParam.
        return ViewModelProvider((mActivity as FragmentActivity)).get(TickDealViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YXLog.d(TAG, "onViewCreated")
        mViewModel.loadStaticDays()
        // LiveData also delivers an already-loaded list when observation starts, so the call order
        // does not lose data.
        mViewModel.staticDaysLiveData.observe(viewLifecycleOwner) { dayList ->
            setupDateSpinner(dayList)
        }
    }

    private fun initFilterViews() {
        mViewBinding.spinnerDirection.text = ResourceUtils.getStringArray3(R.array.deal_directions)[0]
        mViewBinding.spinnerDirection.setOnClickListener { anchor -> directionPopup.showAsDropDown(anchor) }

        val periodList = when (mViewModel.stock.market) {
            "us" -> ResourceUtils.getStringArray3(R.array.deal_period_us)
            "hk" -> ResourceUtils.getStringArray3(R.array.deal_period_hk)
            else -> ResourceUtils.getStringArray3(R.array.deal_period_hs)
        }
        // The label starts at the market's first period; periodPopup computes its own selection
        // when it is created.
        mViewBinding.spinnerPeriod.text = periodList[0]
        mViewBinding.spinnerPeriod.setOnClickListener { anchor -> periodPopup.showAsDropDown(anchor) }
    }

    /**
     * Each day is printed as digits and parsed with the 17-character yyyyMMddHHmmssSSS pattern,
     * then reformatted as yyyy-MM-dd. yyyyMMddList keeps the same order as dayList.
     */
    private fun setupDateSpinner(dayList: List<Long>) {
        val yyyyMMddList = arrayListOf<String>()
        dayList.forEach { item ->
            val yyyyMMddHHmm =
                item.toLong().toString()
            val yyyyMMdd = DateUtil.changeDateFormat(yyyyMMddHHmm, "yyyyMMddHHmmssSSS", "yyyy-MM-dd")
            yyyyMMddList.add(yyyyMMdd)
        }
        val datePopup = FilterPopup(requireContext(), yyyyMMddList) { index: Int, item: Any ->
            mViewBinding.spinnerDate.text = item as String
            // The raw Long, not the formatted label, is what the filter stores.
            params.tradeDay = dayList[index]
            refreshData()
        }.apply {
            // An empty day list leaves nothing selected.
            yyyyMMddList.firstOrNull()?.let { setSelectedItem(it) }
        }
        mViewBinding.spinnerDate.text = yyyyMMddList.firstOrNull() ?: ""
        // Replacing the listener drops the popup built for the previous emission.
        mViewBinding.spinnerDate.setOnClickListener { view -> datePopup.showAsDropDown(view) }
    }

    private fun refreshData() {
        if (mViewModel.stock.isUSStock()) {
            mViewModel.startExchangeWatch();
        }

        mViewModel.startDealStaticsWatch()
    }

    /**
     * Hides every child, then shows the one with the position's tag, or adds it if absent, so a
     * child keeps its state across switches. commitNow runs synchronously, so the next call sees
     * the added child. Allowing state loss lets the commit run even after the state is saved.
     */
    private fun showChildFragment(position: Int) {
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val fragmentList = fragmentManager.fragments
        fragmentList.forEach {
            transaction.hide(it)
        }
        val fragmentTag = tagOf(position)
        val targetFragment = fragmentManager.findFragmentByTag(fragmentTag)
        if (targetFragment != null) {
            transaction.show(targetFragment)
        } else {
            val fragment = createChildFragment(position)
            transaction.add(R.id.content, fragment, fragmentTag)
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * Unknown positions fall back to the price fragment, and tagOf falls back to the same tag, so
     * lookups stay consistent.
     */
    private fun createChildFragment(position: Int): Fragment {
        return when(position) {
            0 -> DealStaticsPriceFragment.newInstance()
            1 -> DealStaticsExchangeFragment.newInstance()
            else -> DealStaticsPriceFragment.newInstance()
        }
    }

    private fun tagOf(position: Int): String {
        return when(position) {
            0 -> "statics_price"
            1 -> "statics_exchange"
            else -> "statics_price"
        }
    }
}
