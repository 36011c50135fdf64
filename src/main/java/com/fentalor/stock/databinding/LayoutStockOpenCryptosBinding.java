/*
 * Binds a layout that is inflated directly into a caller-supplied parent. It holds a deal guide
 * button and text view, two guide views and an ImageView. inflate attaches the content to parent
 * and binds the parent, so the binding's root is the parent. bind resolves the five ids in a fixed
 * order and throws for the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockOpenCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button dealGuideBtn;

  @NonNull
  public final TextView dealGuideTv;

  @NonNull
  public final View guide1;

  @NonNull
  public final View guide2;

  @NonNull
  public final ImageView guideTv;

  private LayoutStockOpenCryptosBinding(@NonNull View rootView, @NonNull Button dealGuideBtn,
      @NonNull TextView dealGuideTv, @NonNull View guide1, @NonNull View guide2,
      @NonNull ImageView guideTv) {
    this.rootView = rootView;
    this.dealGuideBtn = dealGuideBtn;
    this.dealGuideTv = dealGuideTv;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.guideTv = guideTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockOpenCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null. Null fails here with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate call attaches the layout's views to it.
    inflater.inflate(R.layout.layout_stock_open_cryptos, parent);
    // The lookups search every child of parent, not only the views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutStockOpenCryptosBinding bind(@NonNull View rootView) {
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

      // guide_1 and guide_2 are typed as View, so any view class with these ids is accepted.
      id = R.id.guide_1;
      View guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      View guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.guide_tv;
      // The view with id guide_tv is taken as an ImageView. A view of another class with this id
      // fails with ClassCastException.
      ImageView guideTv = ViewBindings.findChildViewById(rootView, id);
      if (guideTv == null) {
        break missingId;
      }

      // The root is stored uncast, so bind works on any View that has the five ids among its
      // children.
      return new LayoutStockOpenCryptosBinding(rootView, dealGuideBtn, dealGuideTv, guide1, guide2,
          guideTv);
    }
    // Example: if deal_guide_btn is present but deal_guide_tv is not, the message carries the full
    // resource name of deal_guide_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
