/*
 * Previews a list of images in a pager and reports confirmation. createIntent stores the list
 * under "images", and initBaseView reads it back and hands it to the pager adapter. The complete
 * button finishes with RESULT_OK and no data, so the caller must build the result from its own
 * selection, as AlbumActivity does.
 */
package com.fentalor.stock.module.quote.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.search.adpter.GalleryAdapter;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.MyViewPager;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.album.data.AlbumFile;

import java.util.ArrayList;

/**
 * Preview selected photo.
 */
public class GalleryActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView completeView;
    private MyViewPager viewPager;

    private ArrayList<AlbumFile> images;

    public static Intent createIntent(Context context, ArrayList<AlbumFile> selectedFiles) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("images", selectedFiles);
        return intent;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // If the extra is absent this is null, and it is handed to the adapter unchanged.
        images = getIntent().getParcelableArrayListExtra("images");
        titleBar = findViewById(R.id.layout_title);
        titleBar.setTitle(ResourceUtils.getString(R.string.common_preview));

        completeView = findViewById(R.id.tv_complete);
        completeView.setOnClickListener(this::onCompleteClicked);

        viewPager = findViewById(R.id.v_viewpager);
        viewPager.setAdapter(new GalleryAdapter(images, this));
    }

    private void onCompleteClicked(View view) {
        // No result intent is attached. The OK code alone tells the caller to confirm.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
