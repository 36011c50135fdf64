/*
 * Function object that only enables the fund allotment confirm button.
 */
package com.fentalor.stock.module.trade

import com.fentalor.stock.databinding.ActivityFundAllotBinding

class ButtonEnabler(private val binding: ActivityFundAllotBinding) : Function0<Unit> {

    override fun invoke() {
        binding.btConfirm.isEnabled = true
    }
}
