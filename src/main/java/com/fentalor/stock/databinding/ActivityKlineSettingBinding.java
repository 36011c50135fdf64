/*
 * Wraps the activity_kline_setting layout, a LinearLayout root with two RecyclerViews, two
 * TextViews and a TitleBar, in one object of typed references. Either inflate overload inflates
 * the layout and ends in bind. bind fetches the five children in declaration order and throws a
 * NullPointerException naming the first missing one, so any instance it returns has every field
 * set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityKlineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final TextView mainTech;

  @NonNull
  public final RecyclerView subRecyclerView;

  @NonNull
  public final TextView subTech;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private and reached only through bind. The two RecyclerViews and the two TextViews share
   * types, so argument order is what keeps mainRecyclerView and subRecyclerView apart.
   */
  private ActivityKlineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull TextView mainTech,
      @NonNull RecyclerView subRecyclerView, @NonNull TextView subTech,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainTech = mainTech;
    this.subRecyclerView = subRecyclerView;
    this.subTech = subTech;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKlineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKlineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and parent, when given, is used only for layout params.
    // attachToParent then decides attachment and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_kline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKlineSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // For example, when only main_tech is missing, main_recycler_view passes, id moves to
      // R.id.main_tech, the check fails, and the exception names main_tech.
      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_tech;
      TextView mainTech = ViewBindings.findChildViewById(rootView, id);
      if (mainTech == null) {
        break missingId;
      }

      id = R.id.sub_recycler_view;
      RecyclerView subRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subRecyclerView == null) {
        break missingId;
      }

      id = R.id.sub_tech;
      TextView subTech = ViewBindings.findChildViewById(rootView, id);
      if (subTech == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a LinearLayout.
      return new ActivityKlineSettingBinding((LinearLayout) rootView, mainRecyclerView, mainTech,
          subRecyclerView, subTech, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
