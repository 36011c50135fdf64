/*
 * Binds the search_item_strategy layout, a ConstraintLayout holding a like icon and two text
 * views, to typed fields. Both inflate overloads create the view tree and hand its root to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding or throws naming
 * the first id it could not find. Callers read the public fields and getRoot only after bind
 * succeeds, so every field is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  private SearchItemStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView likeIcon, @NonNull TextView descText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.descText = descText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemStrategyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if iv_like is found but tv_strategy_desc is not, the message names tv_strategy_desc and
    // tv_strategy_name is never searched.
    missingId: {
      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_strategy_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new SearchItemStrategyBinding((ConstraintLayout) rootView, likeIcon, descText,
          nameText);
    }
    // Turns the numeric id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
