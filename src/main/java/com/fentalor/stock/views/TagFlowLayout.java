/*
 * Fills the flow layout with one view per adapter item and sends taps on those views, with their
 * positions, to a single tag click listener.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fentalor.stock.views.adapter.TagFlowAdapter;

/**
 * FlowLayout whose tags come from a TagFlowAdapter; a tap on a tag goes to the tag click
 * listener with the tag's position.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagFlowAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public TagFlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagFlowAdapter<?> adapter) {
        this.adapter = adapter;
        // Existing tags are removed first, so each call rebuilds the whole set from the adapter;
        // the adapter must not be null.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so that each lambda keeps its own position.
            final int position = i;
            View tag = adapter.getTagView(this, i);
            // The listener is looked up at tap time, so it can be set before or after the adapter;
            // the boolean it returns is ignored.
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
