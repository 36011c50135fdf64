/*
 * Wraps the activity_stock_picker layout in an immutable holder with typed, non-null references to
 * its root and five required children. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each child by id and throws with the name of the first missing id; if
 * every child is found, it builds the holder, and getRoot exposes the root.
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
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityStockPickerBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; bind casts it to ConstraintLayout
   * only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final YxSlidingTabLayout slidingLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStockPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivIntroduction, @NonNull TextView pickerTitle,
      @NonNull YxSlidingTabLayout slidingLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIntroduction = ivIntroduction;
    this.pickerTitle = pickerTitle;
    this.slidingLayout = slidingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies the root's layout
    // params and addView below does any attaching; attachToParent true with a null parent throws
    // NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_stock_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the add, so when a child is missing the exception is thrown with root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStockPickerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_introduction;
      ImageView ivIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduction == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      YxSlidingTabLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityStockPickerBinding((ConstraintLayout) rootView, ivBack, ivIntroduction,
          pickerTitle, slidingLayout, viewPager);
    }
    // Reached only through a break, with id left at the failed lookup: a layout lacking view_pager
    // gives a message ending in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
