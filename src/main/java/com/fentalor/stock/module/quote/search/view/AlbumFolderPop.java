/*
 * Shows a full-width popup that lists album folders, each with its name and file count. The
 * constructor stores the folder list and listener, then initView builds the content and
 * initPopupWindow sets the window options. initView puts a full-size dim view behind the layout's
 * own children; tapping it dismisses the popup. The same list and listener are handed to
 * FolderAdapter. The adapter highlights the selected folder and reports each tap to the listener,
 * but it does not close the popup itself.
 */
package com.fentalor.stock.module.quote.search.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.album.data.AlbumFolder;
import com.yx.basic.utils.Check;

import java.util.ArrayList;

public class AlbumFolderPop extends PopupWindow {

    /**
     * The empty list is replaced by the constructor argument, and that same reference is then
     * given to the adapter.
     */
    private ArrayList folders = new ArrayList();
    private Context context;
    private OnFolderSelectedListener listener;
    private RelativeLayout rootLayout;
    private RecyclerView recyclerView;
    private FolderAdapter adapter;

    public AlbumFolderPop(Context context, ArrayList arrayList, OnFolderSelectedListener listener2) {
        super(context);
        this.context = context;
        this.folders = arrayList;
        this.listener = listener2;
        initView();
        initPopupWindow();
    }

    private void initView() {
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pop_album_folder_picker, null);
        View alphaView = new View(context);
        alphaView.setBackgroundResource(R.color.half_transparent_dark);
        alphaView.setOnClickListener(v -> {
            dismissPopup(v);
        });
        // Index 0 places the dim view under the inflated children, and the two -1 values are
        // MATCH_PARENT, so it covers the whole window. Only taps that land outside the list reach
        // it and close the popup.
        rootLayout.addView(alphaView, 0, new ViewGroup.MarginLayoutParams(-1, -1));
        recyclerView = (RecyclerView) rootLayout.findViewById(R.id.layout_list);
        LinearLayoutManager layoutParam = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutParam);
        adapter = new FolderAdapter(folders, context, listener);
        recyclerView.setAdapter(adapter);
        setContentView(rootLayout);
    }

    private void dismissPopup(View v) {
        dismiss();
    }

    private void initPopupWindow() {
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        setWidth(-1);
        setHeight(-2);
        setOutsideTouchable(true);
        setFocusable(true);
        // The window background uses the same dim color as the overlay view, so the area around
        // the layout shares its shade.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_transparent_dark)));
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * Called on every row tap, including a tap on the folder that is already selected.
     */
    public interface OnFolderSelectedListener {
        void onFolderSelected(AlbumFolder albumFolder);
    }

    public static class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

        private ArrayList folders = new ArrayList();
        /**
         * Stays null when the list is empty; each row is compared against it to pick the highlight
         * color.
         */
        private AlbumFolder selectedFolder;
        private final OnFolderSelectedListener listener;
        private Context context;
        private LayoutInflater inflater;

        public FolderAdapter(ArrayList arrayList, Context context2, OnFolderSelectedListener listener2) {
            this.folders = arrayList;
            // The first folder starts out selected, so it is highlighted before any tap.
            if (Check.isNotEmpty(arrayList)) {
                this.selectedFolder = (AlbumFolder) this.folders.get(0);
            }
            this.context = context2;
            this.listener = listener2;
            inflater = LayoutInflater.from(context2);
        }

        @Override
        public int getItemCount() {
            ArrayList arrayList = folders;
            // A null list is treated as having no rows.
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public void onBindViewHolder(FolderHolder folderHolder, int i) {
            folderHolder.nameView.setText(((AlbumFolder) folders.get(i)).getName());
            folderHolder.nameView.setTextColor(ResourceUtils.getColorInt(context, Check.isEquals(folders.get(i), selectedFolder) ? R.color.colorSure : R.color.textColorDefault_light));
            // The count is the size of the folder's file list turned into text; a folder holding
            // 12 files shows "12".
            folderHolder.countView.setText("" + ((AlbumFolder) folders.get(i)).getAlbumFiles().size());
            // The divider is hidden only under the last row; with 5 folders, the row at i == 4 has
            // none.
            folderHolder.divider.setVisibility(folders.size() - 1 == i ? View.GONE : View.VISIBLE);
            // The lambda captures the position from bind time. Because notifyDataSetChanged
            // rebinds every row, each captured position is refreshed along with the colors.
            folderHolder.itemView.setOnClickListener(v -> {
                selectedFolder = (AlbumFolder) folders.get(i);
                // Rows are redrawn before the listener runs, so the new highlight is already set
                // when the callback fires.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onFolderSelected(selectedFolder);
                }
            });
        }

        @Override
        public FolderHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FolderHolder(inflater.inflate(R.layout.item_album_folder, viewGroup, false));
        }

        public static class FolderHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public TextView countView;
            public View divider;

            public FolderHolder(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                countView = (TextView) itemView.findViewById(R.id.tv_count);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    }
}
