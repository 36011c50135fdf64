/*
 * Binds the item_stock_notice_title layout: a ConstraintLayout root with a line view, title and
 * drop-down text views, and a ViewStub. bind requires all four, so it must run while the stub is
 * still in the hierarchy. Once a ViewStub inflates, it replaces itself in its parent, and a later
 * bind on the same root would not find it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNoticeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView dropDown;

  /**
   * Held as the ViewStub itself, not the view it inflates; the inflated content is what the stub's
   * inflate call returns.
   */
  @NonNull
  public final ViewStub emptyNoticeStub;

  private ItemStockNoticeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView title, @NonNull TextView dropDown, @NonNull ViewStub emptyNoticeStub) {
    this.rootView = rootView;
    this.line = line;
    this.title = title;
    this.dropDown = dropDown;
    this.emptyNoticeStub = emptyNoticeStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_notice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The line and drop-down ids are the same names that ItemStockNoticeBinding and
      // ItemStockNoticeHeaderBinding use. Searches stay within this root, so the reuse does not
      // clash.
      id = R.id.notice_line_view;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      TextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The stub is looked up last, so it is reported missing only when the three visible children
      // are all present.
      id = R.id.view_stub_empty_notice;
      ViewStub emptyNoticeStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyNoticeStub == null) {
        break missingId;
      }

      return new ItemStockNoticeTitleBinding((ConstraintLayout) rootView, line, title, dropDown,
          emptyNoticeStub);
    }
    // id holds whichever of the four was being searched when the block broke off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
