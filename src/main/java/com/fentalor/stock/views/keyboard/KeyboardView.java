/*
 * Vertical container used as the Keyboard dialog's content, holding a title row, an extension area
 * and the active panel's view. It creates its own KeyboardManager. setupKeyboard, called by that
 * manager whenever a panel is chosen, rebuilds the children in that order. It then tells the
 * manager the view is ready, so the field's callback can add to it.
 */
package com.fentalor.stock.views.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;

public class KeyboardView extends LinearLayout {
    private TextView mTitleView;

    /**
     * An empty vertical area between the title and the panel. It is cleared on each setupKeyboard,
     * so views a callback adds in onAttachView last only until the next setup.
     */
    private LinearLayout mExtendLayout;

    public LinearLayout getExtendLayout() {
        return mExtendLayout;
    }

    public KeyboardManager getKeyboardManager() {
        return mKeyboardManager;
    }

    private KeyboardManager mKeyboardManager;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Each view owns one manager, created here so getKeyboardManager is non-null once
        // construction ends.
        mKeyboardManager = new KeyboardManager(this);
        setupTitleView(context);
    }


    /**
     * Builds the title and extension views once; only setupKeyboard adds them to the layout.
     */
    private void setupTitleView(Context context) {
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        mTitleView.setTextColor(context.getResources().getColor(R.color.dialogTextColor));
        mTitleView.setText(R.string.keyboard_title);
        int padding = UIUtil.dip2px(5f);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleLayoutParams.gravity = Gravity.CENTER;
        mTitleView.setLayoutParams(titleLayoutParams);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(padding, padding, padding, padding);
        mTitleView.setCompoundDrawablePadding(padding);
        mTitleView.setBackgroundColor(Color.parseColor("#FFEDEDED"));
        mExtendLayout = new LinearLayout(context);
        mExtendLayout.setOrientation(VERTICAL);
    }

    public void setupKeyboard(KeyboardPanel keyboardPanel) {
        // A null panel closes the whole keyboard instead of showing an empty view.
        if (keyboardPanel == null) {
            Keyboard.close();
        } else {
            setBackgroundColor(Color.parseColor("#CCCCCC"));
            // All children are removed and added again on each call, so the same title and
            // extension views are reused without being added twice.
            removeAllViews();
            mExtendLayout.removeAllViews();

            addView(mTitleView);
            addView(mExtendLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View keyboardPanelView = keyboardPanel.getView();
            addView(keyboardPanelView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // Runs last, so onAttachView sees the finished hierarchy with the emptied extension
            // layout.
            getKeyboardManager().notifyViewReady();
        }
    }
}
