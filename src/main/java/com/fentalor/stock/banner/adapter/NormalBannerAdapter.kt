/*
 * Holds the ad list and two display settings, the ratio and whether the close button shows.
 * Changing either setting redraws every page, while addData and removeData notify only the
 * affected position. Each bind sizes the image by the ratio, loads its URL, and installs click
 * handlers that read the holder's position at tap time, so the positions listeners receive follow
 * later inserts and removals.
 */
package com.fentalor.stock.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.databinding.BannerItemImageBinding
import com.fentalor.stock.utils.GlideUtil
import com.yx.basic.model.http.api.user.response.AdvertisementData

/**
 * Pages of CommBanner: one ad image a page, sized by the "width:height" ratio, with a close
 * button while closing is allowed. A tap on the page and a tap on the close button go to their
 * own listeners.
 */
class NormalBannerAdapter : RecyclerView.Adapter<NormalBannerAdapter.BannerHolder>() {

    interface OnItemClickListener {
        fun onItemClick(v: View, item: AdvertisementData.Data, position: Int)
    }

    interface OnItemChildClickListener {
        fun onItemChildClick(v: View, item: AdvertisementData.Data, position: Int)
    }

    class BannerHolder(val binding: BannerItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    private val dataList = ArrayList<AdvertisementData.Data>()
    /**
     * Until updateWidthHeightRatio is called, pages are five times as wide as high. The string
     * goes straight into ConstraintLayout's dimensionRatio, so it must use that format.
     */
    private var widthHeightRatio = "5:1"
    private var canClose = false
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null

    fun updateWidthHeightRatio(ratio: String) {
        widthHeightRatio = ratio
        notifyDataSetChanged()
    }

    fun setCanClose(canClose: Boolean) {
        this.canClose = canClose
        notifyDataSetChanged()
    }

    fun addData(data: AdvertisementData.Data) {
        dataList.add(data)
        notifyItemInserted(dataList.size - 1)
    }

    fun removeData(position: Int) {
        // A position of -1, which bindingAdapterPosition reports for a holder that is no longer
        // bound, is ignored here rather than throwing.
        if (position in dataList.indices) {
            dataList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun setDataList(list: List<AdvertisementData.Data>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val binding = BannerItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 pages must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        return BannerHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerHolder, position: Int) {
        val item = dataList[position]
        val imageView = holder.binding.imageView
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A height of 0 (match constraint) together with a dimensionRatio lets ConstraintLayout
        // derive the height from the full width. With "5:1" and a 1000 px wide page, the image is
        // 200 px high.
        params.height = 0
        params.dimensionRatio = widthHeightRatio
        imageView.layoutParams = params
        GlideUtil.loadUrl(imageView.context, item.imageUrl, imageView)
        holder.binding.ivClose.isVisible = canClose
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, because
            // inserts and removals shift positions without rebinding this holder.
            onItemClickListener?.onItemClick(it, item, holder.bindingAdapterPosition)
        }
        holder.binding.ivClose.setOnClickListener {
            onItemChildClickListener?.onItemChildClick(it, item, holder.bindingAdapterPosition)
        }
    }
}
