/*
 * A bottom sheet shows overflow stock actions as a four-column grid of icon buttons. The buttons
 * come from `StockActionButtons.getOverflowButtons`, fed with the view model's stock and the
 * current value of its bottom-bar live data. A tap passes the button id to
 * `StockActionButtons.onItemSelected` with `type`, then to `onButtonClickListener`, then dismisses
 * the sheet. Set `viewModel`, `type` and the listener before the view is created, because the
 * buttons are built once in `onViewCreated`.
 */
package com.fentalor.stock.module.quote.stockquote.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.alert.StockActionButtons
import com.fentalor.stock.R
import com.fentalor.stock.databinding.DialogStockActionButtonsBinding
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel
import com.fentalor.stock.module.quote.stockquote.adapter.MoreStockActionButtonsAdapter
import com.fentalor.stock.views.dialog.BaseBottomSheetDialogFragment
import com.fentalor.stock.views.itemdivider.SpaceItemDecoration
import com.fentalor.stock.views.recycler.SlimAdapter
import com.fentalor.stock.views.recycler.inject.IViewInjector
import com.yx.basic.utils.UIUtil

class StockActionButtonsDialog : BaseBottomSheetDialogFragment() {
    /**
     * Read only when the buttons are built; if null, a null stock and a null bottom model are
     * passed on.
     */
    var viewModel: StockDetailViewModel? = null
    /**
     * Passed unchanged to `StockActionButtons.onItemSelected` for every tapped button.
     */
    var type: Int = 1
    /**
     * Receives the tapped button's id after `onItemSelected` has run and before the sheet is
     * dismissed.
     */
    var onButtonClickListener: ((String) -> Unit)? = null
    
    private val adapter: MoreStockActionButtonsAdapter by lazy { createAdapter() }
    
    private fun createAdapter(): MoreStockActionButtonsAdapter {
        return SlimAdapter.create(MoreStockActionButtonsAdapter::class.java)
                .setShowSortIcon(false)
                .register(
                        R.layout.item_stock_action_button,
                        StockActionButtons.ActionButton::class.java,
                        { data, injector -> bindButton(data, injector) }
                ) as MoreStockActionButtonsAdapter
    }
    
    private fun bindButton(data: StockActionButtons.ActionButton, injector: IViewInjector) {
        injector.image(R.id.icon, data.iconResId)
        injector.selected(R.id.icon, data.selected)
        injector.text(R.id.label, data.label)
        // Each button supplies its own click listener, so the handler built in
        // `buildActionButtons` is attached to the whole item view here.
        injector.itemView().setOnClickListener(data.onBtnClickListener)
    }
    
    /**
     * Assigned in `onCreateView`; any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var binding: DialogStockActionButtonsBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DialogStockActionButtonsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
    
    private fun setupRecyclerView() {
        // Four columns, so six buttons fill one full row and two cells of the next.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(
                6,
                UIUtil.dip2px(18f),
                0,
                false,
                1
            )
        )
        
        // When the fragment has no context, `buildActionButtons` returns null and that null is
        // what `updateData` receives.
        adapter.updateData(buildActionButtons())
        binding.tvCancel.setOnClickListener { onCloseClick(it) }
    }

    private fun buildActionButtons(): List<StockActionButtons.ActionButton>? {
        val ctx = context ?: return null
        
        val stock = viewModel?.stock
        val bottomModel = viewModel?.bottomBarLiveData?.value
        
        return StockActionButtons.getOverflowButtons(ctx, stock, bottomModel) { id ->
            context?.let {
                StockActionButtons.onItemSelected(
                    it,
                    id,
                    viewModel,
                    type
                )
            }
            onButtonClickListener?.invoke(id)
            dismiss()
        }
    }
    
    private fun onCloseClick(view: View) {
        dismiss()
    }
}
