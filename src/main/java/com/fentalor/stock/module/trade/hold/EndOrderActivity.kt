/*
 * Shows a filterable, paged list of daily and monthly account statements and opens a chosen
 * statement as a PDF, downloading it first if it is not already in the local settle folder.
 * initBaseData fills the account-type and cycle option lists and sets today. initBaseView then
 * wires the views, builds the pickers from those lists, registers the list observer and sends the
 * first request. Every filter change, retry, refresh or load-more ends in requestRecords, which
 * sends the shared fields accountType, queryMode, settleType, startTime, endTime and pageNo.
 * Results come back through the view model's LiveData into appendRecords, which marks where each
 * month's group begins. Tapping a row either opens the cached file, downloads it with a COS client
 * and checks its MD5, or fetches it through the gateway.
 */
package com.fentalor.stock.module.trade.hold

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.BuildConfig
import com.fentalor.stock.R
import com.fentalor.stock.base.PdfActivity
import com.fentalor.stock.databinding.ActivityEndOrderBinding
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp.EndOrderRecordItem
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse
import com.fentalor.stock.module.trade.hold.TypeSelectPopup.TypeBean
import com.fentalor.stock.module.trade.hold.model.EndOrderModel
import com.fentalor.stock.module.trade.views.DateFilterPopup
import com.fentalor.stock.module.trade.views.TickTitleDecoration
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.COSXMLDownloadTask
import com.tencent.cos.xml.utils.DigestUtils
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.Global
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.cos.CosManager
import com.yx.basic.utils.log.YXLog
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Registers itself as the click listener for the filter views and as the refresh layout's
 * listener, so onClick, onRefresh and onLoadMore all lead into the same reloadRecords and
 * requestRecords path.
 */
class EndOrderActivity : BaseBindActivity<ActivityEndOrderBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {

    /** 账单周期筛选（0-全部，1-日结，2-月结） */
    var queryMode = 0

    /**
     * Options for the account-type picker, filled by initAccountList with values 1 to 4; the first
     * entry (value 1) matches the initial accountType.
     */
    private val accountList: ArrayList<TypeBean> = ArrayList()
    /**
     * Options for the cycle picker, filled by initDeadlineList with values 0, 1 and 2; the first
     * entry (value 0) matches the initial queryMode.
     */
    private val deadlineList: ArrayList<TypeBean> = ArrayList()
    /**
     * The same list instance backs the adapter and the TickTitleDecoration, and appendRecords is
     * the only code that changes it. It is cleared only when page 1 returns a non-empty list.
     */
    private val recordList: MutableList<EndOrderRecordItem?> = ArrayList()

    /** 帐目类型，取值见 initAccountList */
    var accountType = 1

    /** 日期筛选项，9 表示自定义日期 */
    var settleType = 1
    /**
     * One-based page index. reloadRecords resets it to 1 or increments it, and appendRecords uses
     * it to choose between replacing the list and appending to it.
     */
    private var pageNo = 1
    /**
     * Sent unchanged with every page request.
     */
    private val pageSize = 15
    /**
     * Local cache folder for statement PDFs; openRecord's cache check and checkFileMd5 both
     * resolve file names against this folder.
     */
    private val settleDir: File = File(SETTLE_DIR_PATH)

    /**
     * Both pickers are created once in initPickers; until then the safe calls in onClick do
     * nothing.
     */
    private var accountPicker: TypeSelectPopup? = null
    private var deadlinePicker: TypeSelectPopup? = null

    private var adapter: SlimAdapter? = null
    /**
     * Passed to CosManager as the download folder, so a COS download lands at the same
     * File(settleDirPath, fileName) that openRecord checks.
     */
    private val settleDirPath: String by lazy { settleDir.absolutePath }

    // COS 默认 bucket 和 region
    private val defaultBucket: String by lazy { BuildConfig.COS_DEFAULT_BUCKET }
    /**
     * These defaults are read only by extractBucket and extractRegion, when the cosUrl is empty or
     * does not match their patterns.
     */
    private val defaultRegion: String by lazy { BuildConfig.COS_DEFAULT_REGION }
    /**
     * Scoped to this activity. requestRecords calls endOrder on it, and initRecyclerView observes
     * its result LiveData, where a null value is treated as a failed request.
     */
    val viewModel: EndOrderModel by lazy { ViewModelProvider(this).get(EndOrderModel::class.java) }

    /**
     * Holds the CosManager of the most recent COS download; each download replaces it.
     */
    private var cosManager: CosManager? = null

    /**
     * Epoch milliseconds of the custom date range; 0 means no custom range. Both are reset to 0
     * when a quick date option is picked, or when choosing the monthly cycle forces settleType
     * back to 1.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    /**
     * A yyyyMMdd string set in initAccountList and passed to the date popup as a picker range
     * bound.
     */
    private var today: String? = null

    /**
     * Lets through only responses whose isSuccess is true, so the subscriber never sees a failed
     * config response.
     */
    private object SuccessPredicateHolder : Predicate<BaseResponse<SystemConfigResponse>> {
        override fun test(t: BaseResponse<SystemConfigResponse>): Boolean {
            return t.isSuccess
        }
    }

    /**
     * Swallows errors from the config request; in that case the message entry is never set up.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }

    /**
     * Fills both option lists; initAccountList also sets today, which showDateFilter reads later.
     */
    override fun initBaseData() {
        super.initBaseData()
        initAccountList() //初始化帐目类型列表
        initDeadlineList() //初始化帐目周期列表
    }

    /**
     * Pickers are built from the lists filled in initBaseData. The observer and adapter are set up
     * in initRecyclerView before requestRecords sends the first page request.
     */
    override fun initBaseView() {
        super.initBaseView()
        initSettingsAndConfig()
        initPickers()
        initRecyclerView()
        requestRecords() //请求帐目数据接口
    }

    /**
     * Rebuilt from scratch on every showDateFilter call.
     */
    private var dateFilterPopup: DateFilterPopup? = null

    /**
     * 显示日期筛选弹窗
     * 包含快捷选项和自定义日期选择
     * 最大选择范围为180天
     */
    private fun showDateFilter() {
        // The confirm callback forwards to onDateFilterConfirm, which treats a non-null label as a
        // quick option and a null label as a custom range carried in the two dates. The picker
        // limits the range to 180 days.
        val builder = DateFilterPopup.Builder(this as Context)
            .setContainerBackground(R.color.colorForeground)
            // 设置标题
            .setTitle(
                ResourceUtils.getString(R.string.time_select_text),
                16f,
                R.color.dark_default_text_color,
                true
            )
            // 设置快捷选项
            .setQuickItems(
                3,
                mutableListOf(*resources.getStringArray(R.array.end_order_date_filter))
            )
            // 设置快捷选项样式
            .setQuickItemStyle(
                R.color.selector_color_text_focus_state,
                14f,
                R.drawable.selector_order_select_tv
            )
            // 设置自定义标题
            .setDiyTitle(
                getString(R.string.diy),
                16f,
                R.color.dark_default_text_color,
                true
            )
            // 设置tips
            .setTips(
                getString(R.string.end_order_date_filter_tips),
                12f,
                R.color.textColorSecond
            )
            .setDateStyle(
                14f,
                R.color.selector_color_text_focus_state,
                R.drawable.selector_order_select_tv
            )
            .setDateUnit(ResourceUtils.getString(R.string.date))
            .setMaxRangeDays(180L, TimeUnit.DAYS)
            .setPickItemStyle(
                16f,
                R.color.selector_textcolor_date_dark,
                1,
                ResourceUtils.getColor(R.color.dividerColor)
            )
            // 设置底部按钮
            .setCancelButton(
                getString(R.string.cancel),
                16f,
                R.color.textColorSecond,
                R.drawable.shape_btn_negative
            )
            .setConfirmButton(
                getString(R.string.confirm),
                16f,
                R.color.white,
                R.drawable.shape_btn_positive
            ) { index, label, startDate, endDate ->
                onDateFilterConfirm(index, label, startDate, endDate)
            }

        // The picker range is given today's yyyyMMdd string. applySelection then restores the
        // current settleType and the last custom dates, and the popup opens 1dp below
        // tvSettleDate.
        dateFilterPopup = builder.build()
        dateFilterPopup?.setDatePickerRange(null, today, false)

        dateFilterPopup?.applySelection(settleType, startDate, endDate)
            ?.showAsDropDown(mViewBinding.tvSettleDate, 0, UIUtil.dip2px(1f))
    }

    /**
     * For a quick option, work is done only when the index differs from settleType: it clears the
     * custom millis, relabels the view and reloads page 1, so picking the same option again only
     * restyles. For a custom range it sets settleType 9 and always reloads. The final restyle
     * passes specRight false, so settleType 1 shows as unselected and any other value, 9 included,
     * shows as highlighted.
     */
    private fun onDateFilterConfirm(
        selectedIndex: Int,
        selectedItem: String?,
        startDate: Date?,
        endDate: Date?
    ) {
        if (selectedItem != null) {
            // 快捷选项选中
            if (settleType != selectedIndex) {
                settleType = selectedIndex
                startTime = 0L
                endTime = 0L
                // The label comes from StockAccountUtils.getPeriodLabel for the new settleType.
                mViewBinding.tvSettleDate.text = StockAccountUtils.getPeriodLabel(settleType)
                // 重新请求数据
                reloadRecords(true)
            }
        } else {
            // 自定义日期选中
            settleType = 9
            mViewBinding.tvSettleDate.text = ResourceUtils.getString(R.string.diy)
            // A null date leaves the previous millis value in place, while the Date field below is
            // still overwritten with null.
            if (startDate != null) {
                startTime = startDate.time
            }
            if (endDate != null) {
                endTime = endDate.time
            }
            // Kept only so the next showDateFilter can preselect them through applySelection;
            // requests use startTime and endTime.
            this.startDate = startDate
            this.endDate = endDate
            // 重新请求数据
            reloadRecords(true)
        }
        updateSelectedText(mViewBinding.tvSettleDate, settleType, false)
    }

    /**
     * Not cleared when a quick option is picked, so the popup can still show the last custom
     * range.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    /** 初始化设置相关和配置相关 */
    private fun initSettingsAndConfig() {
        // The settings icon, which opens EndOrderPasswordActivity, is added only when the
        // ORDER_STATEMENT_LANGUAGE feature is not supported.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.ORDER_STATEMENT_LANGUAGE)) {
            mViewBinding.titleBar.setRightLeftImg(R.drawable.icon_end_order_settings)
            mViewBinding.titleBar.rightLeftView.setOnClickListener {
                EndOrderPasswordActivity.start(
                    this
                )
            }
        }
        mViewBinding.tvSettleAccount.setOnClickListener(this)
        mViewBinding.tvSettleDeadline.setOnClickListener(this)
        mViewBinding.tvSettleDate.setOnClickListener(this)
        mViewBinding.tvLookOrder.setOnClickListener(this)
        // INVISIBLE keeps its layout space, and its click listener (showLockDialog) stays
        // registered.
        mViewBinding.tvLookOrder.setVisibility(View.INVISIBLE)
        // Asks for the "statement-code" config, bound to the activity lifecycle. layoutMessage is
        // made visible and clickable only when pwdRuleTips is non-empty. The dialog shows the
        // warm-prompt text plus the rules, aligned to the start; otherwise layoutMessage keeps its
        // layout visibility.
        ConfigLoader().requestSystemConfig("statement-code")
            .compose(bindToLifecycle())
            .filter(SuccessPredicateHolder)
            .subscribe({ baseResponse ->
                val rules = baseResponse.data.pwdRuleTips
                //有提示语填充并显示
                if (rules?.isNotEmpty() == true) {
                    mViewBinding.layoutMessage.visibility = View.VISIBLE
                    mViewBinding.layoutMessage.setOnClickListener {
                        Tip.showFullDialog(
                            this,
                            "",
                            getString(R.string.warm_prompt2) + "\n" + rules,
                            ResourceUtils.getString(R.string.confirm),
                            null,
                            "",
                            null,
                            0,
                            true,
                            Gravity.START
                        )
                    }
                }
            }, IgnoreErrorConsumer)
    }

    /** 初始化帐目选择对象 */
    private fun initPickers() {
        // Selecting an account type updates the label and accountType, restyles with specRight
        // false so value 1 looks unselected, and reloads from page 1.
        accountPicker = TypeSelectPopup(
            this@EndOrderActivity,
            accountList
        ) { typeBean: TypeBean ->
            mViewBinding.tvSettleAccount.text = typeBean.name
            accountType = typeBean.typeValue
            updateSelectedText(
                mViewBinding.tvSettleAccount,
                typeBean.typeValue,
                false
            )
            reloadRecords(true)
        }
        // With specRight true, the cycle value 0 ("all") looks unselected and 1 or 2 look
        // highlighted.
        deadlinePicker = TypeSelectPopup(
            this@EndOrderActivity,
            deadlineList
        ) { typeBean: TypeBean ->
            mViewBinding.tvSettleDeadline.text = typeBean.name
            queryMode = typeBean.typeValue
            updateSelectedText(
                mViewBinding.tvSettleDeadline,
                typeBean.typeValue,
                true
            )
            // Picking monthly (2) while a custom range (9) is active resets the date filter.
            // Example: settleType 9 with both millis set becomes settleType 1 with both millis at
            // 0, and its label and style are updated before the reload.
            if (typeBean.typeValue == 2 && settleType == 9) {
                settleType = 1
                mViewBinding.tvSettleDate.text =
                    StockAccountUtils.getPeriodLabel(settleType)
                updateSelectedText(
                    mViewBinding.tvSettleDate,
                    settleType,
                    false
                )
                startTime = 0L
                endTime = 0L
            }
            reloadRecords(true)
        }
    }

    /** 打开帐目文件 */
    private fun openRecord(data: EndOrderRecordItem) {
        // A COS-type record (pathType "1") with no cosUrl is ignored silently.
        if (data.pathType == "1") {
            if (data.cosUrl.isNullOrEmpty()) {
                return  // 数据异常
            }
        }
        // The cache name combines the user uuid and the record id; for uuid 42 and id 7 it is
        // "42-7.pdf". Different users on the same device therefore get different files.
        val fileName =
            SingleManager.getUserInfo().uuid.toString() + "-" + data.id + ".pdf"
        val file = File(settleDirPath, fileName)
        // A cached file is opened without downloading or checking it again. Otherwise pathType "2"
        // uses the gateway, and "1" or any other value uses COS.
        if (file.exists()) {
            //直接打开文件
            PdfActivity.start(
                this,
                "",
                file.absolutePath
            )
        } else {
            // 判断是否需要走ftp下载
            if (data.pathType == "1") {
                // 使用COS客户端下载（带token的）
                downloadFromCos(file, data)
            } else if (data.pathType == "2") {
                // 使用ftp下载（网关的API下载）
                downloadByFtp(file, data)
            } else {
                // 默认使用COS客户端下载
                downloadFromCos(file, data)
            }
        }
    }

    /** 使用ftp下载（网关的API下载） */
    private fun downloadByFtp(file: File, data: EndOrderRecordItem) {
        // The response is observed on the io scheduler, so PdfWriteConsumer handles it off the
        // main thread. The error path moves to the UI thread to dismiss the loading view, show a
        // toast and delete any partly written file.
        Tip.showLoading(this)
        TradeLoader.get().downloadEndOrderByFtp(data.id)
            .compose(bindToLifecycle())
            .observeOn(Schedulers.io())
            .subscribe(
                PdfWriteConsumer(
                    file, this
                ),
                Consumer {
                    runOnUiThread {
                        Tip.dismissLoading()
                        Tip.showShortMessage(ResourceUtils.getString(R.string.download_file_error_tip))
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            )
    }

    /** 使用COS客户端下载（带token的） */
    private fun downloadFromCos(
        file: File,
        data: EndOrderRecordItem
    ) {
        // 从下载地址中解析 bucket 和 region
        val bucket: String = extractBucket(data.cosUrl)
        // extractRegion and extractBucket fall back to the defaults, so a URL that cannot be
        // parsed still gives a bucket and region.
        val region: String = extractRegion(data.cosUrl)
        // A new CosManager is made for each download, using the bucket and region parsed from this
        // record's URL.
        val downloadManager = CosManager(bucket, region, "get")
        // Downloads cosUrl into settleDirPath under the cache file name. Each callback moves its
        // UI work into runOnUiThread.
        downloadManager.downloadFileWithToken(
            this,
            data.cosUrl,
            settleDirPath,
            file.name,
            object : CosManager.TransferListener {
                override fun onTransStart() {
                    runOnUiThread {
                        Tip.createLoadingDialog(
                            this@EndOrderActivity,
                            false
                        )
                    }
                }

                // Progress is not shown; only the loading dialog from onTransStart is visible.
                override fun onTransProgress(complete: Long, total: Long) {}

                override fun onTransSuccess(result: CosXmlResult?) {
                    // The ETag from the download result is compared with the local file's MD5. On
                    // a mismatch the file is deleted, so openRecord does not open a bad cached
                    // copy next time but downloads again.
                    val fileResult = (result as COSXMLDownloadTask.COSXMLDownloadTaskResult)
                    if (checkFileMd5(fileResult.eTag, file.name)) {
                        runOnUiThread {
                            Tip.dismissLoading()
                            //直接打开文件
                            PdfActivity.start(
                                this@EndOrderActivity,
                                "",
                                file.absolutePath
                            )
                        }
                    } else {
                        runOnUiThread {
                            Tip.dismissLoading()
                            Tip.showShortMessage(ResourceUtils.getString(R.string.download_file_error_tip))
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }

                override fun onTransFail(
                    request: String?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?,
                    msg: String?
                ) {
                    runOnUiThread {
                        Tip.dismissLoading()
                        Tip.showShortMessage(ResourceUtils.getString(R.string.download_file_error_tip))
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                }
            }
        )
        // Stored after the download has been started.
        cosManager = downloadManager
    }

    /** 验证文件md5 */
    private fun checkFileMd5(
        etag: String,
        name: String
    ): Boolean {
        // If hashing throws CosXmlClientException, localMd5 stays null and the comparison returns
        // false. Quotes are stripped from the ETag first, so "\"abc\"" is compared as "abc".
        var localMd5: String? = null
        try {
            localMd5 = DigestUtils.getMD5(File(settleDir, name).absolutePath)
        } catch (e: CosXmlClientException) {
            YXLog.e(TAG, e)
        }
        return TextUtils.equals(localMd5, etag.replace("\"", ""))
    }

    /** 显示文件密码锁弹窗 */
    private fun showLockDialog() {
        // Built as non-cancelable, so only tv_ok dismisses it. Its width is set to 285dp through
        // the window attributes before it is shown.
        val dialog: YXDialog = YXDialog.Builder(this)
            .setLayoutRes(R.layout.dialog_end_order_lock)
            .setCancelable(false)
            .create()
        val tvOk = dialog.getView<TextView>(R.id.tv_ok)
        tvOk.setOnClickListener { dialog.dismiss() }
        val window = dialog.window
        val attributes = window!!.attributes
        attributes.width = UIUtil.dip2px(285f)
        dialog.show()
    }

    /** 初始化recycler view */
    private fun initRecyclerView() {
        //设置重试监听
        mViewBinding.stateLayout.setOnReloadListener {
            // The retry shows the loading state, then reloads from page 1 with the current
            // filters.
            mViewBinding.stateLayout.showLoadingView()
            reloadRecords(true)
        }
        //设置刷新监听
        mViewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        //设置列表线性布局
        mViewBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        // The decoration holds the same recordList reference, so it sees appended items without
        // being registered again. It draws headers where appendRecords set isTitleBar and reads
        // statementDate with a "yyyy-MM-dd" input pattern.
        mViewBinding.recyclerView.addItemDecoration(
            object : TickTitleDecoration<EndOrderRecordItem?>(
                this,
                recordList,
                14f
            ) {
                override fun getGroupTitle(data: EndOrderRecordItem?): String {
                    return DateUtil.changeDateFormat(
                        data?.statementDate,
                        "yyyy-MM-dd",
                        ResourceUtils.getString(R.string.date_format_ym)
                    )
                }

                override fun isGroupHeader(data: EndOrderRecordItem?): Boolean {
                    return data?.isTitleBar ?: false
                }
            }
        )
        // The icon and account name come from the activity's current accountType, not from the
        // item, so every row shows the account type currently selected in the filter.
        // statementType 1 is shown as a daily statement with the full date; any other value is
        // shown as monthly with year and month.
        adapter = SlimAdapter.create()
            .register(
                R.layout.end_order_item, EndOrderRecordItem::class.java
            ) { item, injector: IViewInjector ->
                val tvAccountType = injector.findViewById<TextView>(R.id.tv_account)
                val tvSettleType = injector.findViewById<TextView>(R.id.tv_settle_type)
                val tvSettleTime = injector.findViewById<TextView>(R.id.tv_settle_time)
                val clTitle: View = injector.findViewById<ViewGroup>(R.id.item_top_title)
                val ivAccountType = injector.findViewById<ImageView>(R.id.iv_type)
                val clContent = injector.findViewById<View>(R.id.layout_content)
                ivAccountType.setImageResource(
                    StockAccountUtils.getEndOrderIcon(
                        accountType
                    )
                )
                tvAccountType.text = StockAccountUtils.getAccountTypeName(
                    accountType
                )
                clTitle.visibility = if (item.isTitleBar) View.VISIBLE else View.GONE
                if (clTitle.visibility == View.VISIBLE) injector.text(
                    R.id.title_date,
                    DateUtil.changeDateFormat(
                        item.statementDate,
                        "yyyy-MM-dd HH:mm:ss",
                        ResourceUtils.getString(R.string.date_format_ym)
                    )
                )
                tvSettleType.text = ResourceUtils.getString(if (item.statementType == 1) R.string.daily_settlement_text else R.string.month_settlement_text)
                tvSettleTime.text = DateUtil.changeDateFormat(
                    item.statementDate,
                    "yyyy-MM-dd",
                    if (item.statementType == 1) "yyyy-MM-dd" else "yyyy-MM"
                )
                // Each bind sets a new click listener that captures the row's current item.
                clContent.setOnClickListener { openRecord(item!!) }
            }
            .attachTo(mViewBinding.recyclerView)
        //数据观察者
        this.viewModel.getResultLiveData().observe(this, FunctionObserver { resp: EndOrderRecordResp? ->
            if (resp != null) {
                // A non-null response shows the list and enables load-more. A null response shows
                // the error view with load-more disabled; that view's reload listener restarts
                // from page 1.
                mViewBinding.stateLayout.showSuccessView()
                mViewBinding.refreshLayout.setEnableLoadMore(true)
                appendRecords(resp)
            } else {
                mViewBinding.stateLayout.showErrorView()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            }
        })
    }

    /**
     * On page 1 the no-more-data flag is reset, and an empty result only shows the empty view.
     * Otherwise an item is a month header when its yyyyMM differs from the item before it. For
     * months A, A, B, the flags are true, false, true.
     */
    private fun appendRecords(response: EndOrderRecordResp) {
        val list = response.list
        if (pageNo == 1) {
            mViewBinding.refreshLayout.setNoMoreData(false)
            if (list == null || list.isEmpty()) {
                mViewBinding.stateLayout.showEmptyView()
                mViewBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                recordList.clear()
                for (i in list.indices) {
                    // The i == 0 check short-circuits, so list[i - 1] is never read at index 0,
                    // and the first item of page 1 always starts a group.
                    list[i].isTitleBar = i == 0 || DateUtil.changeDateFormat(
                        list[i].statementDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyyMM"
                    ) != DateUtil.changeDateFormat(
                        list[i - 1].statementDate,
                        "yyyy-MM-dd HH:mm:ss",
                        "yyyyMM"
                    )
                }
                recordList.addAll(list)
                adapter?.updateData(recordList)
            }
        } else {
            if (list == null || list.isEmpty()) {
                // An empty later page marks the end, so the footer stops offering load-more.
                mViewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                // handle title
                val last = recordList.size
                for (i in list.indices) {
                    // The first new item is compared with the last item already shown. A page that
                    // continues the same month therefore adds no duplicate header.
                    list[i].isTitleBar = if (i == 0) {
                        // 第一个
                        // 上次最后一条item
                        DateUtil.changeDateFormat(
                            recordList[last - 1]?.statementDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyyMM"
                        ) !=
                                // 当前（新）的第一条
                                DateUtil.changeDateFormat(
                                    list[i].statementDate,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyyMM"
                                )
                    } else {
                        DateUtil.changeDateFormat(
                            list[i].statementDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyyMM"
                        ) != DateUtil.changeDateFormat(
                            list[i - 1].statementDate,
                            "yyyy-MM-dd HH:mm:ss",
                            "yyyyMM"
                        )
                    }
                }
                recordList.addAll(list)
                adapter?.updateData(recordList)
            }
        }
    }

    /** 刷新帐目列表，请求下一页帐目接口 */
    private fun reloadRecords(reload: Boolean) {
        // true restarts at page 1 and false moves to the next page. pageNo changes before the
        // request, whatever its result.
        if (reload) {
            pageNo = 1
        } else {
            pageNo++
        }
        requestRecords()
    }

    /**
     * Each filter view opens its own popup 1dp below itself; tv_look_order opens the lock dialog.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_settle_account -> {
                accountPicker?.showAsDropDown(
                    mViewBinding.tvSettleAccount,
                    0,
                    UIUtil.dip2px(1f)
                )
            }
            R.id.tv_settle_deadline -> {
                deadlinePicker?.showAsDropDown(
                    mViewBinding.tvSettleDeadline,
                    0,
                    UIUtil.dip2px(1f)
                )
            }
            R.id.tv_settle_date -> {
                showDateFilter()
            }
            R.id.tv_look_order -> {
                showLockDialog()
            }
        }
    }

    /** 上拉加载更多列表 */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The footer is closed at once, before the next page arrives; onRefresh does the same with
        // the header.
        mViewBinding.refreshLayout.finishLoadMore()
        reloadRecords(false)
    }

    /** 下拉刷新列表 */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewBinding.refreshLayout.finishRefresh()
        reloadRecords(true)
    }

    /** 初始化帐目类型列表 */
    private fun initAccountList() {
        // Uses the device's default time zone, and is computed once when the screen's data is
        // first set up.
        val sdf = SimpleDateFormat("yyyyMMdd")
        today = sdf.format(Date())
        // Only the first entry is built with true. Its value 1 is also the value that
        // updateSelectedText treats as unselected when specRight is false.
        accountList.add(
            TypeBean(
                ResourceUtils.getString(R.string.financial_account_text),
                1, true
            )
        )
        accountList.add(
            TypeBean(
                ResourceUtils.getString(R.string.intraday_financial_account_text),
                2, false
            )
        )
        accountList.add(
            TypeBean(
                ResourceUtils.getString(R.string.option_account_text),
                3, false
            )
        )
        accountList.add(
            TypeBean(
                ResourceUtils.getString(R.string.fully_authorize_account_text),
                4, false
            )
        )
    }

    /** 初始化账单周期列表 */
    private fun initDeadlineList() {
        // Value 0 comes first and is built with true, matching queryMode's initial 0 and the
        // unselected value when specRight is true.
        deadlineList.add(
            TypeBean(
                ResourceUtils.getString(R.string.all_settlement_text),
                0,
                true
            )
        )
        deadlineList.add(
            TypeBean(
                ResourceUtils.getString(R.string.daily_settlement_text),
                1, false
            )
        )
        deadlineList.add(
            TypeBean(
                ResourceUtils.getString(R.string.month_settlement_text),
                2, false
            )
        )
    }

    // specRight 为 true 时值 0 为未选中状态，否则值 1 为未选中状态
    private fun updateSelectedText(tv: TextView, current: Int, specRight: Boolean) {
        // Example: the account picker returns value 3 with specRight false, so the text is
        // highlighted and marked selected. The cycle picker returns 0 with specRight true, so the
        // text becomes grey and unselected.
        if (specRight) {
            if (current != 0) {
                //状态选中
                tv.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary))
                tv.isSelected = true
            } else {
                //状态未选中
                tv.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
                tv.isSelected = false
            }
        } else {
            if (current != 1) {
                //状态选中
                tv.setTextColor(ResourceUtils.getColor(R.color.textColorPrimary))
                tv.isSelected = true
            } else {
                //状态未选中
                tv.setTextColor(ResourceUtils.getColor(R.color.dark_second_text_color))
                tv.isSelected = false
            }
        }
    }

    // 从COS地址中提取bucket，无法提取时使用默认值
    private fun extractBucket(cos: String): String {
        if (TextUtils.isEmpty(cos)) {
            return defaultBucket
        }
        val matcher: Matcher = Pattern.compile("://(.+).cos").matcher(cos)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            defaultBucket
        }
    }

    // 从COS地址中提取region，无法提取时使用默认值
    private fun extractRegion(cos: String): String {
        if (TextUtils.isEmpty(cos)) {
            return defaultRegion
        }
        val matcher: Matcher = Pattern.compile("cos.(.+).myqcloud").matcher(cos)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            defaultRegion
        }
    }

    // 请求帐目列表接口
    private fun requestRecords() {
        // Sends the whole current filter state. settleType is converted with
        // StockAccountUtils.mapAccountCode, and startTime and endTime are 0 unless a custom range
        // is set.
        viewModel.endOrder(
            accountType, queryMode, StockAccountUtils.mapAccountCode(settleType),
            pageNo, pageSize, startTime, endTime
        )
    }

    /**
     * The cache folder sits under Global.APP_DIR. start passes no extras, so each launch begins
     * with the default filters.
     */
    companion object Launcher {
        private val SETTLE_DIR_PATH = Global.APP_DIR + "settle/"

        fun start(context: Context) {
            context.startActivity(Intent(context, EndOrderActivity::class.java))
        }
    }
}
