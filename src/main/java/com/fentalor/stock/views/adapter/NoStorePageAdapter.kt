/*
 * Base for fragment pagers that drops page state: nothing is written on save and nothing is read
 * back, so pages are built anew after the UI is recreated.
 */
package com.fentalor.stock.views.adapter

import android.os.Parcelable

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class NoStorePageAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    behavior: Int = BEHAVIOR_SET_USER_VISIBLE_HINT
) : FragmentStatePagerAdapter(fm, behavior) {
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // 重写该方法，UI销毁后不恢复状态
    }

    // 这里记住返回null哦
    override fun saveState(): Parcelable? {
        return null
    }
}
