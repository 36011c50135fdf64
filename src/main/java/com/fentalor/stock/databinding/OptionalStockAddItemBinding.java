/*
 * Binds the eleven views of the optional_stock_add_item layout, rooted at a LinearLayout, to
 * public final fields. The inflate overloads create the view tree and pass its root to bind. bind
 * can also wrap a view inflated elsewhere. It checks each id in turn and throws on the first that
 * is absent, so a returned binding never has an unset field, and the fields are never reassigned
 * afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class OptionalStockAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTipTv;

  /**
   * The declared container types must match the layout: layoutAdd a ConstraintLayout, layoutAddPic
   * and layoutAddStock LinearLayouts, tipsLayout a RelativeLayout. Each lookup is cast on
   * assignment, so a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final LinearLayout layoutAddPic;

  @NonNull
  public final LinearLayout layoutAddStock;

  @NonNull
  public final RelativeLayout tipsLayout;

  @NonNull
  public final TextView tvAddStock;

  @NonNull
  public final TextView tvBtnForQuotePermission;

  @NonNull
  public final TextView tvImportStock;

  @NonNull
  public final TextView tvTipForQuotePermission;

  @NonNull
  public final TextView tvTitleQuotePermission;

  /**
   * Private, so construction goes through bind, which supplies views in its own lookup order.
   * Several adjacent parameters share a type, so reordering arguments would still compile but
   * would assign the wrong views.
   */
  private OptionalStockAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyIv,
      @NonNull TextView emptyTipTv, @NonNull ConstraintLayout layoutAdd,
      @NonNull LinearLayout layoutAddPic, @NonNull LinearLayout layoutAddStock,
      @NonNull RelativeLayout tipsLayout, @NonNull TextView tvAddStock,
      @NonNull TextView tvBtnForQuotePermission, @NonNull TextView tvImportStock,
      @NonNull TextView tvTipForQuotePermission, @NonNull TextView tvTitleQuotePermission) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyTipTv = emptyTipTv;
    this.layoutAdd = layoutAdd;
    this.layoutAddPic = layoutAddPic;
    this.layoutAddStock = layoutAddStock;
    this.tipsLayout = tipsLayout;
    this.tvAddStock = tvAddStock;
    this.tvBtnForQuotePermission = tvBtnForQuotePermission;
    this.tvImportStock = tvImportStock;
    this.tvTipForQuotePermission = tvTipForQuotePermission;
    this.tvTitleQuotePermission = tvTitleQuotePermission;
  }

  /**
   * Returns the layout's own LinearLayout root, which inflate attaches to a parent only when
   * asked.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalStockAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes are dropped and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionalStockAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's root, which bind needs,
    // while parent still provides layout params. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.optional_stock_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalStockAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with empty_iv, empty_tip_tv and layout_add found but layout_add_pic absent, id
    // stays R.id.layout_add_pic. layout_add_stock and later ids are never checked.
    missingId: {
      id = R.id.empty_iv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.empty_tip_tv;
      TextView emptyTipTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTv == null) {
        break missingId;
      }

      id = R.id.layout_add;
      ConstraintLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.layout_add_pic;
      LinearLayout layoutAddPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPic == null) {
        break missingId;
      }

      id = R.id.layout_add_stock;
      LinearLayout layoutAddStock = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddStock == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      // Cast to RelativeLayout on assignment. A view with this id of another type throws
      // ClassCastException, not the missing-view exception below.
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_stock;
      TextView tvAddStock = ViewBindings.findChildViewById(rootView, id);
      if (tvAddStock == null) {
        break missingId;
      }

      id = R.id.tv_btn_for_quote_permission;
      TextView tvBtnForQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnForQuotePermission == null) {
        break missingId;
      }

      id = R.id.tv_import_stock;
      TextView tvImportStock = ViewBindings.findChildViewById(rootView, id);
      if (tvImportStock == null) {
        break missingId;
      }

      id = R.id.tv_tip_for_quote_permission;
      TextView tvTipForQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTipForQuotePermission == null) {
        break missingId;
      }

      id = R.id.tv_title_quote_permission;
      TextView tvTitleQuotePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQuotePermission == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout. Any other type throws ClassCastException here,
      // after all eleven lookups succeed.
      return new OptionalStockAddItemBinding((LinearLayout) rootView, emptyIv, emptyTipTv, layoutAdd,
          layoutAddPic, layoutAddStock, tipsLayout, tvAddStock, tvBtnForQuotePermission,
          tvImportStock, tvTipForQuotePermission, tvTitleQuotePermission);
    }
    // getResourceName maps the int id back to its package:type/entry name so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
