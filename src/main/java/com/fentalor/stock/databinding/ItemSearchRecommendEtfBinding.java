/*
 * Turns the item_search_recommend_etf layout, whose ConstraintLayout root holds three TextViews
 * and a plain View, into a binding with final fields. inflate builds the view tree and hands its
 * root to bind, which resolves name, roc, rocHint and dot in that order and stops at the first one
 * not found. A returned binding never holds a null child, so callers can use these views without
 * checks.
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

public final class ItemSearchRecommendEtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView roc;

  @NonNull
  public final TextView rocHint;

  /**
   * Held as a plain View, so only View methods such as visibility or background can be used on it
   * without a cast.
   */
  @NonNull
  public final View dot;

  private ItemSearchRecommendEtfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView roc, @NonNull TextView rocHint, @NonNull View dot) {
    this.rootView = rootView;
    this.name = name;
    this.roc = roc;
    this.rocHint = rocHint;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_recommend_etf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendEtfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, and a null result breaks out before the constructor.
    // For example, if tv_roc_hint is absent, id still equals R.id.tv_roc_hint, the exception names
    // that view, and view_dot is never looked up.
    missingId: {
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView roc = ViewBindings.findChildViewById(rootView, id);
      if (roc == null) {
        break missingId;
      }

      id = R.id.tv_roc_hint;
      TextView rocHint = ViewBindings.findChildViewById(rootView, id);
      if (rocHint == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      return new ItemSearchRecommendEtfBinding((ConstraintLayout) rootView, name, roc, rocHint,
          dot);
    }
    // getResourceName turns the int id into its full resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
