/*
 * Shows a bottom sheet where the user picks any number of industries for one market, with a search
 * box and a letter side bar for jumping through the list. The list is shown from the cached
 * response first. A version-checked request then merges any newer market sections into that
 * response, saves it and rebuilds the list. allIndustries holds every industry of the market, and
 * filteredIndustries holds the visible subset, which the adapter and the header decoration share.
 * selectedIndustries is kept apart from both, so choices survive searching. onCreateView must
 * assign binding before onViewCreated runs initViews, which starts the fetch.
 */
package com.fentalor.stock.module.quote.stockpicker.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fentalor.stock.databinding.DialogIndustrySelectBinding
import com.fentalor.stock.model.storage.sharedpreferences.NewsCache
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader
import com.fentalor.stock.module.quote.monitor.api.bean.Industry
import com.fentalor.stock.module.quote.monitor.api.response.IndusTryListResponse
import com.fentalor.stock.module.quote.stockpicker.IndustryHeaderDecoration
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.SlimInjector
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.UIUtil
import observer.ResponseObserver
import java.util.Locale

/**
 * 所属行业选择
 */
class IndustrySelectDialog : BaseBottomSheetDialogFragment() {
    /**
     * Chosen industries, seeded from the arguments and toggled by row clicks; membership depends
     * on Industry's equals and hashCode, so duplicates collapse.
     */
    private val selectedIndustries: HashSet<Industry> = HashSet()
    /**
     * Every industry of the current market and app language, replaced in place on each refresh.
     */
    private val allIndustries: MutableList<Industry> = ArrayList()
    /**
     * The same list instance goes to IndustryHeaderDecoration and to the adapter, so it is only
     * cleared and refilled, never reassigned.
     */
    private val filteredIndustries: MutableList<Industry> = ArrayList()
    private var adapter: SlimAdapter? = null
    private lateinit var binding: DialogIndustrySelectBinding
    /**
     * Stays "hk" unless the arguments carry a non-empty KEY_MARKET; it is passed to
     * getIndustriesByMarket.
     */
    private var market: String = "hk"
    private var loader = MonitorLoader()
    /**
     * Holds every language and market, coming either from the cache or from the merged network
     * result.
     */
    private var industryResponse: IndusTryListResponse? = null
    private var selectionCallback: ((List<Industry>) -> Unit)? = null

    companion object

    /**
     * Position of the side bar's last jump; vibration fires only when a new letter lands on a
     * different position, and since it starts at 0, a first jump to position 0 does not vibrate.
     */
    private var lastHighlightIndex = 0
    private fun initViews() {
        arguments?.getString("KEY_MARKET")?.let {
            if (it.isNotEmpty()) {
                market = it
            }
        }
        arguments?.getParcelableArrayList<Industry>("KEY_INDUSTRY_CODE")?.let {
            selectedIndustries.addAll(it)
        }
        binding.confirmButton.setOnClickListener {
            // toList hands the callback a snapshot, so toggles made after confirming do not reach
            // it.
            selectionCallback?.invoke(selectedIndustries.toList())
            dismiss()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(
            IndustryHeaderDecoration(context, filteredIndustries)
        )
        val layoutParams = binding.recyclerView.layoutParams
        // The list height is fixed at 60% of the window height, so a 2000 px window gives a 1200
        // px list.
        layoutParams.height = (UIUtil.getWindowScreenHeight(context) * 0.6).toInt()
        binding.recyclerView.layoutParams = layoutParams

        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }

        adapter = SlimAdapter.create().register<Industry>(
            com.fentalor.stock.R.layout.item_industry_select,
            object : SlimInjector<Industry> {
                override fun onInject(data: Industry, injector: IViewInjector) {
                    injector.text(com.fentalor.stock.R.id.area_code_tv, data.name)
                    // The icon reflects set membership at bind time, which is why every toggle
                    // redraws all rows.
                    injector.image(
                        com.fentalor.stock.R.id.state_iv,
                        if (selectedIndustries.contains(data)) com.fentalor.stock.R.drawable.selected else com.fentalor.stock.R.drawable.rb_unchoose
                    )
                    injector.clicked(com.fentalor.stock.R.id.item_view) {
                        // add returns false when the industry is already present, so one click
                        // adds an absent item and removes a present one.
                        if (!selectedIndustries.add(data)) {
                            selectedIndustries.remove(data)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }

            }).attachTo(binding.recyclerView)

        // Scans the visible list in order for the first industry whose pinyinFirst starts with the
        // tapped letter, ignoring case, and scrolls it to the top; index counts positions, so a
        // first match at the fifth row scrolls to 4. If no industry matches, nothing happens.
        binding.sideBarView.setOnSelectIndexItemListener { str ->
            var index = 0
            for (model in filteredIndustries) {
                if (model.pinyinFirst.startsWith(
                        str, true
                    )
                ) {
                    val layoutManager = binding.recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(index, 0)
                        if (lastHighlightIndex != index) {
                            lastHighlightIndex = index
                            val vibrator =
                                context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                            vibrator?.let {
                                it.cancel()
                                it.vibrate(30)
                            }
                        }
                        // Leaves the listener after the first match, so later industries with the
                        // same letter are not considered.
                        return@setOnSelectIndexItemListener
                    }
                }
                index++
            }
        }


        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Rebuilds the visible list on every edit. Empty text restores all industries.
            // Otherwise an industry stays when its name contains the raw text (case-sensitive) or
            // its uppercased pinyin contains the uppercased text, so "hang" matches a pinyin of
            // "yinhang".
            override fun afterTextChanged(s: Editable?) {
                filteredIndustries.clear()
                if (TextUtils.isEmpty(s)) {
                    filteredIndustries.addAll(allIndustries)
                } else {
                    for (industry in allIndustries) {
                        val pinyin = industry.pinyin.uppercase(Locale.getDefault())
                        if (industry.name.contains(s.toString())
                            || pinyin.contains(s.toString().uppercase(Locale.getDefault()))
                        ) {
                            filteredIndustries.add(industry)
                        }
                    }
                }
                // The empty hint also shows when the text is cleared while allIndustries is still
                // empty.
                if (filteredIndustries.isEmpty()) {
                    binding.emptyText.visibility = View.VISIBLE
                } else {
                    binding.emptyText.visibility = View.GONE
                }
                adapter?.notifyDataSetChanged()
                // The clear icon shows only while there is text to clear.
                if (s == null || s.isEmpty()) {
                    binding.ivClear.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        // Tapping the field focuses it, moves the caret to the end and asks for the soft keyboard.
        binding.etSearch.setOnClickListener {
            binding.etSearch.requestFocus()
            binding.etSearch.setSelection(binding.etSearch.text.length)
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(binding.etSearch, 0)
        }


        // Runs last, so the adapter already exists when refreshIndustryList pushes data into it.
        fetchIndustries()

    }

    /**
     * Shows the cached list at once, then sends that cache's hs, hk and us versions for the app
     * language. Without a cache all three are 0, so any positive server version counts as newer.
     */
    fun fetchIndustries() {
        val cache = NewsCache.getIndustryListResponse()
        industryResponse = cache
        var hsVersion = 0
        var usVersion = 0
        var hkVersion = 0
        if (cache != null) {
            refreshIndustryList()
            // These versions come from the app-language section, while the check below reads the
            // server's cn section.
            hsVersion = cache.getIndustryLangByLangType(Global.getAppLangType())?.hs?.version ?: 0
            hkVersion = cache.getIndustryLangByLangType(Global.getAppLangType())?.hk?.version ?: 0
            usVersion = cache.getIndustryLangByLangType(Global.getAppLangType())?.us?.version ?: 0
        }
        loader.getIndusTryList(hsVersion, hkVersion, usVersion)
            .subscribe(object : ResponseObserver<BaseResponse<IndusTryListResponse>>() {
                override fun onNext(indusTryListResponseBaseResponse: BaseResponse<IndusTryListResponse>) {
                    super.onNext(indusTryListResponseBaseResponse)
                    // On failure the cached list stays on screen.
                    if (!indusTryListResponseBaseResponse.isSuccess()) {
                        return
                    }
                    val indusTryListResponse = indusTryListResponseBaseResponse.data
                    // Nothing changes unless at least one market's cn version is above the version
                    // that was sent.
                    if (indusTryListResponse != null && (indusTryListResponse.cn.hs.version > hsVersion
                                || indusTryListResponse.cn.hk.version > hkVersion || indusTryListResponse.cn.us.version > usVersion)
                    ) {
                        // Only markets whose version is newer replace the cached data
                        if (industryResponse == null) {
                            // With no cache, the whole server response is adopted as is.
                            industryResponse = indusTryListResponse
                        } else {
                            industryResponse?.let {
                                // For each market, a newer cn version replaces the cn, en and tc
                                // sections together, so the languages stay on the same version.
                                if (indusTryListResponse.cn.hs.version > hsVersion) {
                                    it.cn.hs = indusTryListResponse.cn.hs
                                    it.en.hs = indusTryListResponse.en.hs
                                    it.tc.hs = indusTryListResponse.tc.hs
                                }
                                if (indusTryListResponse.cn.us.version > usVersion) {
                                    it.cn.us = indusTryListResponse.cn.us
                                    it.en.us = indusTryListResponse.en.us
                                    it.tc.us = indusTryListResponse.tc.us
                                }
                                if (indusTryListResponse.cn.hk.version > hkVersion) {
                                    it.cn.hk = indusTryListResponse.cn.hk
                                    it.en.hk = indusTryListResponse.en.hk
                                    it.tc.hk = indusTryListResponse.tc.hk
                                }
                            }
                        }
                        // The merged response is saved before the list is rebuilt, so the next
                        // fetch sends the new versions.
                        NewsCache.saveIndustryListResponse(industryResponse)

                        refreshIndustryList()
                    }
                }
            })
    }

    /**
     * Rebuilds the lists for the app language and current market, reapplying the search text with
     * the same rule as the text watcher, so a refresh during a search keeps the filter. Does
     * nothing when there is no response or language section.
     */
    fun refreshIndustryList() {
        industryResponse?.getIndustryLangByLangType(Global.getAppLangType())?.let {
            val indusTrys = it.getIndustriesByMarket(market)
            Log.d("IndustrySelectDialog", "Industries = ${SingleManager.getGson().toJson(indusTrys)}")
            allIndustries.clear()
            filteredIndustries.clear()
            allIndustries.addAll(indusTrys)
            val query = binding.etSearch.text.toString()
            filteredIndustries.addAll(indusTrys.filter {
                query.isEmpty() || it.name.contains(query)
                        || it.pinyin.uppercase(Locale.getDefault()).contains(query.uppercase(Locale.getDefault()))
            })
            // With an empty query the hint is left as it was.
            if (query.isNotEmpty()) {
                binding.emptyText.visibility = if (filteredIndustries.isEmpty()) View.VISIBLE else View.GONE
            }
            // Hands the shared filtered list to the adapter for display.
            adapter?.updateData(filteredIndustries)
        }

    }

    /**
     * Should be set before confirm is tapped; a null callback makes confirm only dismiss.
     */
    fun setSelectionCallback(callback: ((List<Industry>) -> Unit)?) {
        this.selectionCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet is forced fully expanded, skips the collapsed state and cannot be
        // dragged.
        dialog.setOnShowListener {
            // R here is the Material library's R, which holds the bottom sheet container id.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isDraggable = false
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so initViews and both refresh paths would throw if run before this
        // assignment.
        binding = DialogIndustrySelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
