/*
 * Gives typed access to the ten ViewStub placeholders of the view_stock_ah_tips layout. inflate
 * adds the layout's contents to a caller-supplied parent and then binds against that parent, so
 * getRoot returns the parent and every stub is looked up beneath it. bind checks the ten ids one
 * after another and returns a binding only when all ten stubs exist. At the first absent id it
 * throws a NullPointerException naming that id. Each stub stays unexpanded until some caller
 * inflates it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

import java.util.Objects;

public final class ViewStockAhTipsBinding implements ViewBinding {
  /**
   * Is the parent passed to inflate, or whatever view was passed to bind, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Like every stub field here, this keeps pointing at the ViewStub object itself. Once
   * ViewStub.inflate runs, the stub is removed from its parent, and the new content is reached
   * through the view that inflate returns, not through this field.
   */
  @NonNull
  public final ViewStub adrHTipsStub;

  @NonNull
  public final ViewStub adrTipsStub;

  @NonNull
  public final ViewStub ahTipsStub;

  @NonNull
  public final ViewStub insightBriefStub;

  @NonNull
  public final ViewStub postFixedStub;

  @NonNull
  public final ViewStub simpleHandicapStub;

  @NonNull
  public final ViewStub stockEventStub;

  @NonNull
  public final ViewStub stockGoldValueStub;

  @NonNull
  public final ViewStub stockNewsStub;

  @NonNull
  public final ViewStub stockRelatedStub;

  private ViewStockAhTipsBinding(@NonNull View rootView, @NonNull ViewStub adrHTipsStub,
      @NonNull ViewStub adrTipsStub, @NonNull ViewStub ahTipsStub,
      @NonNull ViewStub insightBriefStub, @NonNull ViewStub postFixedStub,
      @NonNull ViewStub simpleHandicapStub, @NonNull ViewStub stockEventStub,
      @NonNull ViewStub stockGoldValueStub, @NonNull ViewStub stockNewsStub,
      @NonNull ViewStub stockRelatedStub) {
    this.rootView = rootView;
    this.adrHTipsStub = adrHTipsStub;
    this.adrTipsStub = adrTipsStub;
    this.ahTipsStub = ahTipsStub;
    this.insightBriefStub = insightBriefStub;
    this.postFixedStub = postFixedStub;
    this.simpleHandicapStub = simpleHandicapStub;
    this.stockEventStub = stockEventStub;
    this.stockGoldValueStub = stockGoldValueStub;
    this.stockNewsStub = stockNewsStub;
    this.stockRelatedStub = stockRelatedStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the two-argument inflate attaches the layout's contents to
   * it immediately. bind(parent) then finds the stubs among the parent's descendants.
   */
  @NonNull
  public static ViewStockAhTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_stock_ah_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockAhTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in declaration order, so with every stub missing the message names
    // view_stub_adr_h_tips. Calling bind again after a stub has been inflated fails at that stub's
    // id, because the stub is no longer in the hierarchy, unless another view under the root now
    // carries that id.
    missingId: {
      id = R.id.view_stub_adr_h_tips;
      ViewStub adrHTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (adrHTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_adr_tips;
      ViewStub adrTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (adrTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_ah_tips;
      ViewStub ahTipsStub = ViewBindings.findChildViewById(rootView, id);
      if (ahTipsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_insight_brief;
      ViewStub insightBriefStub = ViewBindings.findChildViewById(rootView, id);
      if (insightBriefStub == null) {
        break missingId;
      }

      id = R.id.view_stub_post_fixed;
      ViewStub postFixedStub = ViewBindings.findChildViewById(rootView, id);
      if (postFixedStub == null) {
        break missingId;
      }

      id = R.id.view_stub_simple_handicap;
      ViewStub simpleHandicapStub = ViewBindings.findChildViewById(rootView, id);
      if (simpleHandicapStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_event;
      ViewStub stockEventStub = ViewBindings.findChildViewById(rootView, id);
      if (stockEventStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_gold_value;
      ViewStub stockGoldValueStub = ViewBindings.findChildViewById(rootView, id);
      if (stockGoldValueStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_news;
      ViewStub stockNewsStub = ViewBindings.findChildViewById(rootView, id);
      if (stockNewsStub == null) {
        break missingId;
      }

      id = R.id.view_stub_stock_related;
      ViewStub stockRelatedStub = ViewBindings.findChildViewById(rootView, id);
      if (stockRelatedStub == null) {
        break missingId;
      }

      // Reached only after all ten checks pass, so none of the fields passed here is null.
      return new ViewStockAhTipsBinding(rootView, adrHTipsStub, adrTipsStub, ahTipsStub,
          insightBriefStub, postFixedStub, simpleHandicapStub, stockEventStub, stockGoldValueStub,
          stockNewsStub, stockRelatedStub);
    }
    // Converts the failing numeric id into its resource name, so the message reads as the layout
    // id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
