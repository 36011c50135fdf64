/*
 * Binds the item_stock_notice layout, a ConstraintLayout root with a line view and three text
 * views for source, times and title. All construction flows through bind, which looks each child
 * up in a fixed order. It builds the binding only when none is missing.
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

public final class ItemStockNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so a view of any type with id notice_line_view satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView times;

  @NonNull
  public final TextView title;

  private ItemStockNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView source, @NonNull TextView times, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.source = source;
    this.times = times;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is handed to bind whether or not it was attached; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // ItemStockNoticeTitleBinding looks up this same id name; each binding searches only under
      // its own root, so the layouts do not interfere.
      id = R.id.notice_line_view;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_source_tv;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.notice_times_tv;
      TextView times = ViewBindings.findChildViewById(rootView, id);
      if (times == null) {
        break missingId;
      }

      id = R.id.notice_title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast follows all four lookups; with every child present, a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemStockNoticeBinding((ConstraintLayout) rootView, line, source, times, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
