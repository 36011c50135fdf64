/*
 * Shows album images in a list and tracks which ones the user has picked, reporting the selection
 * list to a listener after each tap. Selection lives in selectedFiles, which onBindViewHolder
 * reads to show or hide each item's state icon, so each change ends with a full refresh.
 * Single-select mode replaces the selection on every throttled tap, while multi-select toggles
 * items up to maxCount and keeps each file's checked flag in step.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ClickThrottle;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.album.data.AlbumFile;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.MyHolder> {
    /**
     * Source items, cast to AlbumFile on each bind, so the list must hold only AlbumFile objects.
     */
    private ArrayList files;
    /**
     * Picked files in tap order; this same list instance is handed to the listener and returned by
     * getSelectedFiles.
     */
    private ArrayList selectedFiles = new ArrayList();
    private boolean singleSelect;
    private Context context;
    private LayoutInflater inflater;
    private OnSelectionChangedListener selectionListener;
    private int maxCount;

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.selectionListener = listener;
    }

    public AlbumAdapter(ArrayList files, Context context, boolean singleSelect, int maxCount, OnSelectionChangedListener listener) {
        this.files = files;
        this.context = context;
        this.singleSelect = singleSelect;
        this.maxCount = maxCount;
        this.selectionListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        AlbumFile file = (AlbumFile) files.get(position);
        GlideUtil.loadUrl(context, file.getPath(), holder.imageView);
        // Visibility comes from list membership, not from the file's checked flag, which
        // single-select mode never sets.
        holder.stateView.setVisibility(selectedFiles.contains(file) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(file, view);
        });
    }

    private void onItemClick(AlbumFile file, View view) {
        if (singleSelect) {
            // Rapid repeat taps are dropped only in single-select mode.
            if (!ClickThrottle.tryAcquire()) {
                return;
            }
            selectedFiles.clear();
            selectedFiles.add(file);
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedFiles);
            }
        } else {
            if (selectedFiles.contains(file)) {
                file.setChecked(false);
                selectedFiles.remove(file);
            } else if (selectedFiles.size() < maxCount) {
                file.setChecked(true);
                selectedFiles.add(file);
            } else {
                // With the selection full and maxCount 1, the tap swaps picks, e.g. tapping B
                // while A is picked leaves [B] with A unchecked; with a larger limit the tap is
                // refused with a short tip and nothing changes.
                if (maxCount == 1) {
                    ((AlbumFile) selectedFiles.get(0)).setChecked(false);
                    selectedFiles.clear();
                    file.setChecked(true);
                    selectedFiles.add(file);
                } else {
                    Tip.showShortMessage("不能再勾选了");
                }
            }
            // Runs even when the tap was refused, so the listener can receive an unchanged list.
            notifyDataSetChanged();
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedFiles);
            }
        }
    }


    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(ArrayList selecteds);
    }

    public void setFiles(ArrayList files) {
        this.files = files;
        // The selection is reset along with the data so it holds no files from the previous list.
        selectedFiles.clear();
        notifyDataSetChanged();
    }

    public ArrayList getSelectedFiles() {
        return selectedFiles;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView stateView;

        public MyHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            stateView = itemView.findViewById(R.id.iv_state);
        }
    }
}
