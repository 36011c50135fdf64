/*
 * Binds the item_deal_statics_exchange layout, a LinearLayout root holding nine text views, a
 * nested LinearLayout and one plain View, to public final fields. Both inflate overloads create
 * the tree without attaching it, add it to the parent only when asked, and then call bind. bind
 * resolves ten ids one after another and checks each for null before moving on. The first missing
 * view ends the block and is thrown as a NullPointerException naming that id. When all ten
 * resolve, the private constructor stores them in the fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDealStaticsExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountRatioTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView buyTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView neutralTv;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final TextView sellTv;

  @NonNull
  public final TextView volumeRatioTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Typed as plain View, so the volume_view lookup accepts a view of any class. It can fail only
   * when the view is absent.
   */
  @NonNull
  public final View volumeView;

  private ItemDealStaticsExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountRatioTv, @NonNull TextView amountTv, @NonNull TextView buyTv,
      @NonNull TextView nameTv, @NonNull TextView neutralTv, @NonNull LinearLayout scrollLayout,
      @NonNull TextView sellTv, @NonNull TextView volumeRatioTv, @NonNull TextView volumeTv,
      @NonNull View volumeView) {
    this.rootView = rootView;
    this.amountRatioTv = amountRatioTv;
    this.amountTv = amountTv;
    this.buyTv = buyTv;
    this.nameTv = nameTv;
    this.neutralTv = neutralTv;
    this.scrollLayout = scrollLayout;
    this.sellTv = sellTv;
    this.volumeRatioTv = volumeRatioTv;
    this.volumeTv = volumeTv;
    this.volumeView = volumeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no parent-derived layout params. It has to be added
    // to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching still lets the inflater create layout params of the
    // parent's type for the root.
    View root = inflater.inflate(R.layout.item_deal_statics_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealStaticsExchangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order here decides which id is reported when several are absent. For example, with
    // buy_tv and volume_tv both missing, the break happens at the third lookup, so buy_tv is
    // reported and id never reaches volume_tv.
    missingId: {
      id = R.id.amount_ratio_tv;
      TextView amountRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (amountRatioTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.buy_tv;
      TextView buyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.neutral_tv;
      TextView neutralTv = ViewBindings.findChildViewById(rootView, id);
      if (neutralTv == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // scroll_layout must be a LinearLayout. A view of another class under this id throws
      // ClassCastException instead of reaching the error path below.
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sell_tv;
      TextView sellTv = ViewBindings.findChildViewById(rootView, id);
      if (sellTv == null) {
        break missingId;
      }

      id = R.id.volume_ratio_tv;
      TextView volumeRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeRatioTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.volume_view;
      View volumeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeView == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and comes last, so a wrong root class shows
      // up only after all ten child lookups have succeeded.
      return new ItemDealStaticsExchangeBinding((LinearLayout) rootView, amountRatioTv, amountTv,
          buyTv, nameTv, neutralTv, scrollLayout, sellTv, volumeRatioTv, volumeTv, volumeView);
    }
    // The root's own Resources resolve the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
