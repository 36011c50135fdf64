/*
 * Binds layout_stock_index, a ConstraintLayout-rooted panel, to nineteen required child views plus
 * the root itself, which is exposed again as contentLayout. inflate creates the tree, attaches it
 * to parent only on request, and calls bind. bind finds each child by id in alphabetical id order
 * and constructs the binding only when every lookup succeeds. The first missing child stops the
 * search and is reported by resource name in a NullPointerException. All fields are final and set
 * once in the private constructor, so a binding never changes which views it points to.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.IntradayRateView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class LayoutStockIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * The only field of the custom AutoSizeAppCompatTextView type; the lookup in bind must yield
   * that class.
   */
  @NonNull
  public final AutoSizeAppCompatTextView stockNameText;

  @NonNull
  public final FrameLayout directionFallLayout;

  @NonNull
  public final TextView directionFallText;

  @NonNull
  public final FrameLayout directionRiseLayout;

  @NonNull
  public final TextView directionRiseText;

  @NonNull
  public final TextView fallRateText;

  @NonNull
  public final View line;

  @NonNull
  public final TextView delayText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView partStockText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView riseRateText;

  @NonNull
  public final TextView rocText;

  /**
   * Not looked up: bind sets it to the root cast, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView fallView;

  @NonNull
  public final TextView flatView;

  /**
   * Typed as IntradayRateView, so a layout using another class for v_rate_intrade makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final IntradayRateView rateIntradeView;

  @NonNull
  public final TextView riseView;

  /**
   * Parameters are grouped by view type and differ from the field order. The call at the end of
   * bind passes arguments in exactly this order, so adding a child means changing both.
   */
  private LayoutStockIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout directionFallLayout, @NonNull FrameLayout directionRiseLayout,
      @NonNull View line, @NonNull TextView amountText, @NonNull TextView delayText,
      @NonNull TextView directionFallText, @NonNull TextView directionRiseText,
      @NonNull TextView fallRateText, @NonNull TextView highText, @NonNull TextView lowText,
      @NonNull TextView partStockText, @NonNull TextView priceText, @NonNull TextView riseRateText,
      @NonNull TextView rocText, @NonNull AutoSizeAppCompatTextView stockNameText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView fallView,
      @NonNull TextView flatView, @NonNull IntradayRateView rateIntradeView,
      @NonNull TextView riseView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.stockNameText = stockNameText;
    this.directionFallLayout = directionFallLayout;
    this.directionFallText = directionFallText;
    this.directionRiseLayout = directionRiseLayout;
    this.directionRiseText = directionRiseText;
    this.fallRateText = fallRateText;
    this.line = line;
    this.delayText = delayText;
    this.highText = highText;
    this.lowText = lowText;
    this.partStockText = partStockText;
    this.priceText = priceText;
    this.riseRateText = riseRateText;
    this.rocText = rocText;
    this.contentLayout = contentLayout;
    this.fallView = fallView;
    this.flatView = flatView;
    this.rateIntradeView = rateIntradeView;
    this.riseView = riseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the ConstraintLayout root that bind casts; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_stock_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockIndexBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in alphabetical order of id name, so when several children are missing only the
    // first is reported; for example, with tv_high and v_rise both absent the message names
    // tv_high.
    missingId: {
      id = R.id.container_direction_fall;
      // findChildViewById returns null when no view below the root has the id, and the generic
      // result is cast to the variable's type.
      FrameLayout directionFallLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionFallLayout == null) {
        break missingId;
      }

      id = R.id.container_direction_rise;
      FrameLayout directionRiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionRiseLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Kept as a plain View, so any widget class with id line satisfies this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView delayText = ViewBindings.findChildViewById(rootView, id);
      if (delayText == null) {
        break missingId;
      }

      id = R.id.tv_direction_fall;
      TextView directionFallText = ViewBindings.findChildViewById(rootView, id);
      if (directionFallText == null) {
        break missingId;
      }

      id = R.id.tv_direction_rise;
      TextView directionRiseText = ViewBindings.findChildViewById(rootView, id);
      if (directionRiseText == null) {
        break missingId;
      }

      id = R.id.tv_fall_rate;
      TextView fallRateText = ViewBindings.findChildViewById(rootView, id);
      if (fallRateText == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView highText = ViewBindings.findChildViewById(rootView, id);
      if (highText == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView lowText = ViewBindings.findChildViewById(rootView, id);
      if (lowText == null) {
        break missingId;
      }

      id = R.id.tv_part_stock;
      TextView partStockText = ViewBindings.findChildViewById(rootView, id);
      if (partStockText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_rise_rate;
      TextView riseRateText = ViewBindings.findChildViewById(rootView, id);
      if (riseRateText == null) {
        break missingId;
      }

      id = R.id.tv_roc;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      // Any class other than AutoSizeAppCompatTextView for tv_stock_name throws ClassCastException
      // here rather than the missing-view exception.
      AutoSizeAppCompatTextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no lookup or null check is needed; if the root
      // is not a ConstraintLayout, this cast throws after fifteen successful lookups.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The last four lookups resume after the root cast, continuing the alphabetical order from
      // v_fall to v_rise.
      id = R.id.v_fall;
      TextView fallView = ViewBindings.findChildViewById(rootView, id);
      if (fallView == null) {
        break missingId;
      }

      id = R.id.v_flat;
      TextView flatView = ViewBindings.findChildViewById(rootView, id);
      if (flatView == null) {
        break missingId;
      }

      id = R.id.v_rate_intrade;
      IntradayRateView rateIntradeView = ViewBindings.findChildViewById(rootView, id);
      if (rateIntradeView == null) {
        break missingId;
      }

      id = R.id.v_rise;
      TextView riseView = ViewBindings.findChildViewById(rootView, id);
      if (riseView == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once earlier for contentLayout, giving
      // both fields the same object.
      return new LayoutStockIndexBinding((ConstraintLayout) rootView,
          directionFallLayout, directionRiseLayout, line, amountText, delayText, directionFallText, directionRiseText, fallRateText, highText, lowText, partStockText, priceText, riseRateText, rocText, stockNameText, contentLayout, fallView, flatView, rateIntradeView, riseView);
    }
    // Reached only through a break; getResourceName turns the saved id into a readable name, such
    // as one ending in id/tv_roc when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
