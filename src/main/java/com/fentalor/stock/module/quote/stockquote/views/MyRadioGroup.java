/*
 * Makes a LinearLayout act like a radio group over its direct children. CompoundButton children
 * are toggled with setChecked and all others with setSelected. Click listeners are attached once,
 * on the first measure, and resetOnclickListener attaches them again after the children change.
 * Clicking the checked child again clears the selection.
 */
package com.fentalor.stock.module.quote.stockquote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

//将LinearLayout模拟成RadioGroup
public class MyRadioGroup extends LinearLayout implements View.OnClickListener {
    /**
     * Guards against attaching the click listeners more than once.
     */
    private boolean mIsInit=false;
    /**
     * checkPos is the index reported to callers. mPrePosition is the last index passed to
     * setCheckedPos and is what onClick compares against.
     */
    private int checkPos = -1;
    private int mPrePosition = -1;

    public MyRadioGroup(Context context) {
        this(context,null);
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setOnClickLinstener(){
        if (mIsInit){
            return;
        }
        for (int i=0;i<getChildCount();i++){
            getChildAt(i).setOnClickListener(this);
        }
        mIsInit=true;
    }

    public int getCurrentCheckedPosition(){
        return checkPos;
    }

    @Override
    public void onClick(View v) {
        // A second click on the checked child clears the selection and reports (-1, -1). With no
        // listener set, or with setRadioBoxEnable(false), such a click changes nothing.
        if (indexOfChild(v) == mPrePosition){
            if (mOnCheckedChangeListener!=null && mRadioBoxEnable) {
                mOnCheckedChangeListener.onItemChecked(-1, -1);
                if (v instanceof CompoundButton) {
                    ((CompoundButton) v).setChecked(false);
                } else {
                    v.setSelected(false);
                }
                mPrePosition = -1;
                checkPos = -1;
            }
        } else {
            // Checking happens before the listener call, so the listener sees the new state. It
            // receives the clicked view's id and index.
            setCheckedPos(indexOfChild(v));
            if (mOnCheckedChangeListener!=null) {
                mOnCheckedChangeListener.onItemChecked(v.getId(), indexOfChild(v));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Listeners are attached only after measuring, so children added from XML are present; the
        // guard makes repeat passes do nothing.
        setOnClickLinstener();
    }
    //要移除的view 进行刷新的时候要reset 否则监听不到onclick时间
    public void resetOnclickListener(){
        mIsInit=false;
        setOnClickLinstener();
    }

    /**
     * The listener is not notified here. If the position matches no child, every child is
     * unchecked and checkPos keeps its old value, while mPrePosition still takes the position.
     */
    public void setCheckedPos(int position){
        for (int i=0;i<getChildCount();i++){
            if (i == position){
                checkPos = i;
            }
            if (getChildAt(i) instanceof CompoundButton) {
                ((CompoundButton) getChildAt(i)).setChecked(i==position);
            }else{
                getChildAt(i).setSelected(i==position);
            }
        }
        mPrePosition = position;
    }

    private boolean mRadioBoxEnable = true;
    public void setRadioBoxEnable(boolean enable){
        mRadioBoxEnable = enable;
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;
    public void setOnCheckedChangeListener(OnCheckedChangeListener mOnCheckedChangeListener) {
        this.mOnCheckedChangeListener = mOnCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{

        void onItemChecked(int id, int position);
    }
}
