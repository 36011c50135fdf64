/*
 * Binds a layout that is inflated straight into a parent the caller supplies, with a deal guide
 * button and text view. inflate adds the layout's content under the parent and then binds the
 * parent itself. getRoot therefore returns that parent, not a view built from this layout. There
 * is no overload that creates an unattached tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockOpenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dealGuideBtn;

  @NonNull
  public final TextView dealGuideTv;

  private LayoutStockOpenBinding(@NonNull View rootView, @NonNull Button dealGuideBtn,
      @NonNull TextView dealGuideTv) {
    this.rootView = rootView;
    this.dealGuideBtn = dealGuideBtn;
    this.dealGuideTv = dealGuideTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockOpenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required. A null parent fails here, before inflating, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent because parent is non-null.
    inflater.inflate(R.layout.layout_stock_open, parent);
    // Binding the parent means the lookups run over all of its children, including any added
    // before this layout.
    return bind(parent);
  }

  @NonNull
  public static LayoutStockOpenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.deal_guide_btn;
      Button dealGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideBtn == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideTv == null) {
        break missingId;
      }

      // rootView is stored without a cast, so a root of any View class is accepted.
      return new LayoutStockOpenBinding(rootView, dealGuideBtn, dealGuideTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
