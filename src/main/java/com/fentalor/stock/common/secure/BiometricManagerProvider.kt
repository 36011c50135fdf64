/*
 * Each invoke call builds a fresh BiometricManager from the application context rather than
 * reusing one.
 */
package com.fentalor.stock.common.secure

import kotlin.jvm.functions.Function0
import androidx.biometric.BiometricManager
import com.yx.basic.base.BaseApplication

internal object BiometricManagerProvider : Function0<BiometricManager> {
    override fun invoke(): BiometricManager = BiometricManager.from(BaseApplication.get())
}
