/*
 * Shows or hides the phone-and-password screen's domain-switch text each time it is invoked with a
 * Unit event.
 */
package com.fentalor.stock.module.user.login

import android.view.View
import com.fentalor.stock.databinding.FragmentLoginPhonePwdBinding
import com.yx.basic.DomainManager

internal class DomainSwitchVisibilityAction(private val binding: FragmentLoginPhonePwdBinding) :
    Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        onDomainSwitchChanged(p1)
    }

    fun onDomainSwitchChanged(unit: Unit) {
        // Visibility is read again from DomainManager.switch() on every call; the Unit argument
        // carries no data.
        binding.tvDomainSwitch.visibility = if (DomainManager.switch()) View.VISIBLE else View.GONE
    }
}
