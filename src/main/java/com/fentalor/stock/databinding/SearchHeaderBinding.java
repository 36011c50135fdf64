/*
 * Binds the search_header layout, a FrameLayout root holding a TextView history_header_tv and an
 * ImageView trash_can_iv. The inflate overloads create the view, optionally add it to a parent and
 * pass it to bind. bind resolves both children in that order and throws, naming the first one
 * absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView historyHeaderTv;

  /**
   * ImageView found under trash_can_iv; bind fails if no view in the layout carries that id.
   */
  @NonNull
  public final ImageView trashCanIv;

  private SearchHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView historyHeaderTv,
      @NonNull ImageView trashCanIv) {
    this.rootView = rootView;
    this.historyHeaderTv = historyHeaderTv;
    this.trashCanIv = trashCanIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives this layout's root; attaching, when asked,
    // happens afterwards by addView.
    View root = inflater.inflate(R.layout.search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the exception names history_header_tv.
      id = R.id.history_header_tv;
      TextView historyHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (historyHeaderTv == null) {
        break missingId;
      }

      id = R.id.trash_can_iv;
      ImageView trashCanIv = ViewBindings.findChildViewById(rootView, id);
      if (trashCanIv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other type throws
      // ClassCastException.
      return new SearchHeaderBinding((FrameLayout) rootView, historyHeaderTv, trashCanIv);
    }
    // Reached only after a null lookup, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
