/*
 * Binds the next-arrow row layout: a LinearLayout root with arrow and icon ImageViews, a divider
 * View, and title and message SupportTextViews. Instances come from inflate, which builds the tree
 * and forwards its root to bind, or from bind alone on an existing tree. bind requires all five
 * children and throws naming the first one it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class CommonNextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final SupportTextView messageTv;

  @NonNull
  public final SupportTextView titleTv;

  /**
   * Only bind calls this, after each argument has been checked non-null.
   */
  private CommonNextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull View dividerView, @NonNull ImageView iconIv, @NonNull SupportTextView messageTv,
      @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.dividerView = dividerView;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself, so bind searches under the row.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_next_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNextItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      // arrow_iv is checked first, so a layout missing it and every other child reports arrow_iv.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // messageTv and titleTv must be SupportTextView in the layout; otherwise the assignment from
      // the generic lookup fails with ClassCastException.
      id = R.id.message_tv;
      SupportTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonNextItemBinding((LinearLayout) rootView, arrowIv, dividerView, iconIv,
          messageTv, titleTv);
    }
    // This line is reached only through a break, so id is the resource that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
