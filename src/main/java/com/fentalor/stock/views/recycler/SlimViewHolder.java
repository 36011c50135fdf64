/*
 * Holds one inflated row and implements IViewInjector over it, so an injector binds a row by
 * calling setters with view ids. Each setter goes through findViewById, which looks a view up once
 * per holder and then serves it from a cache. Every setter returns the holder so that calls can be
 * chained.
 */
package com.fentalor.stock.views.recycler;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Row holder of a SlimAdapter; it is also the row's injector and caches the views it looks up.
 */
public class SlimViewHolder extends RecyclerView.ViewHolder implements IViewInjector {
    /**
     * The cache is keyed by view id. A holder keeps its views when RecyclerView reuses it for
     * another item, so values set in one bind stay until the next bind overwrites them.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public SlimViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        View view = views.get(id);
        // A miss searches the row's view tree. An id that is not found stores null, which reads
        // back as a miss, so that id is looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked: a view of a different type than the caller expects fails with
        // ClassCastException where the result is used, e.g. text() on an ImageView id.
        return (V) view;
    }

    @Override
    public View itemView() {
        return itemView;
    }

    @Override
    public int getItemPosition() {
        // This can be RecyclerView.NO_POSITION (-1) while the adapter has pending changes, so
        // check it before indexing the data in a click handler.
        return getBindingAdapterPosition();
    }

    @Override
    public IViewInjector text(int id, CharSequence text) {
        TextView view = findViewById(id);
        view.setText(text);
        return this;
    }

    @Override
    public IViewInjector text(int id, int stringRes) {
        TextView view = findViewById(id);
        view.setText(stringRes);
        return this;
    }

    @Override
    public IViewInjector textColor(int id, int color) {
        TextView view = findViewById(id);
        view.setTextColor(color);
        return this;
    }

    @Override
    public IViewInjector textSize(int id, float sp) {
        TextView view = findViewById(id);
        view.setTextSize(sp);
        return this;
    }

    @Override
    public IViewInjector image(int id, int drawableRes) {
        ImageView view = findViewById(id);
        view.setImageResource(drawableRes);
        return this;
    }

    @Override
    public IViewInjector background(int id, int res) {
        findViewById(id).setBackgroundResource(res);
        return this;
    }

    @Override
    public IViewInjector background(int id, Drawable drawable) {
        findViewById(id).setBackground(drawable);
        return this;
    }

    @Override
    public IViewInjector visibility(int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    @Override
    public IViewInjector visible(int id) {
        // visible, invisible and gone all pass through visibility with the matching View constant.
        return visibility(id, View.VISIBLE);
    }

    @Override
    public IViewInjector invisible(int id) {
        return visibility(id, View.INVISIBLE);
    }

    @Override
    public IViewInjector gone(int id) {
        return visibility(id, View.GONE);
    }

    @Override
    public IViewInjector selected(int id, boolean selected) {
        findViewById(id).setSelected(selected);
        return this;
    }

    @Override
    public IViewInjector enable(int id, boolean enable) {
        findViewById(id).setEnabled(enable);
        return this;
    }

    @Override
    public IViewInjector clicked(int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
