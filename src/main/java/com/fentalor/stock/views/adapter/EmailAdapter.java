/*
 * Offers completions for an email field: the filter turns the typed text into one address per
 * suffix and publishes them as the adapter's rows. The adapter starts with no rows; they exist
 * only after a filter run, and each run replaces the whole list.
 */
package com.fentalor.stock.views.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions of an email field: for the typed text (up to and with its "@") one row per mail
 * domain, e.g. "bob@" gives "bob@gmail.com" and "bob@hotmail.com".
 */
public class EmailAdapter<T> extends ArrayAdapter<T> {

    private final T[] suffixes;
    private Filter filter;

    public EmailAdapter(Context context, int resource, T[] suffixes) {
        super(context, resource, new ArrayList<>());
        this.suffixes = suffixes;
    }

    @Override
    public Filter getFilter() {
        // The filter is made on the first request and reused, so every later call gets the same
        // instance.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> items = new ArrayList<>();
                    // A null constraint gives an empty list, so publishing it clears the rows.
                    if (constraint != null) {
                        String text = constraint.toString();
                        // Keeps the text up to and with its first '@', or appends one: "bob@gm"
                        // and "bob" both give "bob@", so anything typed after the '@' is dropped
                        // rather than matched against the suffixes.
                        String prefix = text.contains("@") ? text.substring(0, text.indexOf('@') + 1) : text + "@";
                        for (T suffix : suffixes) {
                            items.add(prefix + suffix);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = items;
                    results.count = items.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Old rows are cleared before the new ones are added, so each run replaces the
                    // rows rather than appending to them.
                    clear();
                    if (results.values != null) {
                        addAll((List<T>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
