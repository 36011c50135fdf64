/*
 * Binds the layout_adr_title layout, whose root is an HVScrollLayout, and exposes seven views
 * found under it. These are the change, name, now, roc and speed-change text views, the
 * HVScrolllView and the LandTitleContainer. Both inflate methods produce a detached root and hand
 * it to bind, which checks the seven ids one at a time in a fixed order and stops at the first
 * absent one. The binding changes none of these views; it only gives callers typed references to
 * them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutAdrTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final TextView speedChangeTv;

  @NonNull
  public final LandTitleContainer titleContainer;

  private LayoutAdrTitleBinding(@NonNull HVScrollLayout rootView, @NonNull TextView changeTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull TextView speedChangeTv,
      @NonNull LandTitleContainer titleContainer) {
    this.rootView = rootView;
    this.changeTv = changeTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.speedChangeTv = speedChangeTv;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdrTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdrTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the HVScrollLayout root itself, which bind
    // then casts. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.layout_adr_title, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdrTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order. For example, if change_tv, hvs_title_scrollview and name_tv
      // are found but now_tv is not, the break leaves id equal to R.id.now_tv. In that case roc_tv
      // and the later ids are never checked, and the exception names now_tv.
      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.speed_change_tv;
      TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (speedChangeTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given any other view type, even when
      // all seven children exist.
      return new LayoutAdrTitleBinding((HVScrollLayout) rootView, changeTv, hvsTitleScrollview,
          nameTv, nowTv, rocTv, speedChangeTv, titleContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
