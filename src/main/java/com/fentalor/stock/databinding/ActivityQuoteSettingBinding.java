/*
 * Binds R.layout.activity_quote_setting, whose root is a ConstraintLayout rather than a
 * LinearLayout. It exposes eight required children: two ImageViews, three TextViews, two plain
 * Views and a TitleBar. inflate loads the layout and passes its root to bind. bind resolves the
 * eight ids in declaration order and builds the binding only when all are found, so getRoot and
 * every field are non-null on any returned instance.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityQuoteSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icQuoteStandard;

  @NonNull
  public final ImageView ivQuoteTraditional;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvQuoteStandard;

  @NonNull
  public final TextView tvQuoteTraditional;

  /**
   * This field is typed only as View, so any widget with the id view_standard satisfies the
   * lookup. The same holds for viewTraditional, and neither field offers widget-specific methods
   * without a cast.
   */
  @NonNull
  public final View viewStandard;

  @NonNull
  public final View viewTraditional;

  private ActivityQuoteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icQuoteStandard, @NonNull ImageView ivQuoteTraditional,
      @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull TextView tvQuoteStandard,
      @NonNull TextView tvQuoteTraditional, @NonNull View viewStandard,
      @NonNull View viewTraditional) {
    this.rootView = rootView;
    this.icQuoteStandard = icQuoteStandard;
    this.ivQuoteTraditional = ivQuoteTraditional;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.tvQuoteStandard = tvQuoteStandard;
    this.tvQuoteTraditional = tvQuoteTraditional;
    this.viewStandard = viewStandard;
    this.viewTraditional = viewTraditional;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuoteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached. The addView below is the
    // single attach point, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_quote_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuoteSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Eight lookups run before construction, so a missing id late in the chain, such as
      // view_traditional, is detected only after the seven earlier ones succeed.
      id = R.id.ic_quote_standard;
      ImageView icQuoteStandard = ViewBindings.findChildViewById(rootView, id);
      if (icQuoteStandard == null) {
        break missingId;
      }

      id = R.id.iv_quote_traditional;
      ImageView ivQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteTraditional == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_quote_standard;
      TextView tvQuoteStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteStandard == null) {
        break missingId;
      }

      id = R.id.tv_quote_traditional;
      TextView tvQuoteTraditional = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTraditional == null) {
        break missingId;
      }

      id = R.id.view_standard;
      View viewStandard = ViewBindings.findChildViewById(rootView, id);
      if (viewStandard == null) {
        break missingId;
      }

      id = R.id.view_traditional;
      View viewTraditional = ViewBindings.findChildViewById(rootView, id);
      if (viewTraditional == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root. Calling bind on a tree whose root
      // is any other ViewGroup throws ClassCastException here.
      return new ActivityQuoteSettingBinding((ConstraintLayout) rootView, icQuoteStandard,
          ivQuoteTraditional, titleBar, titleTv, tvQuoteStandard, tvQuoteTraditional, viewStandard,
          viewTraditional);
    }
    // getResourceName turns the stored id into a package:id/name string; for example, it ends in
    // id/title_tv when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
