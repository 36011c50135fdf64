/*
 * Binds the marquee_strategy_case layout, a ConstraintLayout with two TextViews for a stock change
 * value and a strategy name. inflate creates the view tree unattached, adds it to the parent on
 * request, and passes it to bind. bind resolves both children by id and aborts with the missing
 * id's resource name if either is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeStrategyCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView stockChgText;

  @NonNull
  public final TextView strategyNameText;

  private MarqueeStrategyCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView stockChgText, @NonNull TextView strategyNameText) {
    this.rootView = rootView;
    this.stockChgText = stockChgText;
    this.strategyNameText = strategyNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStrategyCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStrategyCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.marquee_strategy_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStrategyCaseBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order and the first miss wins. If tv_stock_chg is found but
      // tv_strategy_name is not, id still holds tv_strategy_name at the break, so the error names
      // that view.
      id = R.id.tv_stock_chg;
      TextView stockChgText = ViewBindings.findChildViewById(rootView, id);
      if (stockChgText == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      TextView strategyNameText = ViewBindings.findChildViewById(rootView, id);
      if (strategyNameText == null) {
        break missingId;
      }

      return new MarqueeStrategyCaseBinding((ConstraintLayout) rootView, stockChgText,
          strategyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
