/*
 * Holds typed references to the views of the activity_new_stock_subscribe layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and hand the root to bind. bind takes
 * the root itself as contentLayout, then looks up twelve child IDs in order. One of them,
 * mPublicModeLayout, is wrapped in its own PublicModeLayoutBinding rather than stored as a raw
 * view. Any absent ID stops the process with a NullPointerException that names that ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.UsInternationalSubView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivityNewStockSubscribeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID: it is the root view itself, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final UsInternationalSubView internationalModeLayout;

  @NonNull
  public final RadioButton internationalRb;

  @NonNull
  public final RadioGroup modeRadioGroup;

  /**
   * A nested binding for the included public-mode section, built by PublicModeLayoutBinding.bind
   * from the view found under mPublicModeLayout.
   */
  @NonNull
  public final PublicModeLayoutBinding publicModeLayout;

  @NonNull
  public final RadioButton publicRb;

  @NonNull
  public final RelativeLayout subModeLayout;

  @NonNull
  public final TextView subModeTipsTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView subscribeNowTv;

  private ActivityNewStockSubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull CustomBanner banner,
      @NonNull LinearLayout llBottom, @NonNull UsInternationalSubView internationalModeLayout,
      @NonNull RadioButton internationalRb, @NonNull RadioGroup modeRadioGroup,
      @NonNull PublicModeLayoutBinding publicModeLayout, @NonNull RadioButton publicRb,
      @NonNull RelativeLayout subModeLayout, @NonNull TextView subModeTipsTv,
      @NonNull TitleBar titleBar, @NonNull TextView tv1, @NonNull TextView subscribeNowTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.banner = banner;
    this.llBottom = llBottom;
    this.internationalModeLayout = internationalModeLayout;
    this.internationalRb = internationalRb;
    this.modeRadioGroup = modeRadioGroup;
    this.publicModeLayout = publicModeLayout;
    this.publicRb = publicRb;
    this.subModeLayout = subModeLayout;
    this.subModeTipsTv = subModeTipsTv;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.subscribeNowTv = subscribeNowTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewStockSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewStockSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_new_stock_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewStockSubscribeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the failing ID. For example, if banner
    // and ll_bottom are found but mInternationalModeLayout is not, the message names
    // mInternationalModeLayout.
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException right away, before any missing-ID check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mInternationalModeLayout;
      UsInternationalSubView internationalModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalModeLayout == null) {
        break missingId;
      }

      id = R.id.mInternationalRb;
      RadioButton internationalRb = ViewBindings.findChildViewById(rootView, id);
      if (internationalRb == null) {
        break missingId;
      }

      id = R.id.mModeRadioGroup;
      RadioGroup modeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
        break missingId;
      }

      id = R.id.mPublicModeLayout;
      // Only presence is checked here; the type of the view found is not checked at this step.
      View mPublicModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPublicModeLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method, since nothing
      // here catches it.
      PublicModeLayoutBinding publicModeLayout = PublicModeLayoutBinding.bind(mPublicModeLayout);

      id = R.id.mPublicRb;
      RadioButton publicRb = ViewBindings.findChildViewById(rootView, id);
      if (publicRb == null) {
        break missingId;
      }

      id = R.id.mSubModeLayout;
      RelativeLayout subModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subModeLayout == null) {
        break missingId;
      }

      id = R.id.mSubModeTipsTv;
      TextView subModeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (subModeTipsTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported, so reordering these blocks changes the
      // error message when several views are missing.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      TextView subscribeNowTv = ViewBindings.findChildViewById(rootView, id);
      if (subscribeNowTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so both fields refer
      // to the same object.
      return new ActivityNewStockSubscribeBinding((RelativeLayout) rootView, contentLayout, banner,
          llBottom, internationalModeLayout, internationalRb, modeRadioGroup, publicModeLayout,
          publicRb, subModeLayout, subModeTipsTv, titleBar, tv1, subscribeNowTv);
    }
    // Reached only through a break from the lookups; the numeric ID becomes its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
