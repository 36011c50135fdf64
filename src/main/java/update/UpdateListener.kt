package update

import com.fentalor.stock.module.update.api.CheckUpdateResponse

/**
 * Handles the answer of the update check.
 */
interface UpdateListener {

    fun handleResponse(response: CheckUpdateResponse?)

    fun clearNotice()
}
