/*
 * Binds the stock row that holds a code, name, intro text and its own RecyclerView of comments.
 * The inflate overloads build R.layout.item_ipocenter_comments_stock and pass the tree to bind.
 * bind finds four child views in a fixed order and throws on the first one it cannot find. Filling
 * the text views and giving commentsRv an adapter and layout manager are left to the caller, since
 * this class only holds references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemIpocenterCommentsStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested list inside the row; this class sets nothing on it, so it shows no items until the
   * caller attaches an adapter.
   */
  @NonNull
  public final RecyclerView commentsRv;

  @NonNull
  public final TextView stockCodeTv;

  @NonNull
  public final TextView stockIntroTv;

  @NonNull
  public final TextView stockNameTv;

  private ItemIpocenterCommentsStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentsRv, @NonNull TextView stockCodeTv,
      @NonNull TextView stockIntroTv, @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.commentsRv = commentsRv;
    this.stockCodeTv = stockCodeTv;
    this.stockIntroTv = stockIntroTv;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpocenterCommentsStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpocenterCommentsStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for LayoutParams but not attached here; when
    // attachToParent is true, the next step adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ipocenter_comments_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpocenterCommentsStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order comments_rv, stock_code_tv, stock_intro_tv, stock_name_tv. With the
    // first two present and stock_intro_tv absent, the break leaves id set to stock_intro_tv.
    missingId: {
      id = R.id.comments_rv;
      RecyclerView commentsRv = ViewBindings.findChildViewById(rootView, id);
      if (commentsRv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_intro_tv;
      TextView stockIntroTv = ViewBindings.findChildViewById(rootView, id);
      if (stockIntroTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // Every lookup has succeeded; the root must be a ConstraintLayout for this cast to pass.
      return new ItemIpocenterCommentsStockBinding((ConstraintLayout) rootView, commentsRv,
          stockCodeTv, stockIntroTv, stockNameTv);
    }
    // Reports the missing view by resource name, inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
