/*
 * Binds the demand_item layout, a ConstraintLayout with one ImageView and five TextViews, and
 * exposes them as final fields. The two inflate overloads differ only in whether a parent is
 * supplied, and both end in bind. bind resolves the six children one after another and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DemandItemBinding implements ViewBinding {
    @NonNull
    public final TextView hotFlag;
    @NonNull
    public final TextView liveTitle;
    @NonNull
    public final ImageView poster;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView times;
    @NonNull
    public final TextView videoDuration;
    @NonNull
    public final TextView videoTime;

    /**
     * Parameters follow the lookup order in bind (liveTitle, poster, hotFlag and so on), not the
     * field declaration order. bind passes them by position, so the two must change together.
     */
    private DemandItemBinding(@NonNull ConstraintLayout rootView2, @NonNull TextView liveTitle2, @NonNull ImageView poster2, @NonNull TextView hotFlag2, @NonNull TextView times2, @NonNull TextView videoDuration2, @NonNull TextView videoTime2) {
        this.rootView = rootView2;
        this.liveTitle = liveTitle2;
        this.poster = poster2;
        this.hotFlag = hotFlag2;
        this.times = times2;
        this.videoDuration = videoDuration2;
        this.videoTime = videoTime2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: the parent only shapes LayoutParams, and attaching is
        // a separate addView so that the returned root is the layout's own view.
        View root = inflater.inflate(R.layout.demand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DemandItemBinding bind(@NonNull View rootView2) {
        // The lookup order live_title_tv, poster_iv, tv_hot_flag, tv_times, tv_video_duration,
        // tv_video_time sets which ID is reported. If tv_times and tv_video_time are both missing,
        // id is R.id.tv_times at the throw, because the chain stops there.
        int id = R.id.live_title_tv;
        TextView liveTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.live_title_tv);
        if (liveTitle2 != null) {
            id = R.id.poster_iv;
            ImageView poster2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.poster_iv);
            if (poster2 != null) {
                id = R.id.tv_hot_flag;
                TextView hotFlag2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_hot_flag);
                if (hotFlag2 != null) {
                    id = R.id.tv_times;
                    TextView times2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_times);
                    if (times2 != null) {
                        id = R.id.tv_video_duration;
                        TextView videoDuration2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_video_duration);
                        if (videoDuration2 != null) {
                            id = R.id.tv_video_time;
                            TextView videoTime2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_video_time);
                            if (videoTime2 != null) {
                                return new DemandItemBinding((ConstraintLayout) rootView2, liveTitle2, poster2, hotFlag2, times2, videoDuration2, videoTime2);
                            }
                        }
                    }
                }
            }
        }
        // The message comes from getResourceName, so it shows the resource's name rather than the
        // raw integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
