package stickyheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list adapter side of StickyRecyclerHeadersDecoration: items with the same header id form one
 * section under one header; a negative id means no header.
 */
public interface StickyHeadersAdapter {

    long getHeaderId(int position);

    RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    void bindHeader(RecyclerView.ViewHolder holder, int position);

    int getItemCount();
}
