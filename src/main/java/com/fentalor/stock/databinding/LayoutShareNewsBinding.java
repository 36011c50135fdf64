/*
 * Binds the layout_share_news layout, keeping typed references to seven child views under a
 * CardView root. The inflate overloads inflate the layout and delegate to bind. bind finds each
 * view by ID and either builds the instance or throws, naming the first ID it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutShareNewsBinding implements ViewBinding {

    /**
     * The layout's top view, returned by getRoot as a CardView.
     */
    private final CardView rootView;

    public final TextView brokerName;

    public final TextView label;

    public final FrameLayout layoutBottomLogo;

    public final TextView newsNameTv;

    public final TextView newsTimeTv;

    public final TextView newsTitleTv;

    public final ConstraintLayout shareContentLayout;

    private LayoutShareNewsBinding(
        @NonNull CardView rootView,
        @NonNull TextView brokerName,
        @NonNull TextView label,
        @NonNull FrameLayout layoutBottomLogo,
        @NonNull TextView newsNameTv,
        @NonNull TextView newsTimeTv,
        @NonNull TextView newsTitleTv,
        @NonNull ConstraintLayout shareContentLayout
    ) {
        // Called from bind only after all seven lookups succeed.
        this.rootView = rootView;
        this.brokerName = brokerName;
        this.label = label;
        this.layoutBottomLogo = layoutBottomLogo;
        this.newsNameTv = newsNameTv;
        this.newsTimeTv = newsTimeTv;
        this.newsTitleTv = newsTitleTv;
        this.shareContentLayout = shareContentLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareNewsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached with no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareNewsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attach stays false; attaching is done separately
        // below.
        View view = inflater.inflate(R.layout.layout_share_news, parent, false);
        // With attachToParent true the parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutShareNewsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks out on null, so the throw after the block always
        // names the ID being sought.
        missingId: {
            id = R.id.brokerName;
            TextView brokerName = ViewBindings.findChildViewById(rootView, id);
            if (brokerName == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.layoutBottomLogo;
            FrameLayout layoutBottomLogo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomLogo == null) {
                break missingId;
            }

            // Resource IDs here use underscores while the field names use camel case;
            // R.id.news_name_tv fills newsNameTv.
            id = R.id.news_name_tv;
            TextView newsNameTv = ViewBindings.findChildViewById(rootView, id);
            if (newsNameTv == null) {
                break missingId;
            }

            id = R.id.news_time_tv;
            TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (newsTimeTv == null) {
                break missingId;
            }

            id = R.id.news_title_tv;
            TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (newsTitleTv == null) {
                break missingId;
            }

            id = R.id.share_content_layout;
            ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareContentLayout == null) {
                break missingId;
            }

            // The root is cast to CardView; a layout with another root type throws
            // ClassCastException here.
            return new LayoutShareNewsBinding((CardView) rootView, brokerName, label,
                layoutBottomLogo, newsNameTv, newsTimeTv, newsTitleTv, shareContentLayout);
        }
        // Converts the failing ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
