/*
 * Pages through album images in a ViewPager, creating a zoomable PhotoView for each page and
 * loading the file at its original size. The view itself is the page key, which is why
 * isViewFromObject compares by identity and destroyItem removes the object directly. When the
 * image's display rectangle first changes, adjustMaxScale may raise the zoom limit so the image
 * can fill the view.
 */
package com.fentalor.stock.module.quote.search.adpter;

import android.content.Context;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.fentalor.stock.utils.GlideUtil;
import com.yx.basic.common.album.data.AlbumFile;

import java.util.ArrayList;

public class GalleryAdapter extends PagerAdapter {
    private ArrayList albums;
    private Context context;
    private LayoutInflater inflater;

    public GalleryAdapter(ArrayList albums, Context context) {
        this.albums = albums;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return albums == null ? 0 : albums.size();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView view = new PhotoView(context);
        view.setAdjustViewBounds(true);
        view.setOnMatrixChangeListener((rect) -> adjustMaxScale(view, rect));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GlideUtil.loadUrlOriginalSize(context, ((AlbumFile) albums.get(position)).getPath(), view);
        return view;
    }

    /**
     * 设置最大缩放值
     *
     * @param view available PhotoView object
     * @param rect RectF object from PhotoView
     */
    private static void adjustMaxScale(PhotoView view, RectF rect) {
        // Ratio of view size to displayed image size on the larger axis: a 1080x1920 view showing
        // a 540x960 image gives 2, so the maximum becomes 2 and the medium scale 0.5 if 2 exceeds
        // the current maximum.
        float max = Math.max(view.getWidth() / rect.width(), view.getHeight() / rect.height());
        if (max > 0) {
            if (max > view.getMaximumScale()) {
                view.setMaximumScale(max);
                view.setMediumScale((max - 1) / 2f);
            }
            // Detaches itself once a positive ratio is seen, so the limit is set once per page; a
            // ratio of zero from an unmeasured view leaves the listener in place for a later
            // change.
            view.setOnMatrixChangeListener(null);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
