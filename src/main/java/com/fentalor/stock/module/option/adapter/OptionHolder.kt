/*
 * Holds the child views of one option row, looked up once by id when the holder is created, so
 * binding code can set each text and icon without further lookups.
 */
package com.fentalor.stock.module.option.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentalor.stock.R

class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {

    val strikePriceText: TextView = view.findViewById(R.id.option_strike_price)
    val caFlagView: View = itemView.findViewById(R.id.tv_ca_flag)
    val openCountText: TextView = view.findViewById(R.id.option_open_count)
    val volumeText: TextView = view.findViewById(R.id.option_volume)
    val moreText: TextView = view.findViewById(R.id.option_more)
    val topText: TextView = view.findViewById(R.id.option_top_tv)
    val directionImage: ImageView = view.findViewById(R.id.direction_iv)
    val bottomLeft: TextView = view.findViewById(R.id.option_bottom_left_tv)
    val bottomRight: TextView = view.findViewById(R.id.option_bottom_right_tv)
    /**
     * Groups the top, bottom-left and bottom-right texts, in that order, into one array.
     */
    val tvs = arrayOf(topText, bottomLeft, bottomRight)
}
