/*
 * Binds layout_stock_bottom_cryptos: a LinearLayout root holding one StockBottomView from the
 * cryptos package. That class is a different one from the StockBottomView in the quote stockdetail
 * package. Inflate passes the new root to bind, which looks up that single child by ID and fails
 * with its resource name if it is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.StockBottomView;

public final class LayoutStockBottomCryptosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.stock_bar_bottom under the root; it is not the root itself.
   */
  @NonNull
  public final StockBottomView stockBarBottom;

  private LayoutStockBottomCryptosBinding(@NonNull LinearLayout rootView,
      @NonNull StockBottomView stockBarBottom) {
    this.rootView = rootView;
    this.stockBarBottom = stockBarBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind always receives the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_stock_bottom_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockBottomCryptosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break always carries R.id.stock_bar_bottom to the throw.
    missingId: {
      id = R.id.stock_bar_bottom;
      StockBottomView stockBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (stockBarBottom == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutStockBottomCryptosBinding((LinearLayout) rootView, stockBarBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
