/*
 * Binds a layout whose views are inflated straight into the caller's parent, which then serves as
 * the binding's root. inflate requires a parent, adds the layout's views to it, and binds that
 * parent. bind then searches for eight named children, among them the stockInfo ConstraintLayout
 * and an AutoSizeAppCompatTextView for the name, in order, and throws naming the first one that is
 * absent. There is no inflate without a parent, because the views need a container to land in.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class UnderlyingItemViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because it is whatever parent was passed to inflate
   * or bind, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout stockInfo;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final AutoSizeAppCompatTextView stockNameTv;

  @NonNull
  public final TextView switchTv;

  private UnderlyingItemViewBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull ConstraintLayout stockInfo, @NonNull TextView changeTv, @NonNull TextView codeTv,
      @NonNull TextView priceTv, @NonNull TextView rocTv,
      @NonNull AutoSizeAppCompatTextView stockNameTv, @NonNull TextView switchTv) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.stockInfo = stockInfo;
    this.changeTv = changeTv;
    this.codeTv = codeTv;
    this.priceTv = priceTv;
    this.rocTv = rocTv;
    this.stockNameTv = stockNameTv;
    this.switchTv = switchTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnderlyingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added to it; there is no standalone root
    // to return otherwise.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent; the returned view is parent itself and is not needed here.
    inflater.inflate(R.layout.underlying_item_view, parent);
    // Binding parent means the lookups search all of parent's descendants, including any views it
    // already held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static UnderlyingItemViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Ids are searched in the order below, and the first missing one ends the block; for example,
    // a layout lacking tv_price reports tv_price even if tv_roc is also missing.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.stock_info;
      ConstraintLayout stockInfo = ViewBindings.findChildViewById(rootView, id);
      if (stockInfo == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AutoSizeAppCompatTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root here.
      return new UnderlyingItemViewBinding(rootView, bottomLine, stockInfo, changeTv, codeTv,
          priceTv, rocTv, stockNameTv, switchTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
