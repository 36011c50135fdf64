// Stand-in for marqueen (com.gongwen.marqueen), not served by Maven Central:
// a ViewFlipper that shows the item views of its MarqueeFactory one after another, moving each
// in from below, and reports clicks and page flips with the item's datum.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;
import com.gongwen.marqueen.util.OnPageChangedListener;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper implements View.OnClickListener {

    private MarqueeFactory<T, E> mFactory;
    private OnItemClickListener<T, E> mOnItemClickListener;
    private OnPageChangedListener<T, E> mOnPageChangedListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(1000);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        mFactory = factory;
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    void refreshChildViews() {
        removeAllViews();
        if (mFactory == null) {
            return;
        }
        for (T view : mFactory.getMarqueeViews()) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
        setOnClickListener(listener == null ? null : this);
    }

    public void setOnPageChangedListener(OnPageChangedListener<T, E> listener) {
        mOnPageChangedListener = listener;
    }

    private E dataAt(int position) {
        List<E> data = mFactory == null ? null : mFactory.getData();
        return data != null && position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null && getChildCount() > 0) {
            int position = getDisplayedChild();
            mOnItemClickListener.onItemClickListener((T) getCurrentView(), dataAt(position), position);
        }
    }

    @Override
    public void showNext() {
        setDisplayedChild(getDisplayedChild() + 1);
    }

    @Override
    public void showPrevious() {
        setDisplayedChild(getDisplayedChild() - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setDisplayedChild(int whichChild) {
        int count = getChildCount();
        int next = whichChild >= count ? 0 : (whichChild < 0 ? count - 1 : whichChild);
        if (mOnPageChangedListener == null || count == 0) {
            super.setDisplayedChild(next);
            return;
        }
        mOnPageChangedListener.onPageChanging((T) getChildAt(next), dataAt(next), next);
        super.setDisplayedChild(next);
        int current = getDisplayedChild();
        mOnPageChangedListener.onPageChanged((T) getCurrentView(), dataAt(current), current);
    }
}
