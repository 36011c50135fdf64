/*
 * Binds item_user_recommend_layout: a LinearLayout root containing a RecyclerView and a plain
 * View, exposed as recommendRecyclerView and bottomLineView. inflate builds the tree and passes it
 * to bind, which requires both children and otherwise throws with the missing id's name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemUserRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  /**
   * This field is typed as a plain View, so any view class declared under view_bottom_line
   * satisfies the lookup without a cast failure.
   */
  @NonNull
  public final View bottomLineView;

  private ItemUserRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendRecyclerView, @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view_recommend;
      // The RecyclerView is checked first. If both children are missing, only
      // recycler_view_recommend is reported.
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout top element. Any other root type throws
      // ClassCastException here.
      return new ItemUserRecommendLayoutBinding((LinearLayout) rootView, recommendRecyclerView,
          bottomLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
