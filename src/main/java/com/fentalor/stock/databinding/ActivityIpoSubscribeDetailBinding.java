/*
 * Holds typed references to the ten child views of the activity_ipo_subscribe_detail layout: three
 * LinearLayouts, four TextViews, a RecyclerView, a SmartRefreshLayout and a TitleBar, under a
 * LinearLayout root. Both inflate overloads end in bind, and a caller with its own view can call
 * bind directly. bind resolves the ten ids one at a time. It either returns a binding with every
 * field filled or throws, naming the first id it could not find. No state is shared between
 * instances, and each binding only wraps the view tree it was built from.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityIpoSubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so assigning its result to a LinearLayout casts it. A view of
   * another type under btn_ecm_subscribe fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final LinearLayout btnEcmSubscribe;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final TextView ecmBtnBottomTv;

  @NonNull
  public final TextView ecmBtnTopTv;

  @NonNull
  public final LinearLayout mBtnLayout;

  @NonNull
  public final RecyclerView mNewsRecyclerView;

  @NonNull
  public final TextView publicBtnBottomTv;

  @NonNull
  public final TextView publicBtnTopTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, and its parameters follow the order of the lookups in bind. Swapping two same-typed
   * arguments, such as any of the four TextViews, would still compile but bind the wrong view to a
   * field.
   */
  private ActivityIpoSubscribeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnEcmSubscribe, @NonNull LinearLayout btnSubscribe,
      @NonNull TextView ecmBtnBottomTv, @NonNull TextView ecmBtnTopTv,
      @NonNull LinearLayout mBtnLayout, @NonNull RecyclerView mNewsRecyclerView,
      @NonNull TextView publicBtnBottomTv, @NonNull TextView publicBtnTopTv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEcmSubscribe = btnEcmSubscribe;
    this.btnSubscribe = btnSubscribe;
    this.ecmBtnBottomTv = ecmBtnBottomTv;
    this.ecmBtnTopTv = ecmBtnTopTv;
    this.mBtnLayout = mBtnLayout;
    this.mNewsRecyclerView = mNewsRecyclerView;
    this.publicBtnBottomTv = publicBtnBottomTv;
    this.publicBtnTopTv = publicBtnTopTv;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpoSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpoSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false whatever attachToParent says, so parent only
    // supplies layout params here. The explicit addView afterwards is the one place the view joins
    // parent, and bind runs after it either way.
    View root = inflater.inflate(R.layout.activity_ipo_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpoSubscribeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_ecm_subscribe;
      LinearLayout btnEcmSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnEcmSubscribe == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.ecm_btn_bottom_tv;
      TextView ecmBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (ecmBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.ecm_btn_top_tv;
      TextView ecmBtnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (ecmBtnTopTv == null) {
        break missingId;
      }

      id = R.id.mBtnLayout;
      LinearLayout mBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayout == null) {
        break missingId;
      }

      id = R.id.mNewsRecyclerView;
      RecyclerView mNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.public_btn_bottom_tv;
      TextView publicBtnBottomTv = ViewBindings.findChildViewById(rootView, id);
      if (publicBtnBottomTv == null) {
        break missingId;
      }

      id = R.id.public_btn_top_tv;
      TextView publicBtnTopTv = ViewBindings.findChildViewById(rootView, id);
      if (publicBtnTopTv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. The cast to LinearLayout throws
      // ClassCastException if bind is handed a root of another type.
      return new ActivityIpoSubscribeDetailBinding((LinearLayout) rootView, btnEcmSubscribe,
          btnSubscribe, ecmBtnBottomTv, ecmBtnTopTv, mBtnLayout, mNewsRecyclerView,
          publicBtnBottomTv, publicBtnTopTv, refreshLayout, titleBar);
    }
    // For example, if refreshLayout is absent, id was last set to R.id.refreshLayout.
    // getResourceName then yields a string ending in id/refreshLayout, and the exception message
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
