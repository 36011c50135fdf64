/*
 * Binds the pre_after_tips_dialog_layout tree, exposing its LinearLayout root, a plain View
 * divider and three TextViews as final fields. The inflate overloads build the tree and hand it to
 * bind. Bind resolves all four children in a fixed order before calling the private constructor,
 * so every returned instance has all fields non-null.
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

public final class PreAfterTipsDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final TextView titleTv;

  private PreAfterTipsDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView iKnowTv, @NonNull TextView textTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.iKnowTv = iKnowTv;
    this.textTv = textTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pre_after_tips_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreAfterTipsDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i_know_tv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      // Field names reverse the id words: textTv is read from R.id.tv_text and titleTv below from
      // R.id.tv_title. Renaming either id in the layout means changing these lines.
      id = R.id.tv_text;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new PreAfterTipsDialogLayoutBinding((LinearLayout) rootView, divider, iKnowTv, textTv,
          titleTv);
    }
    // Only reached through a break, while id still holds the failed lookup. With divider present
    // but i_know_tv absent, the message names i_know_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
