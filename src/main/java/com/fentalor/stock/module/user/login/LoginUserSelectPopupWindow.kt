/*
 * Shows a dropdown of saved login users in a popup, where the caller can pick one or delete one.
 * The popup owns a RecyclerView adapter. setUsers copies a list into the adapter and sizes the
 * popup from it. The click and remove callbacks are handed to the adapter and fired from its row
 * bindings. Deleting a row removes the user from local storage through LoginAction, then drops the
 * row and reports the removed index and user back to the caller.
 */
package com.fentalor.stock.module.user.login

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemLoginUserBinding
import com.fentalor.stock.databinding.LayoutPopListBinding
import com.fentalor.stock.utils.DensityUtils

class LoginUserSelectPopupWindow(context: Context) : PopupWindow(context) {

    private var layoutBinding = LayoutPopListBinding.inflate(LayoutInflater.from(context), null, false)
    private val adapter by lazy { LoginUserListAdapter() }

    init {
        // 绑定布局
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Outside-touchable lets touches outside the window reach the interceptor below as
        // ACTION_OUTSIDE, and focusable keeps key input in the popup.
        isOutsideTouchable = true
        isFocusable = true
        // 点击外部区域关闭
        setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                return@setTouchInterceptor true
            }
            // Returning false lets every other touch pass through to the list normally.
            return@setTouchInterceptor false
        }
        // 设置布局文件
        contentView = layoutBinding.root
        layoutBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        layoutBinding.recyclerView.adapter = adapter
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The same margin on both sides insets the full-width list from the screen edges.
        val commonMargin = context.resources.getDimensionPixelSize(R.dimen.common_margin)
        params.rightMargin = commonMargin
        params.leftMargin = commonMargin
        contentView.layoutParams = params
    }

    private fun getItemHeight(): Int {
        // Each row is a fixed 50dp, and setUsers multiplies this by the list size to get the popup
        // height.
        return DensityUtils.dp2px(50f)
    }

    /**
     * 设置用户列表
     */
    fun setUsers(list: List<LoginUser>?) {
        // Height is set only for a non-empty list, e.g. 3 users give 3 × 50dp = 150dp; rows hidden
        // in onBindViewHolder still count toward it.
        if (!list.isNullOrEmpty()) {
            // 设置高度，忽略宽度。
            height = getItemHeight() * list.size
        }
        adapter.setDataList(list)
    }

    /**
     * Returns the adapter's own backing list rather than a copy, so it reflects removals made from
     * the popup.
     */
    fun getUsers(): List<LoginUser> {
        // 直接返回Adapter中的数据。
        return adapter.getDataList()
    }

    /**
     * 设置用户点击事件
     */
    fun setOnUserClick(callback: (Int, LoginUser) -> Unit) {
        adapter.setOnItemClick(callback)
    }

    /**
     * 设置用户移除事件
     */
    fun setOnUserRemove(callback: (Int, LoginUser) -> Unit) {
        adapter.setOnItemRemove(callback)
    }

    class ViewHolder(val viewBinding: ItemLoginUserBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class LoginUserListAdapter : RecyclerView.Adapter<ViewHolder>() {
        /**
         * Both callbacks are nullable; with none set, clicks do nothing and removals still update
         * storage and the list.
         */
        private var onRemove: ((Int, LoginUser) -> Unit)? = null
        private var onClick: ((Int, LoginUser) -> Unit)? = null

        /**
         * The adapter owns this list; setDataList clears and refills it instead of keeping the
         * caller's reference.
         */
        private val dataList = mutableListOf<LoginUser>()

        fun getDataList(): MutableList<LoginUser> {
            return dataList
        }

        // 设置点击事件
        fun setOnItemClick(callback: ((Int, LoginUser) -> Unit)?) {
            onClick = callback
        }

        fun setOnItemRemove(callback: ((Int, LoginUser) -> Unit)?) {
            onRemove = callback
        }

        private fun removeAt(position: Int) {
            // Rejects positions outside the list, such as -1 from a holder that no longer has an
            // adapter position.
            if (position < 0 || position >= dataList.size) {
                return
            }
            val item = dataList[position]
            // 移除本地数据
            LoginAction.removeLoginUser(item)
            notifyItemRemoved(position)
            dataList.removeAt(position)
            // 回调移除事件
            onRemove?.invoke(position, item)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemLoginUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ViewHolder(binding)
        }

        fun setDataList(list: List<LoginUser>?) {
            // Null is treated as an empty list, which clears the popup.
            val tmp = list ?: mutableListOf()
            dataList.clear()
            dataList.addAll(tmp)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Mode 1 rows need an account, while other modes are hidden only when both area code
            // and phone are empty; holders are reused, so every row that passes is set back to
            // VISIBLE.
            val item = dataList[position]
            // 1: 基金账号
            if (item.loginMode == 1) {
                if (item.account.isNullOrEmpty()) {
                    holder.itemView.visibility = View.GONE
                    return
                }
            }else{
                if(item.areaCode.isNullOrEmpty()){
                    if(item.phoneNumber.isNullOrEmpty()){
                        holder.itemView.visibility = View.GONE
                        return
                    }
                }
            }
            holder.itemView.visibility = View.VISIBLE
            // The area code label shows only for phone logins, and fund-account rows show the
            // account as the main text.
            holder.viewBinding.tvAreaCode.visibility = if (item.loginMode == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            holder.viewBinding.tvAreaCode.text = String.format("+%s", item.areaCode)
            holder.viewBinding.tvMainText.text = if (item.loginMode == 1) {
                item.account
            } else {
                item.phoneNumber
            }
            holder.viewBinding.root.setOnClickListener {
                onClick?.invoke(position, item)
            }
            holder.viewBinding.ivRemove.setOnClickListener {
                // Removal reads the holder's current adapter position at click time, not the
                // position it was bound with.
                removeAt(holder.adapterPosition)
            }
        }
    }

}
