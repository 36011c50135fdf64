/*
 * Binds the header row of the broker score ranking: a horizontal scroll view, a name label and a
 * title container under a LinearLayout root. bind looks up the three children in order and builds
 * the binding only if all exist; the inflate overloads create the layout and pass it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class LayoutWarrantBrokerScoreTitleBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinkHorizontalScrollView hvsTitleScrollview;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final LandTitleContainer unifiedTitleContainer;

    private LayoutWarrantBrokerScoreTitleBinding(@NonNull LinearLayout rootView, @NonNull LinkHorizontalScrollView hvsTitleScrollview, @NonNull TextView tvName, @NonNull LandTitleContainer unifiedTitleContainer) {
        this.rootView = rootView;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.tvName = tvName;
        this.unifiedTitleContainer = unifiedTitleContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutWarrantBrokerScoreTitleBinding bind(@NonNull View rootView) {
        // id2 tracks the id being searched, so a failure reports the first absent child; with
        // name_tv missing, the message names name_tv and title_container is never searched.
        int id2 = R.id.hvs_title_scrollview;
        LinkHorizontalScrollView hvsTitleScrollview = (LinkHorizontalScrollView) ViewBindings.findChildViewById(rootView, id2);
        if (hvsTitleScrollview != null) {
            id2 = R.id.name_tv;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvName != null) {
                id2 = R.id.title_container;
                LandTitleContainer unifiedTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(rootView, id2);
                if (unifiedTitleContainer != null) {
                    // Casting the root to LinearLayout throws ClassCastException if the layout's
                    // top view is another type.
                    return new LayoutWarrantBrokerScoreTitleBinding((LinearLayout) rootView, hvsTitleScrollview, tvName, unifiedTitleContainer);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutWarrantBrokerScoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWarrantBrokerScoreTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the new header rather than parent; parent, if
        // given, only supplies layout params, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_warrant_broker_score_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
