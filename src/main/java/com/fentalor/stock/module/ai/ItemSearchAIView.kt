/*
 * A search-list row that shows the AI assistant entry only when AiViewHelper reports AI enabled,
 * and opens the chat on tap.
 */
package com.fentalor.stock.module.ai

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ItemSearchAiViewBinding
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout
import ai.assistant.AiViewHelper

class ItemSearchAIView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSearchAiViewBinding

    init {
        // In the layout preview only the layout is inflated and bound, so no AiViewHelper call
        // runs.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.item_search_ai_view, this, true)
            binding = ItemSearchAiViewBinding.bind(this)
        } else {
            binding = ItemSearchAiViewBinding.inflate(LayoutInflater.from(context), this)
            // Hides the whole row when AI is off; the background and click handler are still set.
            isVisible = AiViewHelper.isAiEnabled()
            setBackgroundResource(R.drawable.bg_item_ai_view)
            AiViewHelper.bindAiEntry(binding.aiView)
            binding.root.setOnClickListener { AiViewHelper.openChat(context) }
        }
    }
}
