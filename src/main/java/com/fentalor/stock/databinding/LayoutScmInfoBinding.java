/*
 * Holds typed references to the children of an inflated layout_scm_info tree, including three
 * nested ItemScmBinding wrappers for repeated sub-rows. Both inflate overloads end in bind, which
 * resolves each child by ID once and throws if one is absent. Every public field of a returned
 * instance is therefore non-null, and the instance stays tied to that one tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutScmInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper for the included sub-layout found under layout_all; that sub-layout's own children are
   * reached through its fields rather than through this class.
   */
  @NonNull
  public final ItemScmBinding layoutAll;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ItemScmBinding layoutSh;

  @NonNull
  public final ItemScmBinding layoutSz;

  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private LayoutScmInfoBinding(@NonNull LinearLayout rootView, @NonNull ItemScmBinding layoutAll,
      @NonNull LinearLayout layoutContent, @NonNull ItemScmBinding layoutSh,
      @NonNull ItemScmBinding layoutSz, @NonNull ConstraintLayout llItem, @NonNull TextView tvMore,
      @NonNull TextView tvSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.layoutContent = layoutContent;
    this.layoutSh = layoutSh;
    this.layoutSz = layoutSz;
    this.llItem = llItem;
    this.tvMore = tvMore;
    this.tvSecond = tvSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the view
   * itself when asked; attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static LayoutScmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scm_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScmInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the missing view; a tree lacking ll_item exits with id equal to
    // R.id.ll_item after the four earlier lookups passed.
    missingId: {
      id = R.id.layout_all;
      View layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }
      // Wrapping happens straight after the lookup, so anything ItemScmBinding.bind throws
      // surfaces before the later IDs are checked.
      ItemScmBinding binding_layoutAll = ItemScmBinding.bind(layoutAll);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_sh;
      View layoutSh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSh == null) {
        break missingId;
      }
      ItemScmBinding binding_layoutSh = ItemScmBinding.bind(layoutSh);

      id = R.id.layout_sz;
      View layoutSz = ViewBindings.findChildViewById(rootView, id);
      if (layoutSz == null) {
        break missingId;
      }
      ItemScmBinding binding_layoutSz = ItemScmBinding.bind(layoutSz);

      id = R.id.ll_item;
      ConstraintLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new LayoutScmInfoBinding((LinearLayout) rootView, binding_layoutAll, layoutContent,
          binding_layoutSh, binding_layoutSz, llItem, tvMore, tvSecond, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, which gives a readable ID in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
