/*
 * Binds the item_stock_remind layout: a CardView root holding stock name, price, change and
 * rise-price TextViews, a divider, a nested RecyclerView and three ImageViews. inflate builds the
 * tree from the layout resource and passes it to bind. bind checks every required child in a fixed
 * order and either returns a binding holding all of them or throws. An instance only keeps
 * references; it adds no listeners and shares no state with other bindings.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockRemindBinding implements ViewBinding {
  /**
   * This is the same object as cardRoot; both come from the single view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final TextView stockNameTv;

  @NonNull
  public final TextView stockPriceTv;

  @NonNull
  public final TextView stockRisePriceTv;

  @NonNull
  public final ImageView warningDelIv;

  @NonNull
  public final ImageView warningEditIv;

  @NonNull
  public final ImageView warningMoreIv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemStockRemindBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView stockChgTv,
      @NonNull TextView stockNameTv, @NonNull TextView stockPriceTv,
      @NonNull TextView stockRisePriceTv, @NonNull ImageView warningDelIv,
      @NonNull ImageView warningEditIv, @NonNull ImageView warningMoreIv) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.stockChgTv = stockChgTv;
    this.stockNameTv = stockNameTv;
    this.stockPriceTv = stockPriceTv;
    this.stockRisePriceTv = stockRisePriceTv;
    this.warningDelIv = warningDelIv;
    this.warningEditIv = warningEditIv;
    this.warningMoreIv = warningMoreIv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's XML
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build fitting LayoutParams without
    // adding the view. addView below attaches it only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child id is present.
      CardView cardRoot = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.stock_price_tv;
      TextView stockPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockPriceTv == null) {
        break missingId;
      }

      id = R.id.stock_rise_price_tv;
      TextView stockRisePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stockRisePriceTv == null) {
        break missingId;
      }

      id = R.id.warning_del_iv;
      ImageView warningDelIv = ViewBindings.findChildViewById(rootView, id);
      if (warningDelIv == null) {
        break missingId;
      }

      id = R.id.warning_edit_iv;
      ImageView warningEditIv = ViewBindings.findChildViewById(rootView, id);
      if (warningEditIv == null) {
        break missingId;
      }

      id = R.id.warning_more_iv;
      ImageView warningMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (warningMoreIv == null) {
        break missingId;
      }

      return new ItemStockRemindBinding((CardView) rootView, cardRoot, divider, recyclerView,
          stockChgTv, stockNameTv, stockPriceTv, stockRisePriceTv, warningDelIv, warningEditIv,
          warningMoreIv);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/name form, so a missing divider yields a message ending in
    // com.fentalor.stock:id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
