/*
 * Wraps the relative_stock_layout layout so callers reach its seven views through typed fields
 * instead of repeated id lookups. Callers either use an inflate overload, which creates the view
 * and passes it to bind, or give an already inflated view straight to bind. bind resolves each
 * required child by id in a fixed order and builds the binding only when all are present.
 * Otherwise it throws, naming the first id it could not find. A built binding holds final
 * references and does no further lookups.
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

public final class RelativeStockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView quoteTypeTv;

  @NonNull
  public final TextView relativeChangeTv;

  @NonNull
  public final TextView relativeNowPriceTv;

  @NonNull
  public final TextView relativeRocTv;

  @NonNull
  public final LinearLayout relativeStockLayout;

  @NonNull
  public final TextView relativeStockNameTv;

  @NonNull
  public final TextView trackQuoteTitleTv;

  private RelativeStockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView quoteTypeTv, @NonNull TextView relativeChangeTv,
      @NonNull TextView relativeNowPriceTv, @NonNull TextView relativeRocTv,
      @NonNull LinearLayout relativeStockLayout, @NonNull TextView relativeStockNameTv,
      @NonNull TextView trackQuoteTitleTv) {
    this.rootView = rootView;
    this.quoteTypeTv = quoteTypeTv;
    this.relativeChangeTv = relativeChangeTv;
    this.relativeNowPriceTv = relativeNowPriceTv;
    this.relativeRocTv = relativeRocTv;
    this.relativeStockLayout = relativeStockLayout;
    this.relativeStockNameTv = relativeStockNameTv;
    this.trackQuoteTitleTv = trackQuoteTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params; an attaching
    // inflate would return the parent, and bind must receive this layout's own root.
    View root = inflater.inflate(R.layout.relative_stock_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here, so the flag must
      // be false whenever parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeStockLayoutBinding bind(@NonNull View rootView) {
    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    // Each lookup leaves this block on the first null and skips the constructor; e.g. if
    // quote_type_tv is found but relative_change_tv is not, id holds R.id.relative_change_tv and
    // the message below names it, while the later ids are never checked.
    missingId: {
      id = R.id.quote_type_tv;
      TextView quoteTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteTypeTv == null) {
        break missingId;
      }

      id = R.id.relative_change_tv;
      TextView relativeChangeTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeChangeTv == null) {
        break missingId;
      }

      id = R.id.relative_now_price_tv;
      TextView relativeNowPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeNowPriceTv == null) {
        break missingId;
      }

      id = R.id.relative_roc_tv;
      TextView relativeRocTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeRocTv == null) {
        break missingId;
      }

      id = R.id.relative_stock_layout;
      LinearLayout relativeStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockLayout == null) {
        break missingId;
      }

      id = R.id.relative_stock_name_tv;
      TextView relativeStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (relativeStockNameTv == null) {
        break missingId;
      }

      id = R.id.track_quote_title_tv;
      TextView trackQuoteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (trackQuoteTitleTv == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast throws ClassCastException if the layout's
      // top view is not a LinearLayout.
      return new RelativeStockLayoutBinding((LinearLayout) rootView, quoteTypeTv, relativeChangeTv,
          relativeNowPriceTv, relativeRocTv, relativeStockLayout, relativeStockNameTv,
          trackQuoteTitleTv);
    }
    // Reached only after a failed lookup; getResourceName turns the numeric id into its full name,
    // in package:id/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
