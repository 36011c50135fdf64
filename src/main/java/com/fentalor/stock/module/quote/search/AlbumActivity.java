/*
 * Shows device images in a three-column grid, one folder at a time, and returns the chosen images
 * to the caller. onCreate scans images on an io thread and shows the first folder once the scan is
 * delivered. Tapping the title toggles a popup for switching folders. In choice mode a selection
 * opens GalleryActivity for preview, and an OK result from it returns the adapter's selection.
 * Otherwise a bottom bar shows the count and its confirm button returns the selection. Results go
 * back with RESULT_OK under the "images" extra.
 */
package com.fentalor.stock.module.quote.search;

import com.trello.rxlifecycle4.android.ActivityEvent;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.AlbumAdapter;
import com.fentalor.stock.module.quote.search.view.AlbumFolderPop;
import com.fentalor.stock.utils.DensityUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.album.MediaReader;
import com.yx.basic.common.album.data.AlbumFile;
import com.yx.basic.common.album.data.AlbumFolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Displays all pictures of the user's phone (photo album), grouped by folder.
 */
public class AlbumActivity extends BaseActivity {

    /**
     * Read from the "choice_mode" extra and defaults to true when the extra is absent. It decides
     * whether selections open a preview or update the bottom bar.
     */
    public boolean choiceMode;
    /**
     * Read from the "maxSize" extra, defaulting to 1, and handed to the adapter.
     */
    public int maxSize = 1;

    private TitleBar titleBar;
    private RecyclerView listView;
    private TextView countView;
    private View confirmView;

    private AlbumFolderPop folderPop;
    private AlbumAdapter adapter;

    /**
     * Replaced, not filled, when the scan completes. The folder popup receives whatever list this
     * holds the first time it is opened.
     */
    private ArrayList<AlbumFolder> folders = new ArrayList<>();

    /**
     * Request code for the GalleryActivity preview, matched in onActivityResult.
     */
    private final int requestCode = 100;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        choiceMode = getIntent().getBooleanExtra("choice_mode", true);
        maxSize = getIntent().getIntExtra("maxSize", 1);
        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResourceUtils.getString(R.string.common_all_photo));
        titleBar.getTitleView().setCompoundDrawablePadding(DensityUtils.dp2px(7f));
        ResourceUtils.setRightDrawableRes(this, titleBar.getTitleView(),
                R.drawable.selector_album_more, DensityUtils.dp2px(11f), DensityUtils.dp2px(6f));

        listView = findViewById(R.id.layout_list);
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter(null, this, choiceMode, maxSize, null);
        listView.setAdapter(adapter);

        countView = findViewById(R.id.tv_count);
        confirmView = findViewById(R.id.layout_confirm);

        // The count and confirm bar appear only when choiceMode is false, because in choice mode a
        // selection goes straight to the preview screen.
        findViewById(R.id.layout_bottom).setVisibility(choiceMode ? View.GONE : View.VISIBLE);

        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from the preview means its complete button was pressed, so the selection is
        // returned and this activity finishes. A cancelled preview leaves the album open.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            confirmSelection();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadImages();
    }

    /**
     * A value of 0 hides the badge and disables confirm. For example, 3 shows "3" and enables the
     * confirm view.
     */
    public void updateCount(int value) {
        countView.setText(String.valueOf(value));
        countView.setVisibility(value > 0 ? View.VISIBLE : View.GONE);
        confirmView.setEnabled(value > 0);
    }

    private static boolean hasImages(ArrayList<AlbumFolder> localFiles) {
        // Used as a filter so a null or empty scan never reaches onFoldersLoaded, which reads
        // index 0. With no images the grid stays empty and the title keeps its default text.
        return null != localFiles && localFiles.size() > 0;
    }

    /**
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so
     * onFoldersLoaded is not called on a destroyed screen. Results are observed on the main thread
     * because the callback updates views.
     */
    private void loadImages() {
        // getAllImage() is deferred until subscription, so subscribeOn(io) moves the scan off the
        // main thread.
        Observable.fromCallable(() -> new MediaReader(this, null, null, null, false).getAllImage()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .filter(AlbumActivity::hasImages)
                .subscribe(this::onFoldersLoaded);
    }

    private void onTitleClicked(View v) {
        // Each tap flips the title's selected state, and the popup opens only when the state
        // becomes selected. The state is cleared again after a dismissal, via
        // onFolderPopDismissed.
        titleBar.getTitleView().setSelected(!titleBar.getTitleView().isSelected());
        if (titleBar.getTitleView().isSelected()) {
            showFolderPop();
        }
    }

    private void onFoldersLoaded(ArrayList<AlbumFolder> folders) {
        this.folders = folders;
        // The first folder is shown by default.
        titleBar.setTitle(folders.get(0).getName());
        adapter.setFiles(this.folders.get(0).getAlbumFiles());
    }

    private void resetTitleSelected() {
        titleBar.getTitleView().setSelected(false);
    }

    private void showFolderPop() {
        if (null == folderPop) {
            // The popup is created once and reused, keeping the folders list it was given at first
            // open.
            folderPop = new AlbumFolderPop(this, folders, folder -> onFolderSelected(folder));
            folderPop.setOnDismissListener(() -> onFolderPopDismissed());
        }
        folderPop.showAsDropDown(titleBar);
    }

    private void onFolderSelected(AlbumFolder folder) {
        // Switching folders resets the count display to zero, because the grid is handed a new set
        // of files.
        updateCount(0);
        titleBar.setTitle(folder.getName());
        adapter.setFiles(folder.getAlbumFiles());
        folderPop.dismiss();
    }

    private void bindListeners() {
        adapter.setOnSelectionChangedListener(this::onImagesChosen);
        confirmView.setOnClickListener(this::onConfirmClicked);
        titleBar.getTitleView().setOnClickListener(this::onTitleClicked);
    }

    private void onImagesChosen(ArrayList<AlbumFile> files) {
        if (choiceMode) {
            // In choice mode each selection-change callback opens the preview with the current
            // files, using requestCode so the result comes back to onActivityResult.
            startActivityForResult(GalleryActivity.createIntent(this, files), requestCode);
        } else {
            updateCount(files.size());
        }
    }

    private void onFolderPopDismissed() {
        titleBar.getTitleView().postDelayed(this::resetTitleSelected, 100);
    }

    private void onConfirmClicked(View v) {
        confirmSelection();
    }

    private void confirmSelection() {
        Intent intent = new Intent();
        // The returned images come from the adapter's selection, not from the preview. The preview
        // only confirms that selection.
        intent.putParcelableArrayListExtra("images", adapter.getSelectedFiles());
        setResult(RESULT_OK, intent);
        finish();
    }
}
