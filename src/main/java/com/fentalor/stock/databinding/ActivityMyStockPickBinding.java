/*
 * Holds typed references to the views of the activity_my_stock_pick layout, with a LinearLayout as
 * the root. The inflate overloads inflate that layout and pass the result to bind. bind looks up
 * five required child IDs in order and builds the instance once every one is found. If any ID is
 * absent, bind throws a NullPointerException that carries that ID's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class ActivityMyStockPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCreate;

  @NonNull
  public final ImageView ivIntroduction;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final YxSlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyStockPickBinding(@NonNull LinearLayout rootView, @NonNull Button btCreate,
      @NonNull ImageView ivIntroduction, @NonNull TextView pickerTitle,
      @NonNull YxSlidingTabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btCreate = btCreate;
    this.ivIntroduction = ivIntroduction;
    this.pickerTitle = pickerTitle;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStockPickBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and left unattached, so it gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStockPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by hand below. A true
    // attachToParent with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_stock_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStockPickBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in the order written, and id is updated before each one, so the thrown message
    // names the earliest missing view, not all of them.
    missingId: {
      id = R.id.bt_create;
      Button btCreate = ViewBindings.findChildViewById(rootView, id);
      if (btCreate == null) {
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

      // The ID is stl while the field is slidingTabLayout; renaming either side breaks the link
      // between them.
      id = R.id.stl;
      YxSlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups succeed; a root of another type
      // throws ClassCastException here.
      return new ActivityMyStockPickBinding((LinearLayout) rootView, btCreate, ivIntroduction,
          pickerTitle, slidingTabLayout, viewPager);
    }
    // Only a break reaches this point; the message carries the resource name of the ID that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
