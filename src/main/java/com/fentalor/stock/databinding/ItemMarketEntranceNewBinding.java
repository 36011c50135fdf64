/*
 * Wraps one item_market_entrance_new layout as typed references to its LinearLayout root and
 * fifteen children. The children are five entries, each made of an image view, a LinearLayout and
 * a text view. inflate builds the tree and passes it to bind. bind finds the children by id in a
 * fixed order: all images first, then all layouts, then all texts. It returns the binding only
 * when every child is found; otherwise it throws with the name of the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemMarketEntranceNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Image views 1 to 5 pair with entranceLayout and entranceTv of the same number only by name;
     * the binding itself does not link them.
     */
    @NonNull
    public final ImageView entranceIv1;

    @NonNull
    public final ImageView entranceIv2;

    @NonNull
    public final ImageView entranceIv3;

    @NonNull
    public final ImageView entranceIv4;

    @NonNull
    public final ImageView entranceIv5;

    /**
     * The entrance layouts are looked up as LinearLayout, so a container of another class with one
     * of these ids makes bind throw ClassCastException.
     */
    @NonNull
    public final LinearLayout entranceLayout1;

    @NonNull
    public final LinearLayout entranceLayout2;

    @NonNull
    public final LinearLayout entranceLayout3;

    @NonNull
    public final LinearLayout entranceLayout4;

    @NonNull
    public final LinearLayout entranceLayout5;

    @NonNull
    public final TextView entranceTv1;

    @NonNull
    public final TextView entranceTv2;

    @NonNull
    public final TextView entranceTv3;

    @NonNull
    public final TextView entranceTv4;

    @NonNull
    public final TextView entranceTv5;

    /**
     * Parameters are assigned one-to-one to the final fields; the binding never replaces them, so
     * it always refers to the views found by bind.
     */
    private ItemMarketEntranceNewBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView entranceIv1, @NonNull ImageView entranceIv2,
            @NonNull ImageView entranceIv3, @NonNull ImageView entranceIv4,
            @NonNull ImageView entranceIv5, @NonNull LinearLayout entranceLayout1,
            @NonNull LinearLayout entranceLayout2, @NonNull LinearLayout entranceLayout3,
            @NonNull LinearLayout entranceLayout4, @NonNull LinearLayout entranceLayout5,
            @NonNull TextView entranceTv1, @NonNull TextView entranceTv2,
            @NonNull TextView entranceTv3, @NonNull TextView entranceTv4,
            @NonNull TextView entranceTv5) {
        this.rootLayout = rootLayout;
        this.entranceIv1 = entranceIv1;
        this.entranceIv2 = entranceIv2;
        this.entranceIv3 = entranceIv3;
        this.entranceIv4 = entranceIv4;
        this.entranceIv5 = entranceIv5;
        this.entranceLayout1 = entranceLayout1;
        this.entranceLayout2 = entranceLayout2;
        this.entranceLayout3 = entranceLayout3;
        this.entranceLayout4 = entranceLayout4;
        this.entranceLayout5 = entranceLayout5;
        this.entranceTv1 = entranceTv1;
        this.entranceTv2 = entranceTv2;
        this.entranceTv3 = entranceTv3;
        this.entranceTv4 = entranceTv4;
        this.entranceTv5 = entranceTv5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemMarketEntranceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketEntranceNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout params; not attaching here makes the inflater
        // return the item root instead of the parent.
        View root = inflater.inflate(R.layout.item_market_entrance_new, parent, false);
        // Manual attaching needs a non-null parent whenever attachToParent is true, since addView
        // is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketEntranceNewBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id at the first missing view.
        int id;
        missingId: {
            // The five image ids come first, so if entrance_iv_1 is missing the message names it
            // even when later views are missing too.
            id = R.id.entrance_iv_1;
            // findChildViewById searches only beneath rootView, so the root's own id never
            // satisfies a lookup.
            ImageView entranceIv1 = ViewBindings.findChildViewById(rootView, id);
            if (entranceIv1 == null) {
                break missingId;
            }

            id = R.id.entrance_iv_2;
            ImageView entranceIv2 = ViewBindings.findChildViewById(rootView, id);
            if (entranceIv2 == null) {
                break missingId;
            }

            id = R.id.entrance_iv_3;
            ImageView entranceIv3 = ViewBindings.findChildViewById(rootView, id);
            if (entranceIv3 == null) {
                break missingId;
            }

            id = R.id.entrance_iv_4;
            ImageView entranceIv4 = ViewBindings.findChildViewById(rootView, id);
            if (entranceIv4 == null) {
                break missingId;
            }

            id = R.id.entrance_iv_5;
            ImageView entranceIv5 = ViewBindings.findChildViewById(rootView, id);
            if (entranceIv5 == null) {
                break missingId;
            }

            // The layouts are checked only after all five images have been found; a missing
            // entrance_layout_2 is reported only when every image is present.
            id = R.id.entrance_layout_1;
            LinearLayout entranceLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout1 == null) {
                break missingId;
            }

            id = R.id.entrance_layout_2;
            LinearLayout entranceLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout2 == null) {
                break missingId;
            }

            id = R.id.entrance_layout_3;
            LinearLayout entranceLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout3 == null) {
                break missingId;
            }

            id = R.id.entrance_layout_4;
            LinearLayout entranceLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout4 == null) {
                break missingId;
            }

            id = R.id.entrance_layout_5;
            LinearLayout entranceLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (entranceLayout5 == null) {
                break missingId;
            }

            // Text views are checked last. If entrance_tv_3 alone is absent, id holds
            // entrance_tv_3 at the break and the exception names it.
            id = R.id.entrance_tv_1;
            TextView entranceTv1 = ViewBindings.findChildViewById(rootView, id);
            if (entranceTv1 == null) {
                break missingId;
            }

            id = R.id.entrance_tv_2;
            TextView entranceTv2 = ViewBindings.findChildViewById(rootView, id);
            if (entranceTv2 == null) {
                break missingId;
            }

            id = R.id.entrance_tv_3;
            TextView entranceTv3 = ViewBindings.findChildViewById(rootView, id);
            if (entranceTv3 == null) {
                break missingId;
            }

            id = R.id.entrance_tv_4;
            TextView entranceTv4 = ViewBindings.findChildViewById(rootView, id);
            if (entranceTv4 == null) {
                break missingId;
            }

            id = R.id.entrance_tv_5;
            TextView entranceTv5 = ViewBindings.findChildViewById(rootView, id);
            if (entranceTv5 == null) {
                break missingId;
            }

            // All fifteen references are non-null here; the cast requires the layout root to be a
            // LinearLayout or throws ClassCastException.
            return new ItemMarketEntranceNewBinding((LinearLayout) rootView, entranceIv1,
                    entranceIv2, entranceIv3, entranceIv4, entranceIv5, entranceLayout1,
                    entranceLayout2, entranceLayout3, entranceLayout4, entranceLayout5,
                    entranceTv1, entranceTv2, entranceTv3, entranceTv4, entranceTv5);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
