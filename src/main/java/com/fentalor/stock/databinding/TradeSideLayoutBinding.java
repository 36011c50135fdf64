/*
 * Wires a layout holding a text view and a two-button radio group to typed fields, so callers
 * reach each view without their own lookups. inflate builds the view tree from the layout
 * resource, optionally adds it to the parent, and hands the root to bind. bind looks up each
 * required child by id and either returns a binding holding all of them or throws, naming the
 * first view it could not find. The root LinearLayout is exposed twice, through getRoot and
 * through containerLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class TradeSideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessMoreTv;

  @NonNull
  public final RadioButton moreRb;

  @NonNull
  public final RadioButton shortSellingRb;

  /**
   * Same object as the root view, since bind casts the root for this field rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RadioGroup tradeSideRg;

  /**
   * Private, so an instance comes only from bind, after every argument has been found.
   */
  private TradeSideLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView businessMoreTv,
      @NonNull RadioButton moreRb, @NonNull RadioButton shortSellingRb,
      @NonNull LinearLayout containerLayout, @NonNull RadioGroup tradeSideRg) {
    this.rootView = rootView;
    this.businessMoreTv = businessMoreTv;
    this.moreRb = moreRb;
    this.shortSellingRb = shortSellingRb;
    this.containerLayout = containerLayout;
    this.tradeSideRg = tradeSideRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeSideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters for the root without adding it; the add,
    // when wanted, is the separate step below.
    View root = inflater.inflate(R.layout.trade_side_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeSideLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in the order below, and the first null breaks out of the block, so later views
    // are not searched and only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.business_more_tv;
      TextView businessMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (businessMoreTv == null) {
        break missingId;
      }

      id = R.id.more_rb;
      RadioButton moreRb = ViewBindings.findChildViewById(rootView, id);
      if (moreRb == null) {
        break missingId;
      }

      id = R.id.short_selling_rb;
      RadioButton shortSellingRb = ViewBindings.findChildViewById(rootView, id);
      if (shortSellingRb == null) {
        break missingId;
      }

      // No lookup happens here: the container is the root itself, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.trade_side_rg;
      RadioGroup tradeSideRg = ViewBindings.findChildViewById(rootView, id);
      if (tradeSideRg == null) {
        break missingId;
      }

      return new TradeSideLayoutBinding((LinearLayout) rootView, businessMoreTv, moreRb,
          shortSellingRb, containerLayout, tradeSideRg);
    }
    // getResourceName turns the numeric id into its full resource name; for example, a failure at
    // the third lookup reports the short_selling_rb entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
