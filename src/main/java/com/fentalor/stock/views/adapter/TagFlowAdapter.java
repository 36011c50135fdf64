/*
 * Base adapter for a flow layout of tags. It holds the item list, subclasses build each tag's
 * view, and the selection hooks do nothing unless overridden.
 */
package com.fentalor.stock.views.adapter;

import android.view.View;

import com.fentalor.stock.views.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the tag views of a TagFlowLayout from a list of items.
 */
public abstract class TagFlowAdapter<T> {
    private final List<T> data;

    public TagFlowAdapter(List<T> data) {
        // A null list becomes empty, so getCount is 0; getItem still throws for a position outside
        // the list.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public View getTagView(FlowLayout parent, int position) {
        return getView(parent, position, getItem(position));
    }

    public void onSelected(int position, View view) {
    }

    public void onUnselected(int position, View view) {
    }
}
