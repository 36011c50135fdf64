/*
 * Binds the item_live_chat layout, a ConstraintLayout root with one ImageView and five TextViews,
 * to a holder whose public fields give direct access to those children. bind finds the six
 * children one after another in nested checks, storing each id in a local before its lookup. The
 * first lookup that returns null ends the chain, and the id left in that local becomes the
 * resource name in the NullPointerException. The inflate overloads only create the view tree and
 * hand it to bind, so every way of building this holder goes through the same checks.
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

public final class ItemLiveChatBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final ImageView ivAvatar;
    public final TextView textOperation;
    public final TextView tvComment;
    public final TextView tvName;
    public final TextView tvQuestion;
    public final TextView tvTag;

    /**
     * Arguments map by position to iv_avatar, text_operation, tv_comment, tv_name, tv_question and
     * tv_tag. Only bind calls this private constructor.
     */
    private ItemLiveChatBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = constraintLayout;
        this.ivAvatar = imageView;
        this.textOperation = textView;
        this.tvComment = textView2;
        this.tvName = textView3;
        this.tvQuestion = textView4;
        this.tvTag = textView5;
    }

    @NonNull
    public static ItemLiveChatBinding bind(@NonNull View view) {
        String resourceName;
        // id of the view being looked up, reported when it is missing
        int id = R.id.iv_avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (imageView != null) {
            id = R.id.text_operation;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_operation);
            if (textView != null) {
                id = R.id.tv_comment;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_comment);
                if (textView2 != null) {
                    id = R.id.tv_name;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                    if (textView3 != null) {
                        id = R.id.tv_question;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question);
                        if (textView4 != null) {
                            id = R.id.tv_tag;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tag);
                            if (textView5 != null) {
                                // The root is cast here, only after all six children are found, so
                                // a root of another type throws ClassCastException at this point.
                                return new ItemLiveChatBinding((ConstraintLayout) view, imageView, textView, textView2, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_avatar, text_operation and tv_comment exist but tv_name does not, id was
        // last set to R.id.tv_name. The message therefore ends with that resource's full name, and
        // tv_question and tv_tag are never looked up.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLiveChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself rather than the
        // parent, and bind can cast that root.
        View inflate = layoutInflater.inflate(R.layout.item_live_chat, viewGroup, false);
        if (attachToParent) {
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
