/*
 * Shows a full-screen drop-down list of the fund accounts from the login response, puts a check
 * mark on the current one and reports the user's pick. The constructor sets up a RecyclerView with
 * a SlimAdapter. Its one row binder, bindAccountItem, fills each row from the label and title
 * helpers and compares the row with selectedAccount. Callers set the rows and selection with
 * updateAccounts, then call showAsDropDown. Tapping a row dismisses the popup and then sends the
 * row position and account to the listener; tapping empty space or outside only dismisses.
 */
package com.fentalor.stock.module.trade.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentalor.stock.R
import com.fentalor.stock.databinding.LayoutAccountPopRecyclerViewBinding
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.Organization
import com.yx.basic.common.Global
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.utils.UIUtil

class AccountSwitchPopup(private val context: Context) :
    PopupWindow(context) {
    private val binding =
        LayoutAccountPopRecyclerViewBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Each bound row is compared with this value using equals, so a row gets the check mark when
     * it equals the selection, not only when it is the same object.
     */
    private var selectedAccount: LoginResponse.FundAccount? = null
    private var dimBackground = false
    private var selectListener: OnFundAccountSelectListener? = null

    init {
        binding.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        setupAdapter()
        this.contentView = binding.root
        // Full width and height make the root cover the screen, so taps on its empty area reach
        // the root's click listener. showAsDropDown trims the height later on API 24 and up.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setOutsideTouchable(true)
        setFocusable(true)
        setTouchInterceptor(View.OnTouchListener { v: View?, event: MotionEvent ->
            this.dismissOnOutsideTouch(
                v, event
            )
        })
        // Each row's own listener from bindAccountItem consumes row clicks, so only taps on the
        // root's empty space arrive here.
        this.contentView.setOnClickListener(View.OnClickListener { v: View? -> this.dismissOnClick(v) })
    }

    /**
     * 根据资金账户类型返回账户标签
     * account.isFuture - 是否为期货(仅 FUCHANG 的 appType)
     * account.isOption - 是否为期权(仅 FUCHANG 的 appType)
     * account.isMargin - 是否为保证金账户, 否则为现金账户
     */
    private fun labelForAccountType(account: LoginResponse.FundAccount): String {
        // Both branches compare with the FUCHANG app types, so future and option labels are used
        // only under those; otherwise futures and options fall through to margin or cash.
        if (Global.getAppType() == Organization.FUCHANG.appType || Global.getAppType() == Organization.FUCHANG_HS.appType) {
            if (account.isFuture) {
                return ColorUtils2.getString(R.string.future_account_label)
            } else if (account.isOption) {
                return ColorUtils2.getString(R.string.option_account_label)
            }
        }
        // Any account that is neither future nor option under those app types is labelled margin if
        // isMargin, else cash.
        return if (account.isMargin) ColorUtils2.getString(R.string.margin_account_label)
        else ColorUtils2.getString(R.string.cash_account_label)
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    /**
     * Dismisses first, then reports the adapter position of the tapped row with its account; with
     * no listener set, the tap only closes the popup.
     */
    private fun onItemClick(injector: IViewInjector, data: LoginResponse.FundAccount, view: View?) {
        dismiss()
        if (selectListener != null) {
            selectListener!!.onSelect(injector.itemPosition, data)
        }
    }

    /**
     * Returning true consumes ACTION_OUTSIDE after dismissing; false lets every other event
     * dispatch normally.
     */
    private fun dismissOnOutsideTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            this.dismiss()
            return true
        }
        return false
    }

    /**
     * Crypto accounts show only the crypto icon and hide account_type_iv, though that view's text
     * is still set; other accounts show the label. The account number is wrapped in parentheses,
     * so 12345 shows as (12345).
     */
    private fun bindAccountItem(data: LoginResponse.FundAccount, injector: IViewInjector) {
        val cryptoIcon = data.isCrypto
        injector.visibility(
            R.id.cryptos_account_type_iv, if (cryptoIcon) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        injector.visibility(
            R.id.account_type_iv, if (cryptoIcon) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        val text: TextView? = injector.findViewById(R.id.account_type_iv)
        text?.text = labelForAccountType(data)
        // 标题
        val title: TextView? = injector.findViewById(R.id.title_tv)
        title?.text = titleForAccount(data)
        val fundAccount: TextView? = injector.findViewById(R.id.fund_account_tv)
        fundAccount?.text = "(${data.fundAccount})"

        injector.findViewById<View>(R.id.image_select).visibility =
            if (data != selectedAccount) View.GONE else View.VISIBLE
        injector.itemView().setOnClickListener { v: View? -> this.onItemClick(injector, data, v) }
    }

    /**
     * Order matters: future beats option beats crypto beats margin; cash is the fallback, and the
     * non-FUCHANG branch skips future and option.
     */
    private fun titleForAccount(account: LoginResponse.FundAccount): String {
        // Example: under a FUCHANG app type, an account flagged both future and crypto gets the
        // future title; under any other app type, the same account gets the virtual asset title.
        return if (Global.getAppType() == Organization.FUCHANG.appType || Global.getAppType() == Organization.FUCHANG_HS.appType) {
            if(account.isFuture){
                return ColorUtils2.getString(R.string.future_account_text)
            }else if(account.isOption){
                return ColorUtils2.getString(R.string.option_account_text)
            }
            else if(account.isCrypto){
                return ColorUtils2.getString(R.string.virtual_asset_account)
            }else if(account.isMargin){
                return ColorUtils2.getString(R.string.account_type_margin)
            }else{
                return ColorUtils2.getString(R.string.account_type_cash)
            }

        } else {
            if(account.isCrypto){
                return ColorUtils2.getString(R.string.virtual_asset_account)
            }else if(account.isMargin){
                return ColorUtils2.getString(R.string.account_type_margin)
            }else{
                return ColorUtils2.getString(R.string.account_type_cash)
            }
        }
    }


    private fun setupAdapter() {
        // One layout and one binder are registered for FundAccount rows. attachTo puts the adapter
        // on the RecyclerView, where updateAccounts finds it later.
        val adapter = SlimAdapter.create()
        adapter.register(
            R.layout.item_asset_account_switch,
            LoginResponse.FundAccount::class.java
        ) { data: LoginResponse.FundAccount, injector: IViewInjector ->
            this.bindAccountItem(
                data, injector
            )
        }
        adapter.attachTo(binding.recyclerView)
    }

    override fun dismiss() {
        if (dimBackground) {
            val activity = contentView.context as Activity
            UIUtil.setBackgroundAlpha(activity, 1f)
        }
        super.dismiss()
    }

    /**
     * The selection is stored before updateData, so rows rebound for the new list compare against
     * the new selection. Nothing happens if no SlimAdapter is attached.
     */
    fun updateAccounts(list: List<LoginResponse.FundAccount?>?, account: LoginResponse.FundAccount?) {
        selectedAccount = account
        val adapter = binding.recyclerView.adapter as SlimAdapter?
        adapter?.updateData(list)
    }

    fun setOnSelectListener(listener: OnFundAccountSelectListener?) {
        selectListener = listener
    }

    interface OnFundAccountSelectListener {
        fun onSelect(position: Int, account: LoginResponse.FundAccount?)
    }

    override fun showAsDropDown(anchor: View?) {
        // On API 24+, limit the height to the space below the anchor, excluding the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            val navigationBarHeight = if (context is Activity) {
                (UIUtil.getNavigationBarHeight((context as Activity)))
            } else 0
            // Example: screen height 2000, navigation bar 120 and anchor bottom 300 give a height
            // of 1580. A null anchor leaves the rect at zero, and a non-Activity context counts
            // the bar as 0.
            height = (UIUtil.getWindowScreenHeight(context) - navigationBarHeight - rect.bottom)
        }
        super.showAsDropDown(anchor)
    }
}
