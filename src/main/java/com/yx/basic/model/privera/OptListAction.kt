/*
 * Stores two list display preferences as integers in shared preferences: a layout mode from the
 * MODE_ constants and a name/code order from the LOC_ constants. Getters and setters are static
 * for Java callers.
 */
package com.yx.basic.model.privera

import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.utils.SharedPrefsUtils

object OptListAction {

    private const val KEY_SAVE_OPT_LIST_MODE = "key_save_opt_list_mode"
    private const val KEY_SAVE_OPT_LIST_NAME_CODE_MODE = "key_save_opt_list_name_code_mode"

    const val MODE_DEF = 0
    const val MODE_CHART = 1 // 图表
    const val MODE_LOGO = 2 // logo

    const val LOC_NAME_CODE = 0
    const val LOC_CODE_NAME = 1

    private val spt: SharedPrefsTools by lazy { SharedPrefsUtils.getTools() }


    @JvmStatic
    fun getOptListMode(): Int {
        // Falls back to 1, which is MODE_CHART rather than MODE_DEF, when nothing is saved.
        return spt.getInteger(KEY_SAVE_OPT_LIST_MODE, 1)
    }

    @JvmStatic
    fun getOptListNameCodeMode():Int{
        // Falls back to 0, which is LOC_NAME_CODE.
        return spt.getInteger(KEY_SAVE_OPT_LIST_NAME_CODE_MODE,0)
    }

    @JvmStatic
    fun saveOptListMode(value: Int) {
        spt.saveInteger(KEY_SAVE_OPT_LIST_MODE, value)
    }

    @JvmStatic
    fun saveOptListNameCodeMode(value: Int) {
        spt.saveInteger(KEY_SAVE_OPT_LIST_NAME_CODE_MODE, value)
    }
}
