/*
 * Holds typed references to the views of the activity_warrant_search layout: a LinearLayout root
 * with a frame container, a RecyclerView, two text views, a clear icon and an edit field. Both
 * inflate overloads create the layout and hand it to bind. bind finds each child by ID and passes
 * them all to the private constructor, so a built instance has no null view fields. bind can also
 * wrap a view inflated elsewhere, as long as its root is a LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityWarrantSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchAllTv;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  private ActivityWarrantSearchBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchAllTv, @NonNull TextView searchCancelTv,
      @NonNull ImageView searchClearIv, @NonNull EditText searchKeyEt) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchAllTv = searchAllTv;
    this.searchCancelTv = searchCancelTv;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityWarrantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout's root layout params, so the caller must
    // size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarrantSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than parent,
    // while parent still shapes the root's layout params. Because the view is added by hand
    // afterwards, passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_warrant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // and only a full pass reaches the return. Lookups run in field order, so if both
    // recycler_view and search_key_et are absent the message names recycler_view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_all_tv;
      TextView searchAllTv = ViewBindings.findChildViewById(rootView, id);
      if (searchAllTv == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      // The cast means bind only accepts a LinearLayout root; any other root type throws
      // ClassCastException here.
      return new ActivityWarrantSearchBinding((LinearLayout) rootView, container, recyclerView,
          searchAllTv, searchCancelTv, searchClearIv, searchKeyEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
