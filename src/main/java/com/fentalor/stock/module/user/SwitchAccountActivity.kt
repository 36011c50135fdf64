/*
 * Lists the distinct logged-in accounts and lets the user switch to one, change the client of the
 * current account, or add an account through the login screen. A tapped row goes to switchAccount.
 * An account that is not logged in is sent to startLoginFlow. A different account is made current
 * first and then confirmed on the server through either the client-id switch request or the
 * aggregation request. Both request observers clear the no-token-check flag and pass the response
 * to onSwitchResponse. On success that method saves the returned user info, posts a
 * SwitchTradeAccountEvent and finishes with RESULT_OK, and on failure it restores the previous
 * current user.
 */
package com.fentalor.stock.module.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivitySwitchAccountBinding
import com.fentalor.stock.module.user.adapter.LoginUsersAdapter
import com.fentalor.stock.utils.tip.Tip
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.OnActivityResultListener
import com.yx.basic.bean.SwitchTradeAccountEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.common.UserInfo
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.common.rx.WithLoading
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.request.SwitchClientIdReq
import com.yx.basic.model.http.api.user.response.LoginResponse
import com.yx.basic.model.http.api.user.response.UserInfoResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import java.util.concurrent.TimeUnit
import observer.ResponseObserver

/**
 * @descripct： 登录账号界面
 */
class SwitchAccountActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun launchForResult(context: BaseActivity, requestListener: OnActivityResultListener<*>) {
            context.startActivityForResult(createIntent(context), requestListener)
        }

        fun createIntent(context: BaseActivity): Intent {
            return Intent(context, SwitchAccountActivity::class.java)
        }
    }

    private val adapter: LoginUsersAdapter by lazy {
        LoginUsersAdapter(this)
    }
    private val userLoader: UserLoader by lazy { UserLoader() }

    private var editMode = false
    private lateinit var viewBinding: ActivitySwitchAccountBinding
    /**
     * For the same account, only a client that is non-null and differs from the current client
     * triggers a request; otherwise nothing happens. For another account, that account is made
     * current before any request is sent. The client-id switch is used only when a client was
     * tapped, adapter.hasSingleClient returns false, and the client differs from the account's
     * stored client id; every other case uses the aggregation request.
     */
    private fun switchAccount(userInfo: UserInfo, client: LoginResponse.Client?) {

        if (!userInfo.isLogin()) {
            startLoginFlow(userInfo)
            return
        }

        val currentUser = SingleManager.getUserInfo()
        // 是否是同一个账户
        if (userInfo.getUuid() == currentUser.getUuid()) {
            // 切换子账户
            if (client != null && client.getClientId() != currentUser.getClientId()) {
                switchClientId2(userInfo, client, currentUser)
            }
            return
        }
        setCurrentUser2(userInfo, true)
        if (client != null && !adapter.hasSingleClient(userInfo) && client.getClientId() != userInfo.getClientId()) {
            switchClientId2(userInfo, client, currentUser)
        } else {
            // 使用聚合接口切换
            switchWithAggregation(userInfo, currentUser)
        }
    }

    /**
     * Unlike switchClientId2, this request chain is bound to the activity lifecycle with
     * bindToLifecycle.
     */
    private fun switchWithAggregation(userInfo: UserInfo, currentUser: UserInfo) {
        // 设置标记，切换的时候不要校验token
        userInfo.setNotCheckToken(true)
        userLoader.userInfoAggregation
            .compose(bindToLifecycle())
            .compose(WithLoading(this))
            .subscribe(AggregationObserver(userInfo, this, currentUser))
    }

    /**
     * This is a nested, non-inner class, so it reaches the activity only through the reference
     * passed in. Both callbacks reset the flag set before the request. An error makes the user
     * from before the switch current again.
     */
    class AggregationObserver(
        private val userInfo: UserInfo,
        private val activity: SwitchAccountActivity, private val currentUser: UserInfo
    ) : ResponseObserver<BaseResponse<*>>() {
        override fun onError(t: Throwable) {
            super.onError(t)
            userInfo.setNotCheckToken(false)
            activity.setCurrentUser2(currentUser, true)
        }

        override fun onNext(response: BaseResponse<*>) {
            super.onNext(response)
            userInfo.setNotCheckToken(false)
            activity.onSwitchResponse(response, userInfo, currentUser)
        }
    }

    private fun switchClientId2(
        userInfo: UserInfo,
        client: LoginResponse.Client,
        currentUser: UserInfo
    ) {
        // 设置标记，切换的时候不要校验token
        userInfo.setNotCheckToken(true)
        userLoader.switchClientId(SwitchClientIdReq(client.getClientId(), client.getClientName()))
            .compose(WithLoading(this))
            .subscribe(SwitchClientIdObserver(userInfo, this, currentUser))
    }

    /**
     * It handles the client-id switch request the same way AggregationObserver handles the
     * aggregation request.
     */
    class SwitchClientIdObserver(
        private val userInfo: UserInfo,
        private val activity: SwitchAccountActivity, private val currentUser: UserInfo
    ) : ResponseObserver<BaseResponse<*>>() {
        override fun onError(t: Throwable) {
            super.onError(t)
            userInfo.setNotCheckToken(false)
            activity.setCurrentUser2(currentUser, true)
        }

        override fun onNext(response: BaseResponse<*>) {
            super.onNext(response)
            userInfo.setNotCheckToken(false)
            activity.onSwitchResponse(response, userInfo, currentUser)
        }
    }

    /**
     * setClient is true when making a user current before a request or restoring the previous
     * user, and false once the server has accepted the switch.
     */
    private fun setCurrentUser2(userInfo: UserInfo, setClient: Boolean) {
        SingleManager.getUserManager().setCurrentUser(userInfo, setClient)
    }

    private fun onSwitchResponse(
        response: BaseResponse<*>,
        userInfo: UserInfo,
        currentUser: UserInfo
    ) {
        // On success the user is set current again with setClient false, and the returned data is
        // saved into whatever SingleManager.getUserInfo() returns after that call.
        if (response.isSuccess()) {
            setCurrentUser2(userInfo, false)
            saveRemoteUserInfo(response.data as UserInfoResponse?)
            // The toast is posted 100 ms later instead of shown right away, so it is queued after
            // finish() below has run.
            SingleManager.getHandlerTools().postDelayToUi({
                Tip.showShortMessageRes(R.string.switched_successfully)
            }, 100)
            SingleManager.getRxBus().post(SwitchTradeAccountEvent())
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            // 业务逻辑，若是token失效，则退出登录
            if (300101 == response.code) {
                Tip.showShortMessageRes(R.string.illegal_token)
                setCurrentUser2(currentUser, true)
                userInfo.clearUserInfo()
                startLoginFlow(userInfo)
            } else {
                Tip.showShortMessage(response.msg)
                setCurrentUser2(currentUser, true)
            }
        }
    }

    private fun startLoginFlow(userInfo: UserInfo?) {
        // If login returns RESULT_OK, this screen also finishes with RESULT_OK; any other result
        // reloads the list from the user manager.
        val listener = OnActivityResultListener<BaseActivity> { activity, requestCode, resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                adapter.setDataList(getDistinctLoggedInUsers())
            }
        }
        // A null user means a new account is being added, so login opens without prefill. A stored
        // area code and phone number open phone login with both filled in, and otherwise the
        // account field is prefilled.
        if (userInfo == null) {
            startActivityForResult(
                LoginActivity.createIntent(this), listener
            )
        } else if (!userInfo.getAreaCode().isNullOrEmpty() && !userInfo.getPhoneNumber().isNullOrEmpty()) {
            LoginActivity.startWithPhone(
                this,
                userInfo.getAreaCode(),
                userInfo.getPhoneNumber(),
                listener
            )
        } else {
            // The prefill is the first non-empty value among the last login input, the stored
            // client id and the first client id in the client list. For example, with both of the
            // first two empty, the first list entry is used, and with no list the value stays
            // null.
            var defaultUid =
                userInfo.getLoginInputAccount()?.takeIf { uid -> uid.isNotEmpty() }
            if (defaultUid == null) {
                defaultUid = userInfo.getClientId()?.takeIf { uid -> uid.isNotEmpty() }
            }
            if (defaultUid == null) {
                defaultUid = userInfo.getUserClientInfolist()?.let { list ->
                    list.firstOrNull()?.getClientId()
                }
            }
            LoginActivity.launchWithAccount(this, defaultUid, listener)
        }
    }

    /**
     * The first logged-in user for each uuid is kept in user-manager order, because nameSet.add
     * returns false for a uuid already seen. The list returned is never null, even though the
     * return type allows it.
     */
    private fun getDistinctLoggedInUsers(): List<UserInfo>? {
        val list = SingleManager.getUserManager().getUserList()
            .filter { it.isLogin() }
        val nameSet: MutableSet<Any> = HashSet()
        val list2 =
            list
                .filter { v -> nameSet.add(v.getUuid()) }
                .toList()
        return list2
    }

    private fun initViews() {
        // The label names the action the next tap will take, the flag is flipped, and the adapter
        // receives the new mode.
        viewBinding.titleBar.getRightView()
            .setOnClickListener {
                if (editMode) {
                    viewBinding.titleBar.getRightView().setText(R.string.edit)
                } else {
                    viewBinding.titleBar.getRightView().setText(R.string.complete)
                }
                editMode = !editMode
                adapter.setEditMode(editMode)
            }


        // throttleFirst drops taps that come within 500 ms of an accepted one, so one burst of
        // taps opens login only once.
        viewBinding.tvAddAccount
            .clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(object : NextObserver<Unit>() {
                override fun onNext(unit: Unit) {
                    startLoginFlow(null)
                }
            })

        viewBinding.recyclerView
            .setLayoutManager(LinearLayoutManager(this))
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.itemAnimator = null
        adapter.setDataList(getDistinctLoggedInUsers())
        // Delete taps are ignored here, and other taps switch accounts only when edit mode is off.
        adapter.setListener { userInfo, client, isDelete ->
            if (!isDelete) {
                if (editMode) {
                    return@setListener
                }
                switchAccount(userInfo, client)
            }
        }
        // 保存未登录成功的用户信息
        SingleManager.getUserManager().filterNotLoginUserListToSave()
    }

    private fun saveRemoteUserInfo(userInfo: UserInfoResponse?) {
        // A response without data saves nothing.
        userInfo ?: return
        SingleManager.getUserInfo().saveUserInfo(userInfo, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySwitchAccountBinding.inflate(getLayoutInflater())
        setContentView(viewBinding.getRoot())
        initViews()
    }
}
