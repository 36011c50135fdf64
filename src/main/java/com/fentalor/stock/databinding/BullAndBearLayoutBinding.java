/*
 * Binds the five bull-and-bear item views and the gap layout of R.layout.bull_and_bear_layout to
 * typed final fields, so callers do not repeat view lookups. Unlike the other bindings here,
 * inflate needs a parent. The layout is inflated straight into that parent, and the parent itself
 * becomes the binding's root. bind does all the lookups and either returns a fully populated
 * instance or throws, so no field is null once an instance exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.BullAndBearItemView;
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class BullAndBearLayoutBinding implements ViewBinding {
  /**
   * Typed as a plain View rather than a layout subclass because it is whatever view was passed to
   * bind, which inflate sets to the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView1;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView2;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView3;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView4;

  @NonNull
  public final BullAndBearItemView bullAndBearItemView5;

  @NonNull
  public final GapLayout gapLayout;

  private BullAndBearLayoutBinding(@NonNull View rootView,
      @NonNull BullAndBearItemView bullAndBearItemView1,
      @NonNull BullAndBearItemView bullAndBearItemView2,
      @NonNull BullAndBearItemView bullAndBearItemView3,
      @NonNull BullAndBearItemView bullAndBearItemView4,
      @NonNull BullAndBearItemView bullAndBearItemView5,
      @NonNull GapLayout gapLayout) {
    this.rootView = rootView;
    this.bullAndBearItemView1 = bullAndBearItemView1;
    this.bullAndBearItemView2 = bullAndBearItemView2;
    this.bullAndBearItemView3 = bullAndBearItemView3;
    this.bullAndBearItemView4 = bullAndBearItemView4;
    this.bullAndBearItemView5 = bullAndBearItemView5;
    this.gapLayout = gapLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view beneath rootView in a fixed order: items 1 to 5, then the gap
   * layout. The first one not found ends the search, so only that id is reported even if later
   * views are also absent.
   */
  @NonNull
  public static BullAndBearLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when the labeled block is left by break, it
      // still holds the id of the view that was not found.
      id = R.id.bull_and_bear_item_view_1;
      BullAndBearItemView bullAndBearItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView1 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_2;
      BullAndBearItemView bullAndBearItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView2 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_3;
      BullAndBearItemView bullAndBearItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView3 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_4;
      BullAndBearItemView bullAndBearItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView4 == null) {
        break missingId;
      }

      id = R.id.bull_and_bear_item_view_5;
      BullAndBearItemView bullAndBearItemView5 = ViewBindings.findChildViewById(rootView, id);
      if (bullAndBearItemView5 == null) {
        break missingId;
      }

      id = R.id.gap_bull_and_bear;
      GapLayout gapLayout = ViewBindings.findChildViewById(rootView, id);
      if (gapLayout == null) {
        break missingId;
      }

      return new BullAndBearLayoutBinding(rootView, bullAndBearItemView1, bullAndBearItemView2,
          bullAndBearItemView3, bullAndBearItemView4, bullAndBearItemView5, gapLayout);
    }
    // Reached only through break. It turns the failing id into its resource name, for example
    // <package>:id/gap_bull_and_bear when the gap layout is absent, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BullAndBearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept despite @NonNull so that a null passed by code ignoring the annotation fails here with
    // a clear message instead of deeper in the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. bind then runs on parent,
    // so getRoot returns the caller's parent rather than a view from the layout.
    inflater.inflate(R.layout.bull_and_bear_layout, parent);
    return bind(parent);
  }
}
