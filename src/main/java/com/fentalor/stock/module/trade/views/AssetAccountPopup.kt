/*
 * Shows a full-screen drop-down list of asset accounts, each row with an icon and a name, and puts
 * a check mark on the selected one. The constructor inflates the layout, attaches a SlimAdapter
 * with one row binder and installs the dismiss handlers. Callers set the rows and selection with
 * updateAccounts and show the list with showAsDropDown. A row tap dismisses the popup and then
 * sends the row position and account to the listener; other taps only dismiss.
 */
package com.fentalor.stock.module.trade.views

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fentalor.stock.R
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.UIUtil

class AssetAccountPopup(private val context: Context) : PopupWindow(
    context
) {
    /**
     * Assigned once in init from the inflated root; updateAccounts reads its adapter back.
     */
    private var recyclerView: RecyclerView
    private var selectedAccount: AssetAccount? = null
    private var dimBackground = false
    private var selectListener: OnItemSelectListener? = null

    init {
        // The layout is inflated with a null parent, so the root's own layout params are dropped;
        // the popup sizes it with MATCH_PARENT instead.
        @SuppressLint("InflateParams") val root =
            LayoutInflater.from(context).inflate(R.layout.layout_assets_pop_recycler_view, null)
        recyclerView = root.findViewById(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        val adapter = SlimAdapter.create()
        adapter.register(
            R.layout.item_asset_account,
            AssetAccount::class.java
        ) { data: AssetAccount, injector: IViewInjector ->
            this.bindAccountItem(
                data, injector
            )
        }
        adapter.attachTo(recyclerView)
        root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        this.contentView = root
        // The full-screen content lets a tap on the root's empty area dismiss through its click
        // listener, while rows consume their own clicks.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setOutsideTouchable(true)
        this.setFocusable(true)
        this.setTouchInterceptor(View.OnTouchListener { v: View?, event: MotionEvent ->
            this.dismissOnOutsideTouch(
                v, event
            )
        })
        this.contentView.setOnClickListener(View.OnClickListener { v: View? -> this.dismissOnClick(v) })
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    /**
     * The popup closes before the listener runs; with no listener set, the tap only dismisses.
     */
    private fun onItemClick(injector: IViewInjector, data: AssetAccount, view: View?) {
        dismiss()
        if (selectListener != null) {
            selectListener!!.onSelect(injector.getItemPosition(), data)
        }
    }

    /**
     * ACTION_OUTSIDE dismisses and is consumed; every other event returns false and dispatches
     * normally.
     */
    private fun dismissOnOutsideTouch(view: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            this.dismiss()
            return true
        }
        return false
    }

    /**
     * The casts require the row layout to hold an ImageView icon_account and a TextView
     * text_account_name. The check mark shows when the row equals selectedAccount by equals.
     */
    private fun bindAccountItem(data: AssetAccount, injector: IViewInjector) {
        (injector.findViewById<View>(R.id.icon_account) as ImageView).setImageResource(data.icon)
        (injector.findViewById<View>(R.id.text_account_name) as TextView).setText(data.getAccountNameOrAll())
        injector.findViewById<View>(R.id.image_select).visibility =
            if (data == selectedAccount) View.VISIBLE else View.GONE
        injector.itemView().setOnClickListener { v: View? -> this.onItemClick(injector, data, v) }
    }


    /**
     * The selection is stored before updateData so that rebound rows use it. The adapter attached
     * in init is what the cast finds here.
     */
    fun updateAccounts(list: List<AssetAccount>?, account: AssetAccount?) {
        this.selectedAccount = account
        val adapter = recyclerView.getAdapter() as SlimAdapter?
        adapter!!.updateData(list)
    }

    override fun dismiss() {
        if (dimBackground) {
            val activity = contentView.context as Activity
            UIUtil.setBackgroundAlpha(activity, 1f)
        }
        super.dismiss()
    }

    fun setOnSelectListener(listener: OnItemSelectListener?) {
        selectListener = listener
    }

    interface OnItemSelectListener {
        fun onSelect(position: Int, account: AssetAccount?)
    }

    override fun showAsDropDown(anchor: View?) {
        // On API 24+, limit the height to the space below the anchor, excluding the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor?.getGlobalVisibleRect(rect)
            val navigationBarHeight = if (context is Activity) {
                (UIUtil.getNavigationBarHeight((context as Activity)))
            } else 0
            // Example: screen height 1920, navigation bar 0 for a non-Activity context and anchor
            // bottom 400 give a height of 1520.
            height =
                (UIUtil.getWindowScreenHeight(context) - navigationBarHeight - rect.bottom)
        }
        super.showAsDropDown(anchor)
    }
}
