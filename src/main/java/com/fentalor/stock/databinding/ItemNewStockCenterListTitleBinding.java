/*
 * Binds the views of the item_new_stock_center_list_title layout, whose ConstraintLayout root
 * holds three required TextViews. Both inflate overloads end in bind, which looks up each child by
 * id and builds the holder only once all of them are found. The fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemNewStockCenterListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideBar;

  /**
   * This is the root itself under a second name: bind casts the same rootView for both this field
   * and rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subscribingNoneText;

  @NonNull
  public final TextView subscribingTitleText;

  private ItemNewStockCenterListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView subscribingNoneText, @NonNull TextView subscribingTitleText) {
    this.rootView = rootView;
    this.guideBar = guideBar;
    this.rootLayout = rootLayout;
    this.subscribingNoneText = subscribingNoneText;
    this.subscribingTitleText = subscribingTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewStockCenterListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewStockCenterListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the root returned here is the
    // layout's own root and not the parent. A given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_new_stock_center_list_title, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewStockCenterListTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.mGuideBar;
      TextView guideBar = ViewBindings.findChildViewById(rootView, id);
      if (guideBar == null) {
        break missingId;
      }

      // This cast runs only after mGuideBar was found. It throws ClassCastException if rootView is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.mSubscribingNoneTv;
      TextView subscribingNoneText = ViewBindings.findChildViewById(rootView, id);
      if (subscribingNoneText == null) {
        break missingId;
      }

      id = R.id.mSubscribingTitleTv;
      TextView subscribingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscribingTitleText == null) {
        break missingId;
      }

      return new ItemNewStockCenterListTitleBinding((ConstraintLayout) rootView, guideBar,
          rootLayout, subscribingNoneText, subscribingTitleText);
    }
    // This line is reached only through a break, and id still holds the first id not found in
    // check order. For example, if mGuideBar exists but mSubscribingNoneTv does not, the message
    // names mSubscribingNoneTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
