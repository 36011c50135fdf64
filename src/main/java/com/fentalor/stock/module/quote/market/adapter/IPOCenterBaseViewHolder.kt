/*
 * Base row holder that builds its view binding by reflection from its first type argument and
 * offers a throttled click hookup for a data item.
 */
package com.fentalor.stock.module.quote.market.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding4.view.clicks
import com.yx.basic.utils.log.YXLog
import java.lang.reflect.ParameterizedType
import java.util.concurrent.TimeUnit

open class IPOCenterBaseViewHolder<VB : ViewBinding, T>(view: View) : RecyclerView.ViewHolder(view) {
    private val tag = javaClass.simpleName
    var binding: VB? = null
        private set

    init {
        // 通过反射处理viewBinding
        val bindingClass =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        try {
            val inflate = bindingClass.getDeclaredMethod(
                "bind", *arrayOf<Class<*>>(
                    View::class.java
                )
            )
            // Calls the binding class's static bind(View); on any failure the error is logged and
            // binding stays null.
            binding = inflate.invoke(null, view) as VB
        } catch (e: Exception) {
            YXLog.e(tag, e)
        }
    }

     open fun bindClickListener(data: Any, listener: ((data: Any) -> Unit)?) {

        listener?: return

        // Only the first click in each 500 ms window reaches the listener, with the data captured
        // at this call.
        itemView.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            listener.invoke(data)
        }
    }

}
