/*
 * Gives typed access to the item_hot_stock_strategy layout: a type image and three text views
 * inside a ConstraintLayout root, which is also exposed as rootContainer. inflate creates the tree
 * without attaching it, optionally adds it to the parent, then delegates to bind. bind casts the
 * root, looks up the four children by id in order, and either returns a complete binding or throws
 * on the first absent one. Every field refers to a view of one inflated tree, so a binding is tied
 * to that tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemHotStockStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView yearlyProfitTv;

  private ItemHotStockStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull ImageView typeIv, @NonNull TextView nameTv,
      @NonNull TextView rateTv, @NonNull TextView yearlyProfitTv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.typeIv = typeIv;
    this.nameTv = nameTv;
    this.rateTv = rateTv;
    this.yearlyProfitTv = yearlyProfitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from adding the view to parent; the explicit addView below
    // handles that, so the result is attached once at most.
    View root = inflater.inflate(R.layout.item_hot_stock_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // rootContainer is the root cast, not a searched child, so it is always the same object as
      // getRoot(); only the four views below are looked up.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // Each step overwrites id before searching, so at a break id names the first absent view.
      // With iv_type and tv_name present but tv_rate absent, the message names tv_rate and
      // tv_yearly_profit is never searched.
      id = R.id.iv_type;
      ImageView typeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.tv_yearly_profit;
      TextView yearlyProfitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearlyProfitTv == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor; both casts succeed or fail together.
      return new ItemHotStockStrategyBinding((ConstraintLayout) rootView, rootContainer, typeIv,
          nameTv, rateTv, yearlyProfitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
