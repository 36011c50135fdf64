/*
 * Shows a focusable popup holding a bubble-framed list, a letter index bar and a tip view, all
 * inflated from one layout in the constructor. The popup registers itself as the bar's listener,
 * so subclasses fill the list and handle letter events. A touch outside the window dismisses it.
 * When dimBackground is set, dismiss puts the activity's background alpha back to 1, undoing the
 * darkening that a subclass applies on show.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quicksidebar.QuickSideBarListener;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;
import com.yx.basic.utils.UIUtil;

import java.util.List;
import java.util.Map;

public abstract class BaseQuickSidebarPopup extends PopupWindow implements QuickSideBarListener {

    /**
     * The constructor turns this on through setDimBackground(true), so dismiss restores the alpha
     * unless a caller turns it off afterwards.
     */
    protected boolean dimBackground = false;

    protected  BubbleLayout bubbleLayout;
    protected  RecyclerView recyclerView;
    protected QuickSideBarView quickSideBarView;
    protected QuickSideBarTipsView quickSideBarTipsView;

    protected  List items;
    /**
     * Subclasses read the values as list positions and cast them to int.
     */
    protected  Map positionMap;
    protected OnItemSelectListener listener;

    public interface OnItemSelectListener {
        void onItemSelected(int index, Object item);
    }

    public BaseQuickSidebarPopup(Context context) {
        super(context);
        // This runs before the layout is inflated, so an override sees null views. It also runs
        // before the subclass's own field initializers.
        initPopup(context);

        View root = LayoutInflater.from(context).inflate(R.layout.layout_pop_quick_sidebar_recycler_view, null);
        bubbleLayout = root.findViewById(R.id.bubble_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        quickSideBarView = root.findViewById(R.id.quickSideBarView);
        quickSideBarTipsView = root.findViewById(R.id.quickSideBarTipsView);

        // Sends letter touches on the bar to the listener methods that subclasses implement, such
        // as onLetterChanged and setTipsVisible.
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //使用软件绘制层
        root.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        setContentView(root);

        // 设置宽度
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //弹出时背景变暗
        setDimBackground(true);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        // Touches outside the window arrive here as ACTION_OUTSIDE because the popup is
        // outside-touchable.
        setTouchInterceptor((view, event) -> {
            return handleOutsideTouch(view, event);
        });

    }

    protected void initPopup(Context context) {
    }

    /**
     * Returns true only for an outside touch, consuming it. Every other event goes on to the
     * content views.
     */
    private boolean handleOutsideTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        if(dimBackground){
            // The content view carries the constructor's context, so the popup must be built with
            // an Activity, or this cast throws.
            UIUtil.setBackgroundAlpha((Activity)getContentView().getContext(),1f);
        }
        super.dismiss();
    }

    public void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    public BaseQuickSidebarPopup(Context context, OnItemSelectListener listener) {
        // All view setup in the one-argument constructor finishes before the listener is stored.
        this(context);
        this.listener = listener;
    }
}
