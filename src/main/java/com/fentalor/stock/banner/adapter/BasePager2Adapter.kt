package com.fentalor.stock.banner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewPager2 adapter over a list of page data, each page made from the binding that
 * createItemBinding inflates.
 */
abstract class BasePager2Adapter : RecyclerView.Adapter<BindingViewHolder>() {

    val dataList = ArrayList<Any>()

    fun setDataList(list: List<Any>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    abstract fun createItemBinding(parent: ViewGroup): ViewBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(createItemBinding(parent))

    override fun getItemCount(): Int = dataList.size
}
