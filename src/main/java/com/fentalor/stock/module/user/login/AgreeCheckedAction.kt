/*
 * Pushes a boolean into the policy checkbox, so an observed value can set whether it is ticked.
 */
package com.fentalor.stock.module.user.login

import com.fentalor.stock.databinding.LayoutPolicyBinding

internal class AgreeCheckedAction(private val binding: LayoutPolicyBinding) :
    Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        binding.cbPolicy.setChecked(b)
    }
}
