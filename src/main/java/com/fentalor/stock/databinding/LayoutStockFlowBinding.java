/*
 * Binds layout_stock_flow, which is inflated straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate adds the content to parent
 * and then binds parent. bind then finds a YFlowLayout and a clear TextView among the parent's
 * children.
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
import com.fentalor.stock.module.quote.search.view.YFlowLayout;

public final class LayoutStockFlowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final YFlowLayout layoutFlow;

  private LayoutStockFlowBinding(@NonNull View rootView, @NonNull YFlowLayout layoutFlow,
      @NonNull TextView clearText) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.layoutFlow = layoutFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null because the content is added to it and it becomes the root that bind
    // searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; its return value is dropped since bind needs
    // only parent.
    inflater.inflate(R.layout.layout_stock_flow, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutStockFlowBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // The flow layout is checked before the clear text, so if both are absent the message names
    // layout_flow.
    missingId: {
      id = R.id.layout_flow;
      YFlowLayout layoutFlow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlow == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // The constructor takes the flow layout before the clear text, unlike the field order.
      return new LayoutStockFlowBinding(rootView, layoutFlow, clearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
