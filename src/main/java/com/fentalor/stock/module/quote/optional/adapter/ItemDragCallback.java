/*
 * Handles drag-to-reorder for a RecyclerView through ItemTouchHelper; swipe flags are zero. Items
 * of view type 1 cannot be dragged. Other items move in four directions on grid layouts and only
 * up or down otherwise. onMove accepts a move only between items of the same view type, and, when
 * the PriveRaManager reports smart sort, only within the same market group; the move is then
 * applied through the adapter. A selected item gets a pressed background and a slight scale-up,
 * which clearView reverses while resetting the drag flags.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.graphics.Canvas;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    /**
     * Set to true once a drag has moved an item, and set back to false in clearView.
     */
    private boolean moved;
    /**
     * False while ItemTouchHelper is drawing a drag; true again after clearView.
     */
    private boolean isIdle;
    /**
     * The PriveRaAdapter taken from the RecyclerView in onMove.
     */
    private PriveRaAdapter adapter;

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        YXLog.d("dragCallBack", "clearView");
        isIdle = true;
        moved = false;
        if (viewHolder instanceof PriveRaAdapter.StockViewHolder) {
            ((PriveRaAdapter.StockViewHolder) viewHolder).cardView.setBackgroundResource(R.drawable.bg_opt_stock);

            // Scales back to 1 over 100 ms, reversing the 1.02 scale set in onSelectedChanged.
            viewHolder.itemView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(100)
                    .start();
        }
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning no flags keeps view type 1 items fixed in place.
        if (viewHolder.getItemViewType() == 1) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int moveFlag = 0;
        // Grids let items move sideways into the other column; linear lists move only up or down.
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager) {
            moveFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            moveFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The swipe flags of 0 turn swiping off.
        return ItemTouchHelper.Callback.makeMovementFlags(moveFlag, 0);
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @Nullable RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        YXLog.d("dragCallBack", "onChildDrawOver " + actionState);
        // Runs on each draw pass during an interaction, marking the drag as active.
        isIdle = false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 同一类型
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        // Adapter positions of the dragged item and the item it is over.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        // smartSort on
        if(recyclerView.getAdapter() instanceof PriveRaAdapter){
            PriveRaAdapter priveRaAdapter = (PriveRaAdapter) recyclerView.getAdapter();
            adapter = priveRaAdapter;
            // With smart sort on, the market strings of both items must fall in the same group, as
            // checked by isSameMarket.
            if(SingleManager.getPriveRaManager().isSmartSort()){
                String fromStockZone = priveRaAdapter.getStock(fromPosition).getMarket();
                String toStockZone = priveRaAdapter.getStock(toPosition).getMarket();
                if(!isSameMarket(fromStockZone, toStockZone)){
                    return false;
                }
            }
        }

        // Returning true tells ItemTouchHelper the swap happened, so the drag continues from the
        // new position. Equal positions return false.
        if (fromPosition != toPosition) {
            if (!moved) {
                moved = true;
            }
            // Moves the data through the adapter field, which is taken from
            // recyclerView.getAdapter() above.
            adapter.moveItem(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    /**
     * "sz" and "sh" count as one group; any other markets must be equal. For example ("sh","sz")
     * gives true, ("sz","sz") gives true, and ("sz", null) gives false, while TextUtils.equals
     * treats two nulls as equal.
     */
    private boolean isSameMarket(String fromStockZone, String toStockZone) {
        if(("sz".equals(fromStockZone) && "sh".equals(toStockZone))||("sh".equals(fromStockZone) && "sz".equals(toStockZone))){
           return true;
        }
       return TextUtils.equals(fromStockZone, toStockZone);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }


    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {

        } else {
            // When a drag or swipe starts, the card gets the pressed background and grows to 1.02
            // over 100 ms; clearView undoes both.
            if (viewHolder instanceof PriveRaAdapter.StockViewHolder) {
                ((PriveRaAdapter.StockViewHolder) viewHolder).cardView.setBackgroundResource(R.drawable.bg_opt_stock_pressed);
                viewHolder.itemView.animate()
                        .scaleX(1.02f)
                        .scaleY(1.02f)
                        .setDuration(100)
                        .start();
            }
        }
    }
}
