/*
 * Binds layout_notification, a LinearLayout root holding three image views and a MarqueeView.
 * inflate builds the tree and calls bind, which fetches each child by id in a fixed order and
 * stops at the first absent one. As a result, the exception names a single missing id even when
 * several are gone.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMarqueeClose;

  @NonNull
  public final ImageView ivMarqueeInfo;

  @NonNull
  public final ImageView ivMarqueeNext;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as MarqueeView, so the generic result of findChildViewById is cast on assignment; a view
   * with that id but another type throws ClassCastException in bind.
   */
  @NonNull
  public final MarqueeView marqueeView;

  private LayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMarqueeClose, @NonNull ImageView ivMarqueeInfo,
      @NonNull ImageView ivMarqueeNext, @NonNull LinearLayout rootLayout,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.ivMarqueeClose = ivMarqueeClose;
    this.ivMarqueeInfo = ivMarqueeInfo;
    this.ivMarqueeNext = ivMarqueeNext;
    this.rootLayout = rootLayout;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view; the parent only shapes its layout
    // params, and attaching, when asked, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.iv_marquee_close;
      ImageView ivMarqueeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeClose == null) {
        break missingId;
      }

      id = R.id.iv_marquee_info;
      ImageView ivMarqueeInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeInfo == null) {
        break missingId;
      }

      id = R.id.iv_marquee_next;
      ImageView ivMarqueeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMarqueeNext == null) {
        break missingId;
      }

      // rootLayout is just the root cast again, so it and getRoot() are one object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      return new LayoutNotificationBinding((LinearLayout) rootView, ivMarqueeClose, ivMarqueeInfo,
          ivMarqueeNext, rootLayout, marqueeView);
    }
    // Example: with iv_marquee_info absent, the first lookup succeeds, the second breaks out with
    // id still set to iv_marquee_info, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
