/*
 * Base for adapters that feed a FixItemLayout. Subclasses supply the count, create holders and
 * bind them. The layout, stored by attachLayout when FixItemLayout.setAdapter runs, is refreshed
 * by the notify methods. Each notify hands the work to postToUi, so rebinding happens later rather
 * than inside the call, and it covers positions 0 to getCount().
 */
package com.fentalor.stock.views.fixItemLayout;

import android.content.Context;
import android.view.ViewGroup;

import com.yx.basic.common.SingleManager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter {
    protected List items = new ArrayList();
    private FixItemLayout layout;
    protected Context context;
    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * This needs attachLayout to have run first, because layout is dereferenced here.
     */
    private void refreshAllItems() {
            layout.refreshItem(0, getCount());
    }
    private void refreshAllItemsWithPayload(Object payload) {
            layout.refreshItem(0, getCount(), payload);
    }
    public List getItems() {
        return items;
    }

    abstract public int getCount();

    final protected void attachLayout(FixItemLayout layout) {
        this.layout = layout;
    }

    public abstract BaseViewHolder2 createView(ViewGroup parent);

    public abstract void bindView(BaseViewHolder2 holder, int position, Object payload);

    public final void notifyDataSetChanged() {
        SingleManager.getHandlerTools().postToUi(
                this::refreshAllItems);
    }


    public final void notifyDataSetChangedWithPayload(Object payload) {
        SingleManager.getHandlerTools().postToUi(
                () -> refreshAllItemsWithPayload(payload));
    }

    /**
     * A null list is ignored, so the old items and rows stay as they are.
     */
    public void setItems(List list) {
        if (list != null) {
            this.items = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions give null; with three items, both 3 and -1 return null.
     */
    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }
}
