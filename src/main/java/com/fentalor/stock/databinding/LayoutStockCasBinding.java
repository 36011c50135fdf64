/*
 * Binds layout_stock_cas, which is inflated straight into a caller-supplied parent instead of
 * getting a root of its own. The only inflate overload adds the layout's views to parent and then
 * binds parent itself, so getRoot returns that parent and rootView is typed as plain View. Bind
 * looks up fifteen children, thirteen TextViews and two Guidelines, in a fixed order. It builds
 * the binding only when all of them are present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutStockCasBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView imbQtyView;

  @NonNull
  public final TextView imbQtyLabelView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView priceLabelView;

  @NonNull
  public final TextView directionView;

  @NonNull
  public final TextView directionLabelView;

  /**
   * Guideline children are bound like the text views, so a layout missing guide_1 or guide_2 fails
   * bind just as a missing text view does.
   */
  @NonNull
  public final Guideline guide1;

  @NonNull
  public final Guideline guide2;

  @NonNull
  public final TextView iepView;

  @NonNull
  public final TextView iepLabelView;

  @NonNull
  public final TextView ievView;

  @NonNull
  public final TextView ievLabelView;

  @NonNull
  public final TextView priceReferenceView;

  @NonNull
  public final TextView priceReferenceLabelView;

  private LayoutStockCasBinding(@NonNull View rootView, @NonNull TextView durationView,
      @NonNull TextView imbQtyView, @NonNull TextView imbQtyLabelView, @NonNull TextView priceView,
      @NonNull TextView priceLabelView, @NonNull TextView directionView,
      @NonNull TextView directionLabelView, @NonNull Guideline guide1, @NonNull Guideline guide2,
      @NonNull TextView iepView, @NonNull TextView iepLabelView, @NonNull TextView ievView,
      @NonNull TextView ievLabelView, @NonNull TextView priceReferenceView,
      @NonNull TextView priceReferenceLabelView) {
    this.rootView = rootView;
    this.durationView = durationView;
    this.imbQtyView = imbQtyView;
    this.imbQtyLabelView = imbQtyLabelView;
    this.priceView = priceView;
    this.priceLabelView = priceLabelView;
    this.directionView = directionView;
    this.directionLabelView = directionLabelView;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.iepView = iepView;
    this.iepLabelView = iepLabelView;
    this.ievView = ievView;
    this.ievLabelView = ievLabelView;
    this.priceReferenceView = priceReferenceView;
    this.priceReferenceLabelView = priceReferenceLabelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no overload without a parent and no attach flag; parent is
   * required.
   */
  @NonNull
  public static LayoutStockCasBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null parent at run time, since the inflated views have nowhere else to go;
    // a null parent throws with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent whenever parent is non-null, so the views are
    // already in parent when bind runs, and its return value is not needed.
    inflater.inflate(R.layout.layout_stock_cas, parent);
    // Binding parent rather than an inflated root means every lookup runs under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutStockCasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in this order, and on the first null, id still holds that view's ID. For
    // example, if cas_price_label is missing, the four earlier views were found, the ten later
    // ones are skipped, and the message names cas_price_label.
    missingId: {
      id = R.id.cas_duration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.cas_imb_qty;
      TextView imbQtyView = ViewBindings.findChildViewById(rootView, id);
      if (imbQtyView == null) {
        break missingId;
      }

      id = R.id.cas_imb_qty_label;
      TextView imbQtyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (imbQtyLabelView == null) {
        break missingId;
      }

      id = R.id.cas_price;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.cas_price_label;
      TextView priceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelView == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView directionView = ViewBindings.findChildViewById(rootView, id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.direction_label;
      TextView directionLabelView = ViewBindings.findChildViewById(rootView, id);
      if (directionLabelView == null) {
        break missingId;
      }

      id = R.id.guide_1;
      Guideline guide1 = ViewBindings.findChildViewById(rootView, id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.guide_2;
      Guideline guide2 = ViewBindings.findChildViewById(rootView, id);
      if (guide2 == null) {
        break missingId;
      }

      id = R.id.iep;
      TextView iepView = ViewBindings.findChildViewById(rootView, id);
      if (iepView == null) {
        break missingId;
      }

      id = R.id.iep_label;
      TextView iepLabelView = ViewBindings.findChildViewById(rootView, id);
      if (iepLabelView == null) {
        break missingId;
      }

      id = R.id.iev;
      TextView ievView = ViewBindings.findChildViewById(rootView, id);
      if (ievView == null) {
        break missingId;
      }

      id = R.id.iev_label;
      TextView ievLabelView = ViewBindings.findChildViewById(rootView, id);
      if (ievLabelView == null) {
        break missingId;
      }

      id = R.id.price_reference;
      TextView priceReferenceView = ViewBindings.findChildViewById(rootView, id);
      if (priceReferenceView == null) {
        break missingId;
      }

      id = R.id.price_reference_label;
      TextView priceReferenceLabelView = ViewBindings.findChildViewById(rootView, id);
      if (priceReferenceLabelView == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View as root, including the parent
      // given to inflate.
      return new LayoutStockCasBinding(rootView, durationView, imbQtyView, imbQtyLabelView,
          priceView, priceLabelView, directionView, directionLabelView, guide1, guide2, iepView,
          iepLabelView, ievView, ievLabelView, priceReferenceView, priceReferenceLabelView);
    }
    // Resolves the numeric ID to its resource name so the failure message names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
