/*
 * An empty-state panel that inflates view_no_data into itself and holds a description text, an
 * action button and a bottom text view. Two XML flags decide whether the button and the bottom
 * text start visible. Setters change their visibility and the description afterward, and setShow
 * and setHide toggle the whole panel. The two callback interfaces are declared here and stored
 * through setters.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;

public class NoDataView extends RelativeLayout {

    private OnBottomTextClickCallBack mOnBottomTextClickCallBack;
    private OnButtonClickCallBack mOnButtonClickCallBack;
    private TextView mButton;
    private TextView mNoDataDescribeTv;
    private TextView mBottomTextTv;

    /**
     * This constructor inflates the layout the same way, using default attribute values.
     */
    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate with this as the root attaches the layout and returns this view, so the lookups
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_no_data, this);
        mButton = view.findViewById(R.id.mButton);
        mNoDataDescribeTv = view.findViewById(R.id.mNoDataDescribeTv);
        // The bottom text field is bound to the view whose id is mCheckEndedPlanTv.
        mBottomTextTv = view.findViewById(R.id.mCheckEndedPlanTv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        // Both flags default to false, so with null attrs from the one-argument constructor the
        // button and bottom text start hidden.
        boolean mButtonVisibility = false;
        boolean mBottomTextTvVisibility = false;
        try {
            mButtonVisibility = ta.getBoolean(R.styleable.NoDataView_buttonVisibility, false);
            mBottomTextTvVisibility = ta.getBoolean(R.styleable.NoDataView_bottomTextTvVisibility, false);
        } finally {
            ta.recycle();
        }
        // GONE, rather than INVISIBLE, is used so hidden parts take no space in the layout.
        mButton.setVisibility(mButtonVisibility ? View.VISIBLE : View.GONE);
        mBottomTextTv.setVisibility(mBottomTextTvVisibility ? View.VISIBLE : View.GONE);
        mButton.setOnClickListener(v -> {

        });

        mBottomTextTv.setOnClickListener(v -> {

        });
    }

    /**
     * visibilityCode is expected to be one of View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setButtonVisibility(int visibilityCode) {
        mButton.setVisibility(visibilityCode);
    }

    public void setNoDataDescribeText(String message) {
        mNoDataDescribeTv.setText(message);
    }

    public void setHide() {
        setVisibility(View.GONE);
    }

    public void setShow() {
        setVisibility(View.VISIBLE);
    }

    public void setOnButtonClickCallBack(OnButtonClickCallBack buttonClickCallBack) {
        mOnButtonClickCallBack = buttonClickCallBack;
    }

    public void setOnBottomTextClickCallBack(OnBottomTextClickCallBack bottomTextClickCallBack) {
        mOnBottomTextClickCallBack = bottomTextClickCallBack;
    }

    public void setBottomTextTvVisibility(int visibilityCode) {
        mBottomTextTv.setVisibility(visibilityCode);
    }


    public interface OnButtonClickCallBack {

    }

    public interface OnBottomTextClickCallBack {

    }
}
