package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * The word a layout sets beside a mark: id label_X beside the mark X (or the mark its labelFor names). It shows only where the mark
 * shows, and takes a tap only when the mark does, passing it on to the mark (else the tap goes to
 * the parent, as the mark's would).
 */
public class MarkLabelView extends SkinCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    private View mMark;

    public MarkLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> mMark.performClick());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The mark is the view named by android:labelFor, else the nearest view named as this id without its "label_".
        int markId = getLabelFor() != View.NO_ID ? getLabelFor() : getResources().getIdentifier(
                getResources().getResourceEntryName(getId()).substring(6), "id", getContext().getPackageName());
        for (ViewParent p = getParent(); mMark == null && p instanceof View; p = p.getParent()) {
            mMark = ((View) p).findViewById(markId);
        }
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        if (mMark.getVisibility() == getVisibility() && mMark.isClickable() == isClickable()) {
            return true;
        }
        setVisibility(mMark.getVisibility());
        setClickable(mMark.isClickable());
        // Drawn again with the word as its mark is.
        return false;
    }
}
