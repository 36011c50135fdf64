/*
 * Handles throttled login taps on the SMS screen by starting the presenter's phone check with the
 * current area code and number. If the policy box is not ticked, it shows the policy tip first.
 */
package com.fentalor.stock.module.user.login

import com.fentalor.stock.databinding.FragmentLoginPhoneSmsBinding
import com.yx.basic.common.rx.NextObserver

internal class SubmitClickObserver(
    private val binding: FragmentLoginPhoneSmsBinding,
    private val fragment: LoginForPhoneSmsFragment
) : NextObserver<Unit>() {
    override fun onNext(unit: Unit) {
        if (!binding.layoutPolicy.cbPolicy.isChecked) {
            // The check runs inside the lambda passed to showPolicyTip, which ticks the box before
            // calling the presenter.
            fragment.showPolicyTip {
                binding.layoutPolicy.cbPolicy.setChecked(true)
                fragment.presenter?.checkPhoneNumber(
                    fragment.getAreaCode(),
                    fragment.getPhoneNumber()
                )
            }
        } else {
            // With a null presenter, no request is sent.
            fragment.presenter?.checkPhoneNumber(fragment.getAreaCode(), fragment.getPhoneNumber())
        }
    }

}
