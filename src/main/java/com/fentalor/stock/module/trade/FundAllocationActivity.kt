/*
 * Runs the screen that moves funds between two of the user's fund accounts in one currency. On
 * start and on each currency change, swapReset fetches the accounts, splits them into a
 * transfer-out list and a transfer-in list, picks defaults and loads them into two AccountPopup
 * pickers. The selections held by those popups, read through getOutAccount and getInAccount, are
 * what the rest of the screen treats as the chosen accounts, and each picker leaves out the
 * account chosen on the other side. The amount field reformats itself with thousands separators.
 * The confirm button is enabled only for a positive amount within the source account's
 * withdrawable balance, and confirming may pass through a trade-password check before the request
 * is sent.
 */
package com.fentalor.stock.module.trade

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityFundAllotBinding
import com.fentalor.stock.module.trade.api.TradeLoader
import com.fentalor.stock.module.trade.api.response.FundAllocateInfoResponse
import com.fentalor.stock.module.trade.api.response.fundAccountOf
import com.fentalor.stock.module.trade.views.DropDownPopup
import com.fentalor.stock.module.web.CommonWebViewActivity
import com.fentalor.stock.utils.UserCallbackUtils
import com.fentalor.stock.utils.UserUtil
import com.fentalor.stock.views.dialog.YXDialog
import com.fentalor.stock.utils.drawable
import currency.CurrencyFormatter
import com.fentalor.stock.utils.removeMatching
import com.fentalor.stock.utils.string
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.bean.KeyValue
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.common.SingleManager
import com.yx.basic.common.feature.Feature
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.request.ApplyAllocateRequest
import com.yx.basic.model.privera.utils.StockUtils

import app.feature.FeatureGate

import io.reactivex.rxjava3.functions.Consumer

import java.text.DecimalFormat

class FundAllocationActivity : BaseBindActivity<ActivityFundAllotBinding>() {

    /**
     * Three independent pickers: currencyPopup holds currency codes as String, while
     * outAccountPopup and inAccountPopup hold FundAllocateAccount items.
     */
    private val currencyPopup by lazy { AccountPopup(this) }
    private val outAccountPopup by lazy { AccountPopup(this) }
    private val inAccountPopup by lazy { AccountPopup(this) }
    /**
     * Backing lists for the pickers; swapAccounts exchanges the outAccounts and inAccounts
     * references, so after a swap each name points at the other list object.
     */
    private var currencies = mutableListOf<String>()
    private var outAccounts = mutableListOf<FundAllocateInfoResponse.FundAllocateAccount>()
    private var inAccounts = mutableListOf<FundAllocateInfoResponse.FundAllocateAccount>()

    /**
     * Defaults here are overwritten from the launch extras in onCreate; currency also changes when
     * the user picks another one.
     */
    private var currency = "HKD"
    private var market = "hk"

    private val tradeLoader by lazy { TradeLoader.get() }
    /**
     * Groups thousands and keeps at most two fraction digits, e.g. 1234567.891 formats as
     * "1,234,567.89" and 12.0 as "12".
     */
    private val amountFormat = DecimalFormat("#,###.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currency = intent.getStringExtra("PARAMS_CURRENCY") ?: "HKD"
        market = intent.getStringExtra("PARAMS_MARKET") ?: "hk"
        // Enabled here, but swapReset at the end of onCreate disables it again until
        // updateSubmitEnabled finds a valid amount and both accounts.
        mViewBinding.btConfirm.isEnabled = true

        mViewBinding.tvRightTitle.setOnClickListener {
            onRecordsClick()
        }

        // 初始化AccountPopup回调
        currencyPopup.setCallback { position, data ->
            onCurrencySelected(position, data as String)
        }

        // Picks in the out popup set the source account through onTradeAccountChanged; picks in
        // the in popup set the destination through onOutAccountChanged.
        outAccountPopup.setCallback { position, data ->
            onTradeAccountChanged(position, data as FundAllocateInfoResponse.FundAllocateAccount)
        }

        inAccountPopup.setCallback { position, data ->
            onOutAccountChanged(position, data as FundAllocateInfoResponse.FundAllocateAccount)
        }

        // 设置点击监听
        mViewBinding.tvCurrency.setOnClickListener {
            onCurrencyClick(it)
        }
        mViewBinding.tvAccountFrom.setOnClickListener {
            onOutAccountClick(it)
        }
        mViewBinding.tvAccountTo.setOnClickListener {
            onInAccountClick(it)
        }

        mViewBinding.ivRefresh.setOnClickListener {
            onSwapClick()
        }

        // Disabled before the password check, so further taps are ignored while the check and
        // request run; the ButtonEnabler is the callback that checkTradePwd and submitApply invoke
        // when a path ends.
        mViewBinding.btConfirm.setOnClickListener {
            mViewBinding.btConfirm.isEnabled = false
            checkTradePwd(ButtonEnabler(mViewBinding))
        }

        mViewBinding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text shows 0 in tvMoney; any other text is rewritten with this listener
            // detached, because setText would otherwise call back into this method.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                if (text.isEmpty()) {
                    mViewBinding.tvMoney.text = "0"
                } else {
                    // 格式化金额（添加千分位）
                    mViewBinding.etInput.removeTextChangedListener(this)

                    // 防止出现多个小数点
                    val dotCount = text.count { it == '.' }
                    // More than one dot strips every dot, e.g. "12.3.4" becomes "1234"; tvMoney is
                    // not refreshed on this path.
                    if (dotCount > 1) {
                        val updateString = text.replace(".", "")
                        mViewBinding.etInput.setText(updateString)
                        mViewBinding.etInput.setSelection(updateString.length)
                    } else {
                        // Text ending in a dot, or a decimal ending in 0, is left unformatted so
                        // typing can continue: formatting "1." or "1.50" would give "1" or "1.5".
                        if (text.lastOrNull() != '.' && !(text.contains('.') && text.last() == '0')) {
                            // Commas are stripped before parsing, e.g. typing a digit after
                            // "1,234" gives "1,2345", which parses to 12345.0 and is shown as
                            // "12,345"; extra fraction digits are rounded, so "1.239" becomes
                            // "1.24".
                            val amount = parseAmount(mViewBinding.etInput)
                            val formatted = amountFormat.format(amount)
                            mViewBinding.etInput.setText(formatted)
                            mViewBinding.etInput.setSelection(formatted.length)
                            mViewBinding.tvMoney.text = amountFormat.format(amount)
                        } else {
                            // Rewrites the same text only to move the cursor to the end.
                            mViewBinding.etInput.setText(text)
                            mViewBinding.etInput.setSelection(text.length)
                        }
                    }
                    // Re-attached only on the non-empty path, matching where it was removed.
                    mViewBinding.etInput.addTextChangedListener(this)
                }
                // Runs on every change, including the setText("") calls made by swapReset,
                // swapAccounts and onTradeAccountChanged.
                updateSubmitEnabled()
            }
        })
        // Crypto markets offer only USD, which is also the only currency for which swapReset keeps
        // crypto accounts.
        if (StockUtils.isCryptosMarket(market)) {
            currencies.add("USD")
        } else {
            currencies.add("HKD")
            currencies.add("USD")
            currencies.add("CNY")
        }
        currencyPopup.setData(currencies)
        currencyPopup.setSelectedOut(currency)
        mViewBinding.tvCurrency.text = CurrencyFormatter.shared.getDisplayName(currency)
        // With a single currency the picker is disabled and its drawable removed, so no choice is
        // offered.
        if (currencies.size == 1) {
            mViewBinding.tvCurrency.isEnabled = false
            mViewBinding.tvCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }

        // 加载账户数据
        swapReset()
    }


    /**
     * 币种选择回调
     */
    private fun onCurrencySelected(position: Int, currencyCode: String) {
        // A new currency discards both account lists and reloads them, since accounts and balances
        // are fetched per currency.
        currency = currencyCode
        // 更新popup的当前货币，这样选中状态才能正确显示
        currencyPopup.setSelectedOut(currencyCode)
        mViewBinding.tvCurrency.text = CurrencyFormatter.shared.getDisplayName(currencyCode)
        swapReset()
    }

    /**
     * 转入账户选择回调
     */
    private fun onOutAccountChanged(position: Int, outAccount: FundAllocateInfoResponse.FundAllocateAccount) {
        // Checks the chosen destination in its own popup and removes it from the source popup's
        // list, so it is not offered as the source; the amount and the confirm state are left
        // unchanged.
        inAccountPopup.setSelectedOut(outAccount)
        outAccountPopup.setSelectedIn(outAccount)
        mViewBinding.tvAccountTo.text = outAccount.fundAccountOf()
    }


    /**
     * 转出账户选择回调
     */
    private fun onTradeAccountChanged(position: Int, tradeAccount: FundAllocateInfoResponse.FundAllocateAccount) {
        // Mirror of onOutAccountChanged for the source side.
        outAccountPopup.setSelectedOut(tradeAccount)
        inAccountPopup.setSelectedIn(tradeAccount)
        mViewBinding.tvAccountFrom.text = tradeAccount.fundAccountOf()
        // 转出账户变化时，更新可用余额并清空金额
        mViewBinding.tvMaxLimit.text = amountFormat.format(tradeAccount.withdrawBalance.toDoubleOrNull() ?: 0.0)
        mViewBinding.etInput.setText("")
        mViewBinding.etInput.clearFocus()
    }

    /**
     * 获取转出账户
     */
    private fun getOutAccount(): FundAllocateInfoResponse.FundAllocateAccount? {
        // Null until swapReset has picked defaults.
        return outAccountPopup.selected() as FundAllocateInfoResponse.FundAllocateAccount?
    }

    /**
     * 获取转入账户
     */
    private fun getInAccount(): FundAllocateInfoResponse.FundAllocateAccount? {
        return inAccountPopup.selected() as FundAllocateInfoResponse.FundAllocateAccount?
    }

    /**
     * 解析金额（去除千分位符）
     */
    private fun parseAmount(editText: EditText): Double {
        val text = editText.text.toString()
        // Keeps only digits and dots, e.g. "1,234.50" parses as 1234.5; text with no parseable
        // number yields 0.0.
        val cleaned = text.replace("[^0-9.]".toRegex(), "")
        return cleaned.toDoubleOrNull() ?: 0.0
    }

    /**
     * 资金划转记录
     */
    private fun onRecordsClick() {
        val title = R.string.funds_transfer_records.string
        // Crypto markets query records by the crypto fund account with accountType G, other
        // markets by fundAccount; both use the selected source account, or an empty value when
        // none is selected.
        if (StockUtils.isCryptosMarket(market)) {
            CommonWebViewActivity.start(
                this, title, HttpDomainPath.buildWebUrl(
                    "/hqzx/market/fund-transfer-record.html", KeyValue("accountType", "G"), KeyValue("cryptoFundAccount", getOutAccount()?.fundAccount ?: "")
                )
            )
        } else {
            CommonWebViewActivity.start(
                this, title, HttpDomainPath.buildWebUrl(
                    "/hqzx/market/fund-transfer-record.html", KeyValue("fundAccount", getOutAccount()?.fundAccount ?: "")
                )
            )
        }
    }


    /**
     * 显示币种选择弹窗
     */
    private fun onCurrencyClick(anchorView: View) {
        if (currencies.isNotEmpty()) {
            currencyPopup.showAsDropDown(anchorView)
        }
    }

    /**
     * 显示转出账户选择弹窗
     */
    private fun onOutAccountClick(anchorView: View) {
        // Pickers open only when their list has items, which swapReset fills after a successful
        // load.
        if (outAccounts.isNotEmpty()) {
            outAccountPopup.showAsDropDown(anchorView)
        }
    }

    /**
     * 显示转入账户选择弹窗
     */
    private fun onInAccountClick(anchorView: View) {
        if (inAccounts.isNotEmpty()) {
            inAccountPopup.showAsDropDown(anchorView)
        }
    }

    /**
     * 交换按钮点击
     */
    private fun onSwapClick() {
        swapAccounts()
    }

    /**
     * 交换转出和转入账户
     */
    private fun swapAccounts() {
        // Nothing to swap until both lists are loaded.
        if (outAccounts.isEmpty() || inAccounts.isEmpty()) return
        // Clearing the amount first leaves the confirm button disabled, since the watcher sees a
        // zero amount.
        mViewBinding.etInput.setText("")
        mViewBinding.etInput.clearFocus()

        // Exchanges list references, not their contents.
        val oldOutList = outAccounts
        outAccounts = inAccounts
        inAccounts = oldOutList

        // 更新AccountPopup的数据
        val oldInSelected = inAccountPopup.selected() as FundAllocateInfoResponse.FundAllocateAccount?
        val oldOutSelected = outAccountPopup.selected() as FundAllocateInfoResponse.FundAllocateAccount?
        outAccountPopup.setData(outAccounts)
        // Selections were read before being rewritten. The source popup now checks the former
        // destination and hides the former source, and the destination popup does the reverse:
        // source A and destination B become source B and destination A.
        outAccountPopup.setSelectedOut(oldInSelected)
        outAccountPopup.setSelectedIn(oldOutSelected)

        inAccountPopup.setData(inAccounts)
        inAccountPopup.setSelectedOut(oldOutSelected)
        inAccountPopup.setSelectedIn(oldInSelected)

        mViewBinding.tvAccountFrom.text = getOutAccount()?.fundAccountOf() ?: "--"
        mViewBinding.tvAccountTo.text = getInAccount()?.fundAccountOf() ?: "--"
        // The limit follows the new source account's withdrawable balance.
        mViewBinding.tvMaxLimit.text = amountFormat.format(getOutAccount()?.withdrawBalance?.toDoubleOrNull() ?: 0.0)
    }


    /**
     * 按需校验交易密码后提交划转申请
     */
    private fun checkTradePwd(callback: () -> Unit) {
        // With the ACCOUNT_LOGIN feature on, the request is sent without a password prompt.
        // Otherwise a user with a trade password is prompted and the request goes out on success.
        // A user without one is shown the set-up dialogs, and this method sends nothing on that
        // path; the callback goes to UserLoginListener instead.
        if (FeatureGate.isEnabled(Feature.ACCOUNT_LOGIN)) {
            submitApply(CallbackForwarder(callback))
        } else {
            if (SingleManager.getUserInfo().isTradePassword) {
                // The source fund account is passed to the password dialog.
                UserUtil.showFundAllocatePwdDialog(this, getOutAccount()?.fundAccount, object : UserUtil.TradePwdCallback {

                    override fun onFailed(code: Int, msg: String) {
                        UserCallbackUtils.onError(this, code, msg)
                        // A failed password check still runs the callback, as the other ending
                        // paths do.
                        callback.invoke()
                    }

                    override fun onSuccess() {
                        UserCallbackUtils.onStart(this)
                        submitApply(CallbackInvoker(callback))
                    }



                    override fun onBioUnlock(dialog: YXDialog) = UserCallbackUtils.onDialogShow(this, dialog)



                })


            } else {
                UserUtil.showNoTradePwdDialog(this) {
                    UserUtil.showTradePwdLoginDialog(this, UserLoginListener(this, callback))
                }
            }
        }
    }


    private fun submitApply(callback: () -> Unit) {
        // The amount is sent as the Double's string form, e.g. "1,000" is sent as "1000.0";
        // missing accounts send empty strings.
        val request = ApplyAllocateRequest()
        request.amount = "${parseAmount(mViewBinding.etInput)}"
        request.inAccountNo = getInAccount()?.fundAccount ?: ""
        request.inAccountType = getInAccount()?.assetProp ?: ""
        request.outAccountNo = getOutAccount()?.fundAccount ?: ""
        request.outAccountType = getOutAccount()?.assetProp ?: ""
        request.currencyLocal = currency
        // Bound to the activity lifecycle and shown with a loading indicator. On success the
        // result screen opens and this one finishes; a failed response shows its message. The
        // callback runs after either outcome, and ErrorCallbackConsumer receives it for stream
        // errors.
        tradeLoader.applyFundAllocate(request)
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .subscribe(Consumer {
                if (it.isSuccess) {
                    FundAllocateApplyResultActivity.start(this@FundAllocationActivity, it.data)
                    finish()
                } else {
                    Tip.showShortMessage(it.msg)
                }
                callback.invoke()
            }, ErrorCallbackConsumer(callback))

    }

    private fun updateSubmitEnabled() {
        // Enabled only with both accounts chosen and 0 < amount <= withdrawable balance. With a
        // balance of 5000, an amount of 5000 enables the button, while 5000.01 or 0 disables it;
        // an unparseable balance counts as 0, which disables every amount.
        val amount = parseAmount(mViewBinding.etInput)
        val available = getOutAccount()?.withdrawBalance?.toDoubleOrNull() ?: 0.0
        val isEnabled = getOutAccount() != null &&
                getInAccount() != null &&
                amount > 0 &&
                amount <= available

        mViewBinding.btConfirm.isEnabled = isEnabled
    }

    /**
     * 重置界面并按当前币种重新加载账户数据
     */
    internal fun swapReset() {
        // Clears the lists in place and empties both popups, so accounts from the previous
        // currency are not shown while the new list loads.
        outAccounts.clear()
        inAccounts.clear()

        // 更新popup数据
        outAccountPopup.setData(outAccounts)
        inAccountPopup.setData(inAccounts)

        // Placeholders and the disabled button stay if the request fails or yields no usable
        // defaults.
        mViewBinding.tvMaxLimit.text = "--"
        mViewBinding.tvAccountTo.text = "--"
        mViewBinding.tvAccountFrom.text = "--"
        mViewBinding.btConfirm.isEnabled = false
        mViewBinding.etInput.setText("")
        mViewBinding.etInput.clearFocus()
        mViewBinding.tvMaxLimitUnit.text = "(" + CurrencyFormatter.shared.getDisplayName(currency) + ")"
        mViewBinding.tvAmountUnit.text = "(" + CurrencyFormatter.shared.getDisplayName(currency) + ")"
        mViewBinding.tvMoneyUnit.text = CurrencyFormatter.shared.getDisplayName(currency)
        // Every early return below leaves the reset state set above.
        tradeLoader.requestFundAllocateInfo(currency).compose(bindToLifecycle()).compose(WithLoading(this)).subscribe(Consumer {
            if (it.isSuccess) {
                // Fewer than two accounts leaves nothing to transfer between.
                if (it.data.list.size < 2) return@Consumer
                // In crypto markets only crypto accounts can be the source, while any account can
                // receive; for any currency other than USD, crypto accounts are removed from both
                // sides.
                if (StockUtils.isCryptosMarket(market)) {
                    it.data.list.forEach { listItem: FundAllocateInfoResponse.FundAllocateAccount ->
                        if (listItem.isCrypto) {
                            outAccounts.add(listItem)
                        }
                    }
                } else {
                    outAccounts.addAll(it.data.list)
                }
                inAccounts.addAll(it.data.list)
                if (!"USD".equals(currency, ignoreCase = true)) {
                    outAccounts.removeMatching { it.isCrypto }
                    inAccounts.removeMatching { it.isCrypto }
                }
                // 默认转出账户取与用户资金账号不同的账户，转入账户取用户资金账号
                val outAccount = if (StockUtils.isCryptosMarket(market)) {
                    outAccounts.firstOrNull {
                        it.fundAccount != SingleManager.getUserInfo().cryptoFundAccount
                    }
                } else {
                    outAccounts.firstOrNull {
                        it.fundAccount != SingleManager.getUserInfo().fundAccount
                    }
                }
                val inAccount = if (StockUtils.isCryptosMarket(market)) {
                    inAccounts.firstOrNull {
                        it.fundAccount == SingleManager.getUserInfo().cryptoFundAccount
                    }
                } else {
                    inAccounts.firstOrNull {
                        it.fundAccount == SingleManager.getUserInfo().fundAccount
                    }
                }
                // Both defaults are required before either popup is populated.
                if (null == outAccount) {
                    return@Consumer
                }
                if (null == inAccount) {
                    return@Consumer
                }

                // 初始化AccountPopup的数据和选中状态
                outAccountPopup.setData(outAccounts)
                outAccountPopup.setSelectedOut(outAccount)
                outAccountPopup.setSelectedIn(inAccount)
                inAccountPopup.setData(inAccounts)
                inAccountPopup.setSelectedOut(inAccount)
                inAccountPopup.setSelectedIn(outAccount)

                mViewBinding.tvAccountFrom.text = getOutAccount()?.fundAccountOf() ?: "--"
                mViewBinding.tvAccountTo.text = getInAccount()?.fundAccountOf() ?: "--"
                mViewBinding.tvMaxLimit.text = amountFormat.format(getOutAccount()?.withdrawBalance?.toDoubleOrNull() ?: 0.0)
                // The count comes from the unfiltered response: with exactly two accounts each
                // side has one possible choice, so both labels become non-clickable and lose their
                // arrow, while more than two keeps the pickers open.
                val drawable = if (it.data.list.size > 2) R.drawable.ic_drop_down.drawable else null
                mViewBinding.tvAccountFrom.isClickable = it.data.list.size > 2
                mViewBinding.tvAccountTo.isClickable = it.data.list.size > 2
                mViewBinding.tvAccountFrom.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )
                mViewBinding.tvAccountTo.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, drawable, null
                )

                // The amount is empty at this point, so the button stays disabled until one is
                // typed.
                updateSubmitEnabled()
            } else {
                Tip.showShortMessage(it.msg)
            }
        })
    }


    companion object Launcher {

        /**
         * Maps the market code to its default currency: "hs", "sh" and "sz" give CNY; "us",
         * "usoption" and the three crypto codes give USD; "hk" and any unknown code give HKD. The
         * market is passed on as well, since it decides the currency list and crypto filtering.
         */
        fun start(context: Context, market: String) {
            val selectCurrency = when (market) {
                "hk" -> "HKD"
                "hs" -> "CNY"
                "sh" -> "CNY"
                "sz" -> "CNY"
                "us" -> "USD"
                "usoption" -> "USD"
                "cryptohash" -> "USD"
                "cryptobn" -> "USD"
                "cryptoosl" -> "USD"
                else -> "HKD"
            }
            context.startActivity(Intent(context, FundAllocationActivity::class.java).putExtra("PARAMS_CURRENCY", selectCurrency).putExtra("PARAMS_MARKET", market))
        }
    }

    /**
     * 共享的账户选择器PopupWindow，支持多种数据类型
     */
    class AccountPopup(context: Context) : DropDownPopup(context) {
        /**
         * selectedData is the checked item that selected() returns; originalData keeps the full
         * list from the last setData, from which setSelectedIn rebuilds the visible mData.
         */
        private var selectedData: Any? = null
        private val originalData: MutableList<Any?> = mutableListOf()

        /**
         * Both item types share one layout, and the binder is chosen by the item's class.
         */
        private val adapter by lazy {
            SlimAdapter.create()
                .register(R.layout.item_fund_allocate_pop, FundAllocateInfoResponse.FundAllocateAccount::class.java) { data, injector ->
                    bindAccountData(injector, data)
                }
                .register(R.layout.item_fund_allocate_pop, String::class.java) { data, injector ->
                    bindStringData(injector, data)
                }
                .updateData(mData)
        }

        init {
            mRecyclerView.adapter = adapter
        }

        /**
         * 设置选中状态
         */
        fun setSelectedOut(data: Any?) {
            // Changes only which row shows the check mark; the visible list is untouched.
            selectedData = data
            adapter.notifyDataSetChanged()
        }

        /**
         * 从展示列表中排除指定数据
         */
        fun setSelectedIn(data: Any?) {
            // Always starts from originalData, so a later call brings back an item hidden by an
            // earlier one; items are compared with equals, and passing null hides nothing unless
            // the list holds null.
            mData.clear()
            mData.addAll(originalData.filter { it != data })
            adapter.notifyDataSetChanged()
        }

        /**
         * 获取当前选中数据
         */
        fun selected(): Any? {
            return selectedData
        }

        /**
         * 绑定账户数据
         */
        private fun bindAccountData(injector: IViewInjector, data: FundAllocateInfoResponse.FundAllocateAccount) {
            // The check mark compares against the item at this row in the filtered mData;
            // getOrNull yields null for a position outside it.
            val isSelected = selectedData == mData.getOrNull(injector.getItemPosition())

            injector.visibility(R.id.iv_check, if (isSelected) View.VISIBLE else View.INVISIBLE)
            injector.text(R.id.tv_name, data.fundAccountOf())
            injector.clicked(R.id.tv_name) {
                // The position reported is the index in the filtered list, not in originalData;
                // the activity's callbacks use only the data.
                mCallback?.onItemSelected(injector.getItemPosition(), data)
                dismiss()
            }
        }

        /**
         * 绑定字符串数据（货币）
         */
        private fun bindStringData(injector: IViewInjector, data: String) {
            // Same as bindAccountData, but shows the currency's display name while reporting the
            // raw code.
            val isSelected = selectedData == mData.getOrNull(injector.getItemPosition())

            injector.visibility(R.id.iv_check, if (isSelected) View.VISIBLE else View.INVISIBLE)
            injector.text(R.id.tv_name, CurrencyFormatter.shared.getDisplayName(data))
            injector.clicked(R.id.tv_name) {
                mCallback?.onItemSelected(injector.getItemPosition(), data)
                dismiss()
            }
        }

        override fun setData(data: List<*>) {
            // Copying into originalData keeps the full list available for setSelectedIn to filter.
            super.setData(data)
            originalData.clear()
            originalData.addAll(data)
        }
    }
}
