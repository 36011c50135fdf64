/*
 * Binds a list of mixed data items to rows by each item's class. register fills three parallel
 * lists (class, layout, injector) whose shared index is the view type. getItemViewType(int) maps
 * an item's class to that index, onCreateViewHolder inflates the layout at it, and
 * onBindViewHolder hands the item and the holder to the injector at it. Every class that appears
 * in the data must be registered before updateData brings its items in, or binding throws.
 * updateData swaps in the list and notifies the view either through a DiffUtil pass or with a full
 * refresh.
 */
package com.fentalor.stock.views.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RecyclerView adapter that binds each data item to the layout registered for its class. The
 * view type of a row is the index of its registered class.
 */
public class SlimAdapter extends RecyclerView.Adapter<SlimViewHolder> {
    protected List<Object> data = new ArrayList<>();
    /**
     * types, layouts and injectors always have the same length, and entry i of each belongs to
     * view type i. Entries are replaced but never removed, so a view type stays stable once it has
     * been given.
     */
    private final List<Class<?>> types = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private boolean diffEnabled;

    protected SlimAdapter() {
    }

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    public static <T extends SlimAdapter> T create(Class<T> clazz) {
        try {
            // This needs a no-argument constructor that the reflective call can reach; any
            // failure, including one thrown by the constructor itself, comes out as
            // IllegalArgumentException.
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot create " + clazz, e);
        }
    }

    /**
     * The data type is read from the injector's type argument, so the injector must be a class
     * that names it (an anonymous SlimInjector&lt;T&gt;), not a lambda.
     */
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        // Only the interfaces that the injector's own class implements directly are searched. A
        // subclass of an injector class, or a lambda (which carries no type argument), therefore
        // ends in the exception below.
        for (Type type : injector.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A generic argument such as List<String> is reduced to its raw class List. A type
                // variable is not a Class, so it is skipped.
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return register(layoutRes, (Class<T>) arg, injector);
                }
            }
        }
        throw new IllegalArgumentException("No data type found for " + injector.getClass());
    }

    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, Class<T> type, SlimInjector<T> injector) {
        // Registering a class again replaces its layout and injector in place, so the class keeps
        // its view type.
        int index = types.indexOf(type);
        if (index >= 0) {
            layouts.set(index, layoutRes);
            injectors.set(index, (SlimInjector<Object>) injector);
        } else {
            types.add(type);
            layouts.add(layoutRes);
            injectors.add((SlimInjector<Object>) injector);
        }
        return this;
    }

    public SlimAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SlimAdapter enableDiff() {
        return enableDiff(true);
    }

    /**
     * With diff on, updateData compares the new items with the shown ones (by equals) and
     * notifies only the changes; otherwise it rebinds every row.
     */
    public SlimAdapter enableDiff(boolean enable) {
        diffEnabled = enable;
        return this;
    }

    @SuppressWarnings("unchecked")
    public SlimAdapter updateData(List<?> data) {
        List<Object> newData = data == null ? new ArrayList<>() : (List<Object>) data;
        if (diffEnabled) {
            // Both lists are copied so that the callback compares fixed snapshots. data is
            // switched before dispatch so that the notify calls already see the new items.
            final List<Object> oldData = new ArrayList<>(this.data);
            final List<Object> newItems = new ArrayList<>(newData);
            this.data = newItems;
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return newItems.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Identity and contents are both plain equals. For example, an equal item at a
                    // new position is reported as a move and is not rebound, while an item that is
                    // no longer equal counts as a removal plus an insertion.
                    return Objects.equals(oldData.get(oldItemPosition), newItems.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return areItemsTheSame(oldItemPosition, newItemPosition);
                }
            }).dispatchUpdatesTo(this);
        } else {
            // Without diff, the given list itself becomes the adapter's data.
            this.data = newData;
            notifyDataSetChanged();
        }
        return this;
    }

    public List<Object> getData() {
        return data;
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The view type of rows holding items of the given class, or -1 when none is registered.
     */
    public int getItemViewType(Class<?> type) {
        // The exact class is tried first, then the first registered class it is assignable to, in
        // registration order. For example, with only Number registered, an Integer item gets
        // Number's view type.
        int index = types.indexOf(type);
        if (index < 0) {
            for (int i = 0; i < types.size(); i++) {
                if (types.get(i).isAssignableFrom(type)) {
                    return i;
                }
            }
        }
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // A null item or an unregistered class fails here, before any view is created.
        int type = item == null ? -1 : getItemViewType(item.getClass());
        if (type < 0) {
            throw new IllegalStateException("No layout registered for " + (item == null ? null : item.getClass()));
        }
        return type;
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is an index into layouts. Inflating with the parent but without attaching gives
        // the row the parent's layout params.
        return new SlimViewHolder(LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        // The view type is worked out again from the item's class to pick the injector, and the
        // holder itself is passed as the item's IViewInjector.
        injectors.get(getItemViewType(position)).onInject(data.get(position), holder);
    }
}
