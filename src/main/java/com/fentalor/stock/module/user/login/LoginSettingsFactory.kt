/*
 * Builds a new ExtraMap with the phone, sms, email and mail settings each set to 1, for the SMS
 * login's lazy privacy extras.
 */
package com.fentalor.stock.module.user.login

import com.fentalor.stock.bean.ExtraMap

internal object LoginSettingsFactory : Function0<ExtraMap> {
    override fun invoke(): ExtraMap {
        val extraMap = ExtraMap()
        val map = mutableMapOf(
            "phoneSet" to 1,
            "smsSet" to 1,
            "emailSet" to 1,
            "mailSet" to 1
        )
        extraMap.setMap(map)
        return extraMap
    }
}
