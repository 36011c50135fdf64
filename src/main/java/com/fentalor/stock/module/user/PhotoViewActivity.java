/*
 * Shows a swipeable full-screen gallery of image paths with a "current/total" counter in the title
 * bar. start refuses null or empty lists. onCreate reads the paths and the start index from the
 * intent. initViews builds a ViewPager whose pages inflate a pinch-zoom image view and load it
 * with Glide. A page-change listener keeps the counter in step with the visible page.
 */
package com.fentalor.stock.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.PinchImageView;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.utils.log.YXLog;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoViewActivity extends BaseActivity {

    /**
     * Untyped list from the intent; each item is cast to String when Glide loads it.
     */
    private List photoPaths;
    private TitleBar titleBar;
    private ViewPager viewPager;
    private String title;

    public static void start(Context context, ArrayList paths, int index) {
        // Null or empty lists are only logged, and no activity is started.
        if (paths == null || paths.isEmpty()) {
            YXLog.e("PhotoViewActivity", ResourceUtils.getString(R.string.no_paras));
            return;
        }
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("key_paths", paths);
        intent.putExtra("key_path_index", index);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        Intent intent = getIntent();
        photoPaths = intent.getStringArrayListExtra("key_paths");
        // finish() is followed by return so that initViews never runs without data.
        if (photoPaths == null || photoPaths.size() == 0) {
            finish();
            return;
        }

        // Adds one to the zero-based index for display, e.g. index 2 with 5 paths gives "3/5".
        title = String.format(Locale.CANADA, "%d%s%d", intent.getIntExtra("key_path_index", 1) + 1, "/", photoPaths.size());
        initViews();
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(title);

        viewPager = findViewById(R.id.photo_vp);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoPaths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // A page's key object is its own item view, because instantiateItem returns the
                // inflated view.
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged
                // instead of keeping existing ones.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated without a parent and added to the container by hand; destroyItem
                // removes it again.
                View itemView = LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.photo_view_item, null);
                ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);
                // The spinner stays visible until Glide reports either success or failure.
                progressBar.setVisibility(View.VISIBLE);
                PinchImageView photoView = itemView.findViewById(R.id.photo_iv);
                container.addView(itemView);
                // CustomViewTarget binds the load to photoView, so Glide ties the request to that
                // view's lifetime.
                Glide.with(photoView).load((String) photoPaths.get(position)).into(new CustomViewTarget<PinchImageView, Drawable>(photoView) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition transition) {
                        photoView.setImageDrawable(resource);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onResourceLoading(@Nullable Drawable placeholder) {

                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable errorDrawable) {
                        // When Glide clears the request, the drawable it passes is shown in place
                        // of the loaded image.
                        photoView.setImageDrawable(errorDrawable);
                    }
                });
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, e.g. moving to position 0 of 4 shows "1/4".
                title = String.format(Locale.CHINA, "%d%s%d", position + 1, "/", photoPaths.size());
                titleBar.setTitle(title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Jumps to the requested start page, and onPageSelected then refreshes the counter for it.
        viewPager.setCurrentItem(getIntent().getIntExtra("key_path_index", 1));
    }
}
