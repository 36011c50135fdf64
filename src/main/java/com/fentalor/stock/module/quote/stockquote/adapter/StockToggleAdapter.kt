/*
 * Pages through a list of stocks, with one StockDetailFragment per non-null entry and a
 * SpaceFragment for each null entry. Each detail fragment receives the market, the code and its
 * list index in a bundle. getItemPosition and isViewFromObject both check against the fragment's
 * mIndex. The adapter saves and restores no state of its own.
 */
package com.fentalor.stock.module.quote.stockquote.adapter

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter

import com.fentalor.stock.R
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment
import com.fentalor.stock.views.adapter.NoStorePageAdapter
import com.yx.basic.utils.log.YXLog
import com.yx.quote.domainmodel.model.Stock

class StockToggleAdapter(
    fm: FragmentManager,
    private val stocks: List<Stock?>,
    private val logTag: String
) : NoStorePageAdapter(fm) {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        YXLog.d(logTag, "destroyItem")
    }

    override fun restoreState(parcelable: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getCount(): Int {
        return stocks.size
    }

    override fun getItem(position: Int): Fragment {
        val stock = stocks[position] ?: return SpaceFragment()
        return StockDetailFragment().apply {
            initialization(Bundle().apply {
                putString("KEY_MARKET", stock.market)
                putString("KEY_CODE", stock.code)
                putInt("KEY_INDEX", position)
            })
        }
    }

    override fun getItemPosition(obj: Any): Int {
        if (obj is StockDetailFragment) {
            return obj.mIndex
        } else {
            // Other objects, such as the placeholder for a null stock, get POSITION_NONE and are
            // removed on a data change.
            return PagerAdapter.POSITION_NONE;
        }
    }

    override fun isViewFromObject(view: View, fragment: Any): Boolean {
        // A view matches only when the base check passes and its Int tag under R.id.view_pager
        // equals the fragment's mIndex; a view without that tag never matches.
        if (super.isViewFromObject(view, fragment)) {
            if (fragment is StockDetailFragment) {
                val index = fragment.mIndex
                val x = view.getTag(R.id.view_pager)
                if (x is Int && index == x) {
                    return true
                }
            }
        }
        return false
    }


}
