/*
 * Holds typed references to the five child views of the item_hot_stock layout: a selection-state
 * image and four text views. inflate turns the layout into views without attaching them, adds the
 * result to a parent only when asked, then calls bind. bind looks each child up by id in a fixed
 * order and builds the binding only when every one is found. The fields are final, so a binding
 * keeps the same view objects for as long as it lives, and callers update the row through them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemHotStockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView selectStateIv;

  @NonNull
  public final TextView chgTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  private ItemHotStockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView selectStateIv,
      @NonNull TextView chgTv, @NonNull TextView stockNameTv, @NonNull TextView tagTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.selectStateIv = selectStateIv;
    this.chgTv = chgTv;
    this.stockNameTv = stockNameTv;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; with attachToParent false, the caller
    // must add getRoot() to a container itself.
    View root = inflater.inflate(R.layout.item_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor to the error path, with
    // id left on the view that was missing. For example, if iv_select_state is found but tv_chg is
    // not, the break happens with id equal to R.id.tv_chg, so the exception names tv_chg and the
    // last three ids are never searched.
    missingId: {
      id = R.id.iv_select_state;
      // findChildViewById searches below the root only, so an id placed on the root element itself
      // would not be found.
      ImageView selectStateIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectStateIv == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      TextView chgTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chgTv == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView stockNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemHotStockBinding((RelativeLayout) rootView, selectStateIv, chgTv, stockNameTv,
          tagTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
