/*
 * Shared base for login screens. It supplies a LoginVM scoped to the host activity, a policy
 * confirmation dialog, and the wiring that lets account and phone input views open a dropdown of
 * saved logins. Each bind function loads the saved users in a coroutine. Only when there are more
 * than one does it turn the input's end view into an arrow toggle: a click shows the popup, and
 * dismissing it resets the arrow. Both bind functions share one popup, so the later call replaces
 * the list and listeners set by the earlier one.
 */
package com.fentalor.stock.module.user.login

import android.text.Editable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.AuthInputView
import com.fentalor.stock.views.PhoneInputView
import com.yx.basic.base.BaseActivity
import com.yx.basic.base.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseLoginFragment : BaseFragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity gets
     * the same LoginVM instance. The first access requires the fragment to be attached.
     */
    protected val viewModel: LoginVM by lazy {
        ViewModelProvider(requireActivity()).get(LoginVM::class.java)
    }

    /**
     * Created on first use and shared by both bind functions.
     */
    private val userSelectPopup by lazy { LoginUserSelectPopupWindow(requireBaseActivity()) }

    protected fun requireBaseActivity(): BaseActivity {
        // Throws ClassCastException if the host is not a BaseActivity; getBaseActivityOrNull
        // returns null instead.
        return requireActivity() as BaseActivity
    }

    protected fun getBaseActivityOrNull(): BaseActivity? {
        return activity as? BaseActivity
    }

    internal fun showPolicyTip(okAction: Tip.ConfirmListener) {
        val policyTipDialog = Tip.showConfirmDialog(
            requireBaseActivity(),
            ResourceUtils.getString(R.string.tips_title),
            ResourceUtils.getString(R.string.policy_tips_dialog),
            ResourceUtils.getString(R.string.confirm),
            okAction,
            ResourceUtils.getString(R.string.cancel),
            null,
            false
        ).content

        // The dialog's content is asserted non-null, so a null content throws NullPointerException
        // before the links are applied.
        viewModel.applyAgreementLinks(policyTipDialog!!)
    }

    protected fun AuthInputView.bindAuthInput() {
        val view = this
        lifecycleScope.launch {
            // Runs inside the fragment's lifecycleScope, so the lookup is cancelled when that
            // lifecycle is destroyed.
            val users = withContext(Dispatchers.Main) {
                LoginAction.getAccountLoginUsers()
            }
            // With zero or one saved account there is nothing to choose from. For example, one
            // saved user hides the arrow, while two show more_down.
            if (users.size <= 1) {
                view.setClearEndView(false)
            } else {
                view.setClearEndView(true, R.drawable.more_down)
                userSelectPopup.setUsers(users)

                userSelectPopup.setOnUserClick { _, item ->
                    view.editText.setText(item.account)
                    userSelectPopup.dismiss()
                }

                // Once the last entry is removed, the popup closes and the end view drops its
                // dropdown role.
                userSelectPopup.setOnUserRemove { _, _ ->
                    if(userSelectPopup.getUsers().isEmpty()){
                        userSelectPopup.dismiss()
                        view.setClearEndView(false)
                    }
                }

                // Any dismissal, whether by selection or by tapping outside, turns the arrow back
                // to more_down.
                userSelectPopup.setOnDismissListener {
                    resetClearEndIcon(view)
                }

                view.clearEndView.setOnClickListener { v ->
                    onClearEndClicked(view, this@BaseLoginFragment, v)
                }
            }
        }
    }

    /**
     * Hook called after each phone text change; by default it does nothing.
     */
    open protected fun onUserInputChanged(){}

    protected fun PhoneInputView.bindPhoneInput() {
        val view = this
        // Every edit writes the phone into the view model first, then notifies subclasses.
        view.setAfterTextChangeListener { editable ->
            onPhoneTextChanged(this@BaseLoginFragment, editable)
        }

        view.setAreaCodeChangedListener { assignable, charSequence ->
            onAreaCodeChanged(this@BaseLoginFragment, assignable, charSequence)
        }

        lifecycleScope.launch {
            val users = withContext(Dispatchers.Main) {
                LoginAction.getPhoneNumberLoginUsers()
            }
            if (users.size <= 1) {
                view.setClearEndView(false)
            } else {
                view.setClearEndView(true, R.drawable.more_down)

                userSelectPopup.setUsers(users)

                // Restores both the area code and the number from the chosen entry.
                userSelectPopup.setOnUserClick { _, item ->
                    view.setAreaCode(item.areaCode)
                    view.editText.setText(item.phoneNumber)
                    userSelectPopup.dismiss()
                }

                userSelectPopup.setOnUserRemove { _, _ ->
                    if(userSelectPopup.getUsers().isEmpty()){
                        userSelectPopup.dismiss()
                        view.setClearEndView(false)
                    }
                }

                userSelectPopup.setOnDismissListener {
                    resetClearEndIcon(view)
                }

                view.clearEndView.setOnClickListener { v ->
                    onClearEndClicked(view, this@BaseLoginFragment, v)
                }
            }
        }
    }


    /**
     * Reloads the phone users on every open and sizes the popup to the input's width before
     * anchoring it below the input.
     */
    private fun showUserListPopup(view: PhoneInputView) {
        lifecycleScope.launch {
            val users = withContext(Dispatchers.Main) {
                LoginAction.getPhoneNumberLoginUsers()
            }
            userSelectPopup.setUsers(users)
            userSelectPopup.width = view.width
            userSelectPopup.showAsDropDown(view)
        }
    }

    companion object {

        private fun onAreaCodeChanged(
            fragment: BaseLoginFragment,
            assignable: Boolean,
            charSequence: CharSequence?,
        ) {
            // The assignable flag is not used; a null sequence is passed on as null.
            fragment.viewModel.updateAreaCode(charSequence?.toString())
        }

        private fun onPhoneTextChanged(fragment: BaseLoginFragment, editable: Editable?) {
            fragment.viewModel.updatePhone(editable?.toString())
            fragment.onUserInputChanged()
        }


        private fun onClearEndClicked(view: AuthInputView, f: BaseLoginFragment, v: View) {
            // Account inputs show the list captured at bind time without reloading it.
            view.setClearEndView(R.drawable.more_up)
            f.userSelectPopup.width = view.width
            f.userSelectPopup.showAsDropDown(view)
        }

        private fun onClearEndClicked(view: PhoneInputView, f: BaseLoginFragment, v: View) {
            // Phone inputs reload their list through showUserListPopup each time.
            view.setClearEndView(R.drawable.more_up)
            f.showUserListPopup(view)
        }

        private fun resetClearEndIcon(view: AuthInputView) {
            view.setClearEndView(R.drawable.more_down)
        }

        private fun resetClearEndIcon(view: PhoneInputView) {
            view.setClearEndView(R.drawable.more_down)
        }
    }
}
