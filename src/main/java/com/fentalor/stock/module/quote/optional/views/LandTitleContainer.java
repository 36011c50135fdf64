/*
 * Works as a row of sortable column headers. Each child, plus any views added with
 * addExternalView, keeps its sort state as an Integer tag. A click moves the clicked view to its
 * next state, resets every other header to SORT_DEFAULT, redraws the arrows and reports the index
 * and new state. registerListener must run after the children exist and after addExternalView,
 * because it seeds the tags that onClick casts to int.
 */
package com.fentalor.stock.module.quote.optional.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class LandTitleContainer extends LinearLayout implements View.OnClickListener {
    /**
     * These values are stored in the view tags and passed to OnStateChangeListener.
     */
    public static final int SORT_DEFAULT = 0;
    public static final int SORT_DOWN = 1;

    public static final int SORT_UP = 2;
    private ArrayList<View> externalViews = new ArrayList<>();

    /**
     * Any value other than the three constants falls back to the no-sort icon; the bounds are set
     * to 6x9 dp.
     */
    protected Drawable getRightDrawable(int statue) {
        Drawable drawable = null;
        switch (statue) {
            case SORT_DEFAULT:
                drawable =  ResourceUtils.getDrawable(R.drawable.ic_sort_none);
                break;
            case SORT_UP:
                drawable =  ResourceUtils.getDrawable(R.drawable.ic_sort_asc);
                break;
            case SORT_DOWN:
                drawable =  ResourceUtils.getDrawable(R.drawable.ic_sort_desc);
                break;
            default:
                drawable =  ResourceUtils.getDrawable(R.drawable.ic_sort_none);
                break;
        }

        if (drawable != null){
            drawable.setBounds(0, 0, UIUtil.dip2px(6), UIUtil.dip2px(9));
        }
        return drawable;
    }

    /**
     * External views are wired only when the container has at least one child of its own.
     */
    public void registerListener(){
        if (getChildCount() > 0){
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                childView.setTag(0);
                childView.setOnClickListener(this);
            }
            for (View view :externalViews) {
                view.setTag(0);
                view.setOnClickListener(this);
            }
        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(int index, int state);
    }

    public LandTitleContainer(Context context) {
        super(context);
    }

    public LandTitleContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LandTitleContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LandTitleContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onClick(View view) {
        int currentIndex;
        if (externalViews.contains(view)) {
            // External views are numbered after the children. For example, with 4 children the
            // second external view gets index 4 + 1 = 5.
            currentIndex = getChildCount() + externalViews.indexOf(view);
        } else {
            currentIndex = indexOfChild(view);
        }
        int newState;
        if (mDoubleStatus) {
            // Two-state mode maps 0 to 1, 1 to 2 and 2 to 1, so the first click is SORT_DOWN and
            // later clicks alternate between down and up.
            newState = (int) view.getTag() % 2 + 1;

        } else {
            // Three-state mode cycles 0 to 1 to 2 to 0: default, then down, then up, then default.
            newState = ((int) view.getTag() + 1) % 3;
        }
        // All header states are reset before the listener is told, so the listener sees the
        // updated tags.
        reSetChildState(currentIndex, newState);
        if (mChangeListener != null) {
            mChangeListener.onStateChanged(currentIndex, newState);
        }
    }


    /**
     * Only TextViews get a new tag and icon. A disabled TextView still gets its tag updated but
     * keeps its old drawable. External indices come from indexOf, so a view added twice maps to
     * its first index.
     */
    public void reSetChildState(int currentIndex, int newState) {
        for (View view : externalViews) {
            int index = externalViews.indexOf(view) + getChildCount();
            if ((view instanceof TextView)) {
                view.setTag(index == currentIndex ? newState : SORT_DEFAULT);
                if (view.isEnabled()){
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, getRightDrawable((int) view.getTag()), null);
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if ((view instanceof TextView)) {
                view.setTag(i == currentIndex ? newState : SORT_DEFAULT);
                if (view.isEnabled()){
                    ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, getRightDrawable((int) view.getTag()), null);
                }

            }
        }
    }


    public OnStateChangeListener mChangeListener;
    //默认的状态是按照 三个状态循环切换 也可以设置 只有正序和倒叙两种状态切换
    private boolean mDoubleStatus = false;

    public void setChangeListener(OnStateChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * true switches onClick from the three-state cycle to plain down/up alternation.
     */
    public void setDoubleStatus(boolean doubleStatus) {
        mDoubleStatus = doubleStatus;
    }

    /**
     * The view is not wired here; registerListener must be called afterwards to set its tag and
     * click listener.
     */
    public void addExternalView(View view){
        externalViews .add(view);
    }

}
