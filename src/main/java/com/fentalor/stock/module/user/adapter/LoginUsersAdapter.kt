/*
 * Shows saved login accounts in a list where each row can hold a nested list of that account's
 * sub-accounts, and lets the user pick an account or sub-account or remove saved accounts. The
 * full bind sets each row's label, avatar, current-user marker and nested ClientListAdapter.
 * Edit-mode and removal-selection changes go through a payload rebind that only toggles the remove
 * icon and delete button. Edit mode and the single selected user are shared state read by
 * updateActionVisibility, and setEditMode clears the selection. Choices reach the
 * ConfirmClickCallback, which should be set before rows are bound because each nested adapter
 * keeps the listener it was given.
 */
package com.fentalor.stock.module.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemSwitchAddAccountBinding
import com.fentalor.stock.databinding.ItemSwitchClientBinding
import com.fentalor.stock.utils.GlideUtil
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.model.http.api.user.response.LoginResponse

class LoginUsersAdapter(private val context: Context) :
    RecyclerView.Adapter<LoginUsersAdapter.ViewHolder>() {
    /**
     * Backing rows; replaced wholesale by setDataList and shrunk one entry at a time by
     * handleDeleteClick.
     */
    private val dataList = mutableListOf<UserInfo>()

    // 是否为编辑模式的默认值为false
    private var editMode = false
    /**
     * Token sent with range-change notifications so rows take the light payload rebind instead of
     * a full bind.
     */
    private val editPayload = "isEditPayload"

    // 选中要删除的用户
    private var selectedUser: UserInfo? = null
    /**
     * Row taps read this at click time, but each ClientListAdapter gets its own copy when the row
     * is bound.
     */
    private var listener: ConfirmClickCallback? = null

    // 子账户不超过一个时，点击条目直接回调
    fun hasSingleClient(userInfo: UserInfo) = (userInfo.userClientInfolist?.size ?: 0) <= 1

    /**
     * Every row uses the same layout; no view types are distinguished.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSwitchAddAccountBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any>) {
        // With no payload, the default implementation forwards to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Payloads may arrive merged, so each is checked; any payload other than editPayload
            // leaves the row untouched.
            for (payload in payloads) {
                if (payload == editPayload) {
                    val userInfo = dataList[position]
                    // 更新布局控制
                    updateActionVisibility(holder, userInfo)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userInfo = dataList[position]
        // The label falls back in order: phone number, then fund account, then client id; e.g. an
        // empty phone number with fund account "F1" shows "F1".
        val displayPhone = if (!userInfo.phoneNumber.isNullOrEmpty()) {
            userInfo.phoneNumber
        } else if (!userInfo.fundAccount.isNullOrEmpty()) {
            userInfo.fundAccount
        } else {
            userInfo.clientId
        }
        holder.binding.tvAccount.text = displayPhone
        if (userInfo.avatar.isNullOrEmpty()) {
            holder.binding.imageView.setImageResource(R.drawable.ic_mine_avatar_default)
        } else {
            GlideUtil.loadUrlOrDefault(
                context,
                userInfo.avatar,
                holder.binding.imageView,
                R.drawable.ic_mine_avatar_default
            )
        }
        holder.binding.root.setOnClickListener { handleItemClick(userInfo) }
        // The signed-in account gets the disabled icon, matching handleRemoveClick, which ignores
        // taps on that account.
        val removeDrawableRes =
            if (isCurrentUser(userInfo)) R.drawable.icon_remove_disable else R.drawable.icon_remove_enable
        holder.binding.ivReadyRemove.setImageResource(removeDrawableRes)
        holder.binding.ivReadyRemove.setOnClickListener { handleRemoveClick(userInfo) }
        holder.binding.tvDelete.setOnClickListener { handleDeleteClick(userInfo, position) }
        holder.binding.tvCurrentUser.isVisible = isCurrentUser(userInfo)

        // 添加子账户列表显示
        val hasClients = hasClients(userInfo)
        if (hasClients) {
            holder.binding.rvClientList.visibility = View.VISIBLE
            // A fresh layout manager and nested adapter are set on every bind, so a recycled row
            // never keeps another account's sub-accounts.
            holder.binding.rvClientList.layoutManager = LinearLayoutManager(context)
            holder.binding.rvClientList.adapter = ClientListAdapter(userInfo, listener)
        } else {
            holder.binding.rvClientList.visibility = View.GONE
            // Clearing the adapter drops the nested list left over from whatever account the
            // recycled row showed before.
            holder.binding.rvClientList.adapter = null
        }

        // 初始化布局状态
        updateActionVisibility(holder, userInfo)
    }

    // 判断是否有子账户
    private fun hasClients(userInfo: UserInfo): Boolean {
        return (userInfo.userClientInfolist?.size ?: 0) > 0
    }

    private fun handleItemClick(userInfo: UserInfo) {
        // Accounts with two or more sub-accounts do nothing on a row tap; the choice must come
        // from the nested list.
        if (!hasSingleClient(userInfo)) return
        listener?.onConfirmClick(
            userInfo,
            userInfo.userClientInfolist?.firstOrNull(),
            isCurrentUser(userInfo)
        )
    }

    private fun isCurrentUser(userInfo: UserInfo): Boolean {
        // Matches on client id alone when the row has no phone number; otherwise both phone number
        // and client id must equal the signed-in user's.
        val currentUser = SingleManager.getUserInfo()
        return if (userInfo.phoneNumber.isNullOrEmpty()) {
            userInfo.clientId == currentUser.clientId
        } else {
            userInfo.phoneNumber == currentUser.phoneNumber && userInfo.clientId == currentUser.clientId

        }
    }

    private fun handleRemoveClick(userInfo: UserInfo) {
        if (isCurrentUser(userInfo)) {
            return
        }
        setSelectedUser(userInfo)
    }

    private fun setSelectedUser(user: UserInfo) {
        // Only one account can be marked for removal at a time; choosing another replaces it, and
        // refreshing every row hides the old row's delete button.
        selectedUser = user
        // 更新所有 item 的显示状态
        notifyItemRangeChanged(0, dataList.size, editPayload)
    }

    private fun handleDeleteClick(userInfo: UserInfo, position: Int) {
        // Removes the account from the user manager first, then from this list.
        SingleManager.getUserManager().delete(userInfo)
        // 绑定时的位置可能已因之前的删除而失效，按当前列表位置通知
        val index = dataList.indexOf(userInfo)
        dataList.remove(userInfo)
        // The index is re-read from the current list because the position captured at bind time
        // can be stale after earlier removals; nothing is notified when the user is no longer
        // found.
        if (index >= 0) notifyItemRemoved(index)
        Tip.showShortMessageRes(R.string.delete_successfully)
    }

    /**
     * Same matching rule as isCurrentUser, applied against the selected user; a null selection
     * matches nothing.
     */
    private fun isSameUser(first: UserInfo, second: UserInfo?): Boolean {
        if (second == null) {
            return false
        }
        return if (first.phoneNumber.isNullOrEmpty()) {
            first.clientId == second.clientId
        } else {
            first.phoneNumber == second.phoneNumber && first.clientId == second.clientId
        }
    }

    // 更新对应的布局状态
    private fun updateActionVisibility(holder: ViewHolder, userInfo: UserInfo) {
        val isSelectedUser = this.isSameUser(userInfo, selectedUser)
        // Outside edit mode both controls hide; in edit mode the selected row swaps the remove
        // icon for the delete button, e.g. editMode true with this row selected gives remove
        // hidden and delete shown.
        holder.binding.ivReadyRemove.isVisible = editMode && !isSelectedUser
        holder.binding.tvDelete.isVisible = editMode && isSelectedUser
    }

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        // 切换编辑模式时清空选中的用户
        selectedUser = null

        // Notify adapter to rebind all items
        notifyItemRangeChanged(0, dataList.size, editPayload)
    }

    fun setDataList(list: List<UserInfo>?) {
        dataList.clear()
        if (!list.isNullOrEmpty()) {
            dataList.addAll(list)
        }
        // Refreshes everything because the old and new lists are not compared; null or empty input
        // leaves the list empty.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemSwitchAddAccountBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun setListener(listener: ConfirmClickCallback?) {
        this.listener = listener
    }

    /**
     * Lists one account's sub-accounts; a tap reports that account, the tapped sub-account and
     * whether it is the signed-in one.
     */
    class ClientListAdapter(
        private val user: UserInfo,
        private val listener: ConfirmClickCallback?
    ) : RecyclerView.Adapter<ClientListAdapter.ClientViewHolder>() {
        /**
         * Captured when the adapter is built; a null list yields zero rows.
         */
        private val clients = user.userClientInfolist

        override fun getItemCount() = clients?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientViewHolder {
            val binding = ItemSwitchClientBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ClientViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ClientViewHolder, position: Int) {
            // A null list gives a count of zero, so this bind is not reached with null in
            // practice.
            clients?.let {
                val client = it[position]
                val isCurrentClient = isCurrentClient(user, client)

                holder.binding.apply {
                    tvClientId.text = client.clientId
                    tvClientName.text = client.clientName
                    ivCheck.visibility = if (isCurrentClient) View.VISIBLE else View.GONE
                    // Only the signed-in sub-account gets the check mark and highlighted
                    // background; every other row clears both, so recycled rows do not keep them.
                    root.background =
                        if (isCurrentClient) ResourceUtils.getDrawable(R.drawable.bg_item_current_login_user_8corners) else null
                    root.setOnClickListener { handleClientClick(client) }
                }
            }
        }

        private fun handleClientClick(client: LoginResponse.Client) {
            listener?.onConfirmClick(user, client, isCurrentClient(user, client))
        }

        /**
         * With no phone number on the account, only the sub-account's client id must match the
         * signed-in one; otherwise the account's phone number must match too.
         */
        private fun isCurrentClient(user: UserInfo, client: LoginResponse.Client): Boolean {
            val currentUser = SingleManager.getUserInfo()
            return if (user.phoneNumber.isNullOrEmpty()) {
                client.clientId == currentUser.clientId
            } else {
                user.phoneNumber == currentUser.phoneNumber && client.clientId == currentUser.clientId
            }
        }

        class ClientViewHolder(val binding: ItemSwitchClientBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
