/*
 * Binds the four text views of item_warrant_trend directly inside a caller-supplied parent.
 * inflate adds the layout's contents to parent and binds parent, so getRoot is that parent view.
 * bind looks up title_turnover, tv_percent, tv_trend_type and tv_turnover in order and throws
 * NullPointerException naming the first missing one. The root is not cast, so any View can be
 * passed to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWarrantTrendBinding implements ViewBinding {
  /**
   * Owned by the caller: either the parent from inflate or the view given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleTurnover;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView trendType;

  @NonNull
  public final TextView turnover;

  private ItemWarrantTrendBinding(@NonNull View rootView, @NonNull TextView titleTurnover,
      @NonNull TextView percent, @NonNull TextView trendType, @NonNull TextView turnover) {
    this.rootView = rootView;
    this.titleTurnover = titleTurnover;
    this.percent = percent;
    this.trendType = trendType;
    this.turnover = turnover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTrendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent and returns parent. The result is ignored because
    // bind is given parent directly.
    inflater.inflate(R.layout.item_warrant_trend, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTrendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // For example, if tv_percent and tv_turnover are both absent, id stops at R.id.tv_percent and
    // only that name reaches the message.
    missingId: {
      id = R.id.title_turnover;
      TextView titleTurnover = ViewBindings.findChildViewById(rootView, id);
      if (titleTurnover == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.tv_trend_type;
      TextView trendType = ViewBindings.findChildViewById(rootView, id);
      if (trendType == null) {
        break missingId;
      }

      id = R.id.tv_turnover;
      TextView turnover = ViewBindings.findChildViewById(rootView, id);
      if (turnover == null) {
        break missingId;
      }

      return new ItemWarrantTrendBinding(rootView, titleTurnover, percent, trendType, turnover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
