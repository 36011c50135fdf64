/*
 * Binds a ConstraintLayout row with three TextViews, two ImageViews and a plain View to typed
 * final fields. The inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the six children by ID in declaration order and throws a NullPointerException naming the first
 * absent one. getRoot gives back the ConstraintLayout for insertion into a list or parent.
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

public final class ItemBeerichRoomBinding implements ViewBinding {

    /**
     * Held only as a View, so just View methods such as setVisibility apply to it.
     */
    @NonNull
    public final View bottomSpace;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView msgCountTv;

    @NonNull
    public final ImageView portraitBgIv;

    /**
     * portraitIv is looked up after portraitBgIv and passed to the constructor after it, so its
     * value is the second ImageView argument.
     */
    @NonNull
    public final ImageView portraitIv;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleTv;

    private ItemBeerichRoomBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.bottomSpace = view;
        this.descTv = textView;
        this.msgCountTv = textView2;
        this.portraitBgIv = imageView;
        this.portraitIv = imageView2;
        this.titleTv = textView3;
    }

    @NonNull
    public static ItemBeerichRoomBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so when a check fails it still holds the ID that
        // failed. For example, if bottom_space, desc_tv and msg_count_tv resolve but
        // portrait_bg_iv does not, the message names portrait_bg_iv and the remaining two IDs are
        // never searched.
        int i = R.id.bottom_space;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = R.id.desc_tv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.msg_count_tv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = R.id.portrait_bg_iv;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView != null) {
                        i = R.id.portrait_iv;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView2 != null) {
                            i = R.id.title_tv;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                // All six children are present here; the cast throws
                                // ClassCastException unless the layout root is a ConstraintLayout.
                                return new ItemBeerichRoomBinding((ConstraintLayout) view, findChildViewById, textView, textView2, imageView, imageView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemBeerichRoomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent and false yields a detached row with no parent-derived layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBeerichRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Not attached during inflation so the parent only provides layout parameters; z true adds
        // it afterwards and then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_beerich_room, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
