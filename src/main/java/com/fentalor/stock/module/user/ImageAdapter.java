/*
 * Shows the picked picture paths as a grid with one extra cell at the end for adding another.
 * Binding splits on position: the trailing cell gets the add icon and calls addListener, and every
 * other cell loads its path with Glide. In those cells the delete icon removes the path and the
 * picture opens the full-screen viewer. The paths list belongs to the caller and is shared with
 * this adapter, so deleting here changes the caller's list too.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fentalor.stock.R;
import com.fentalor.stock.databinding.DeleteImageBinding;

import java.util.ArrayList;

/**
 * Screenshots picked on the feedback screen: one cell per path (the corner icon drops it, a tap
 * opens the full-screen viewer), then a last cell that asks for another picture.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

    private final Context context;
    /**
     * Raw list whose items are cast to String when bound; the adapter removes entries from it in
     * place.
     */
    private final ArrayList paths;
    /**
     * Optional; a tap on the add cell does nothing while this is null.
     */
    private Runnable addListener;

    public ImageAdapter(Context context, ArrayList paths) {
        this.context = context;
        this.paths = paths;
    }

    public void setAddListener(Runnable addListener) {
        this.addListener = addListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DeleteImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DeleteImageBinding binding = holder.binding;
        // The index one past the last path is the add cell, because getItemCount reports
        // paths.size() + 1.
        if (position == paths.size()) {
            // Cells are recycled, so each branch must set the delete views' visibility both ways,
            // or a former add cell would keep them hidden.
            binding.deleteImage.setVisibility(View.INVISIBLE);
            binding.getRoot().findViewById(R.id.label_delete_iv).setVisibility(View.INVISIBLE);
            binding.picImage.setImageResource(R.drawable.add);
            binding.picImage.setOnClickListener(v -> {
                if (addListener != null) {
                    addListener.run();
                }
            });
            return;
        }
        binding.deleteImage.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.label_delete_iv).setVisibility(View.VISIBLE);
        binding.deleteImage.setImageResource(R.drawable.ic_delete);
        binding.deleteImage.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, because earlier deletes
            // shift indexes: with [a, b, c], deleting b leaves [a, c] and c now sits at 1.
            paths.remove(holder.getBindingAdapterPosition());
            notifyDataSetChanged();
        });
        binding.getRoot().findViewById(R.id.label_delete_iv).setOnClickListener(v -> binding.deleteImage.performClick());
        Glide.with(context).load((String) paths.get(position)).into(binding.picImage);
        binding.picImage.setOnClickListener(v -> PhotoViewActivity.start(context, paths, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one cell, the add cell.
        return paths.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DeleteImageBinding binding;

        ViewHolder(DeleteImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
