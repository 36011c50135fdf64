/*
 * Inflates or binds the layout_etf_stocks_rank_title layout, whose root is an HVScrollLayout, and
 * keeps eight views found inside it: six text views, an HVScrolllView and a LandTitleContainer.
 * Both inflate overloads end in bind, which looks up each child by id. It either returns a binding
 * with all eight fields set or throws an exception naming the first missing id. Ids such as
 * amount_tv and now_tv match those in the rank item layout, which works because each binding
 * searches only under its own root.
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

public final class LayoutEtfStocksRankTitleBinding implements ViewBinding {
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView amountTv;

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
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView volumeTv;

  private LayoutEtfStocksRankTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView changeTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv, @NonNull TextView nowTv,
      @NonNull TextView rocTv, @NonNull LandTitleContainer titleContainer,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeTv = changeTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEtfStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEtfStocksRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_etf_stocks_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEtfStocksRankTitleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and id is set before each one. For example, if title_container
    // is missing, the six lookups before it succeed, volume_tv is skipped and the message names
    // title_container.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      // The lookup casts to HVScrolllView through its generic return type. A view of another class
      // under this id throws ClassCastException instead of breaking out.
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

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The root cast to HVScrollLayout is unchecked, so a root of another class fails here, after
      // all children were found.
      return new LayoutEtfStocksRankTitleBinding((HVScrollLayout) rootView, amountTv, changeTv,
          hvsTitleScrollview, nameTv, nowTv, rocTv, titleContainer, volumeTv);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
