/*
 * Binds the search_history_layout layout, a RelativeLayout root holding an ImageView
 * iv_clear_history, a RecyclerView recyclerview and a TextView tv_search_history. The inflate
 * overloads create the view and hand it to bind, which resolves the three children in that order.
 * It builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClearHistory;

  /**
   * The RecyclerView found under the id recyclerview; the binding stores it but sets no adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSearchHistory;

  private SearchHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClearHistory, @NonNull RecyclerView recyclerview,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.ivClearHistory = ivClearHistory;
    this.recyclerview = recyclerview;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the root returned to bind is this layout's own
    // view and not the parent.
    View root = inflater.inflate(R.layout.search_history_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    // Example: with iv_clear_history present and recyclerview absent, the block is left after the
    // second lookup, tv_search_history is never checked and the message names recyclerview.
    missingId: {
      id = R.id.iv_clear_history;
      ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout at the top of the layout, or ClassCastException is
      // thrown.
      return new SearchHistoryLayoutBinding((RelativeLayout) rootView, ivClearHistory, recyclerview,
          tvSearchHistory);
    }
    // getResourceName gives the full name of the missing view, such as package:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
