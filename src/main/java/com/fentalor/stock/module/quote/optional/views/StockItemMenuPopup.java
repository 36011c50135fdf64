/*
 * Shows a drop-down menu for an optional-stock list row with four text rows, and reports the
 * tapped row to a listener as an index from 0 to 3 before dismissing itself. The constructor
 * inflates the layout and hides rows and divider lines based on the custom-group feature and the
 * hideAll flag. It then configures the popup to wrap its content, be focusable and dismiss on
 * outside touches. Showing the popup dims the host window, and the dismiss listener restores full
 * alpha and then calls an optional callback, so the content view's context must be an Activity.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.callback.OnCommonCallback;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.utils.UIUtil;

public class StockItemMenuPopup extends PopupWindow implements View.OnClickListener {

    private View contentView;
    private boolean hideAll;
    private OnCommonCallback dismissCallback;

    public StockItemMenuPopup(Context context, OnMenuItemSelectedListener listener, boolean hideAll) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_optional_stock_item, null);

        stickView = (TextView) contentView.findViewById(R.id.tv_stick);
        deleteView = (TextView) contentView.findViewById(R.id.tv_delete);
        updateGroupView = (TextView) contentView.findViewById(R.id.tv_update_group);
        //如果不支持修改自选股分组
        if(!SingleManager.getFeatureStrategy().isSupportFeature(Feature.OPTIONAL_CUSTOM)){
            updateGroupView.setVisibility(View.GONE);
            contentView.findViewById(R.id.line_3).setVisibility(View.GONE);
        }
        editView = (TextView) contentView.findViewById(R.id.tv_edit);

        stickView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        updateGroupView.setOnClickListener(this);
        editView.setOnClickListener(this);

        this.hideAll = hideAll;
        // With hideAll set, every row except update-group is hidden, along with all three
        // dividers. The update-group row keeps whatever visibility the feature check gave it, so
        // the menu shows that row alone or nothing at all.
        if (hideAll) {
            stickView.setVisibility(View.GONE);
            contentView.findViewById(R.id.line_1).setVisibility(View.GONE);
            contentView.findViewById(R.id.line_2).setVisibility(View.GONE);
            contentView.findViewById(R.id.line_3).setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
            editView.setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.line_1).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line_2).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.line_3).setVisibility(updateGroupView.getVisibility());
        }

        itemListener = listener;
        setContentView(contentView);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside-touchable lets a tap outside the popup dismiss it, which runs onPopupDismissed
        // and undoes the background dimming.
        setOutsideTouchable(true);
        setOnDismissListener(this::onPopupDismissed);
        update();
    }
    private TextView stickView;
    private TextView deleteView;
    private TextView updateGroupView;
    private TextView editView;

    private OnMenuItemSelectedListener itemListener;

    public void setDismissCallback(OnCommonCallback callback) {
        this.dismissCallback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The mapping is stick 0, delete 1, update group 2, edit 3. A view with any other id
        // leaves -1, which is still passed to the listener.
        int itemId = -1;
        if (id == R.id.tv_stick) {
            itemId = 0;
        } else if (id == R.id.tv_delete) {
            itemId = 1;
        } else if (id == R.id.tv_update_group) {
            itemId = 2;
        } else if (id == R.id.tv_edit) {
            itemId = 3;
        }

        if (itemListener != null) {
            itemListener.onItemSelected(itemId);
        }
        // Dismissing after notifying runs onPopupDismissed, so the alpha is restored and
        // dismissCallback fires after the listener has handled the choice.
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // 显示的时候在根布局上面加一个遮罩，达到蒙层的效果
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 0.6f);
        // The 0.6 alpha stays on the activity window until onPopupDismissed resets it to 1.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    /**
     * Runs on every dismissal, whether from a row tap or an outside touch. The callback receives
     * null as its argument.
     */
    public void onPopupDismissed() {
        UIUtil.setBackgroundAlpha((Activity) getContentView().getContext(), 1f);
        if (dismissCallback != null) {
            dismissCallback.onCalled(null);
        }
    }

    /**
     * itemId is 0 to 3 for a known row, or -1 for an unrecognised view id.
     */
    public interface OnMenuItemSelectedListener {
        void onItemSelected(int itemId);
    }
}
