/*
 * Binds layout_news_header, a LinearLayout root holding a CustomBanner, a MarqueeView, a
 * RecyclerView and several text and layout views, to public fields. inflate builds the view tree
 * detached and optionally adds it to a parent. bind then resolves eight ids in order and throws,
 * naming the first one that is missing. contentLayout is the root itself rather than a child that
 * was looked up.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;
import com.fentalor.stock.views.banner.CustomBanner;

public final class LayoutNewsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CustomBanner banner;

  /**
   * The same object as getRoot(), taken by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dailyNameText;

  @NonNull
  public final LinearLayout dailyShowLayout;

  @NonNull
  public final LinearLayout marqueeLayout;

  @NonNull
  public final MarqueeView marqueeView;

  /**
   * Bound to the id newflash_logo_iv.
   */
  @NonNull
  public final ImageView newsFlashLogoImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a TextView, not a Button, and bound to review_news_btn.
   */
  @NonNull
  public final TextView reviewNewsButton;

  private LayoutNewsHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull CustomBanner banner,
      @NonNull LinearLayout contentLayout, @NonNull TextView dailyNameText,
      @NonNull LinearLayout dailyShowLayout, @NonNull LinearLayout marqueeLayout,
      @NonNull MarqueeView marqueeView, @NonNull ImageView newsFlashLogoImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView reviewNewsButton) {
    this.rootLayout = rootLayout;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.dailyNameText = dailyNameText;
    this.dailyShowLayout = dailyShowLayout;
    this.marqueeLayout = marqueeLayout;
    this.marqueeView = marqueeView;
    this.newsFlashLogoImage = newsFlashLogoImage;
    this.recyclerView = recyclerView;
    this.reviewNewsButton = reviewNewsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation; attaching happens through addView, and
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static LayoutNewsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the fixed order banner, daily_name_tv, ll_daily_show, ll_marquee, marquee_view,
   * newflash_logo_iv, recycler_view, review_news_btn. The first null result breaks out with id
   * still set to that id, and the exception names it.
   */
  @NonNull
  public static LayoutNewsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root cast runs only after banner was found, so a root that is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-id exception.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.daily_name_tv;
      TextView dailyNameText = ViewBindings.findChildViewById(rootView, id);
      if (dailyNameText == null) {
        break missingId;
      }

      id = R.id.ll_daily_show;
      LinearLayout dailyShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyShowLayout == null) {
        break missingId;
      }

      id = R.id.ll_marquee;
      LinearLayout marqueeLayout = ViewBindings.findChildViewById(rootView, id);
      if (marqueeLayout == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.newflash_logo_iv;
      ImageView newsFlashLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (newsFlashLogoImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_news_btn;
      TextView reviewNewsButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewNewsButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root is passed both as the private root
      // and as contentLayout.
      return new LayoutNewsHeaderBinding((LinearLayout) rootView, banner, contentLayout,
          dailyNameText, dailyShowLayout, marqueeLayout, marqueeView, newsFlashLogoImage,
          recyclerView, reviewNewsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
