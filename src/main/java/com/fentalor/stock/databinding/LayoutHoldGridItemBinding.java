/*
 * Binds four children of the layout_hold_grid_item layout: a SquareImgView, two
 * AutoSizeAppCompatTextViews and a TextView. This layout is inflated straight into a caller's
 * parent, so the binding's root is that parent and not a new view of its own. bind finds each
 * child by id in a set order and throws on the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.SquareImgView;

public final class LayoutHoldGridItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SquareImgView ivAbout;

  @NonNull
  public final AutoSizeAppCompatTextView tvTitle;

  @NonNull
  public final AutoSizeAppCompatTextView tvValueOne;

  @NonNull
  public final TextView tvValueTwo;

  private LayoutHoldGridItemBinding(@NonNull View rootView, @NonNull SquareImgView ivAbout,
      @NonNull AutoSizeAppCompatTextView tvTitle, @NonNull AutoSizeAppCompatTextView tvValueOne,
      @NonNull TextView tvValueTwo) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.tvTitle = tvTitle;
    this.tvValueOne = tvValueOne;
    this.tvValueTwo = tvValueTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout's views are added directly into the given
   * parent.
   */
  @NonNull
  public static LayoutHoldGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check backs the annotation: a null parent throws NullPointerException with the
    // message "parent" before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the views to parent. The return
    // value is ignored and parent itself is passed to bind.
    inflater.inflate(R.layout.layout_hold_grid_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHoldGridItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_about;
      SquareImgView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoSizeAppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_one;
      AutoSizeAppCompatTextView tvValueOne = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOne == null) {
        break missingId;
      }

      id = R.id.tv_value_two;
      TextView tvValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTwo == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view that holds all four ids can
      // be bound, such as the parent given to inflate.
      return new LayoutHoldGridItemBinding(rootView, ivAbout, tvTitle, tvValueOne, tvValueTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
