package app.trade

import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.common.SingleManager

/**
 * 交易模块用户隔离存储。
 *
 * UserPrefs 用于隔离用户状态。
 */
abstract class UserPrefs {

    companion object {

        /**
         * Every caller shares one lazily created store named "zaldavex"; user isolation comes from
         * userKey.
         */
        val prefs: SharedPrefsTools
            get() = PrefsHolder.prefs

        /**
         * Appends the current user's uuid to the key, e.g. "key_today_not_show_" plus the uuid.
         */
        fun userKey(key: String): String {
            return key + SingleManager.getUserInfo().uuid
        }
    }

    private object PrefsHolder {
        val prefs = SharedPrefsTools("zaldavex")
    }
}
