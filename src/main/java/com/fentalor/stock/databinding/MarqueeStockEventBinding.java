/*
 * Binds the marquee_stock_event layout, whose root is a single TextView, so the root and eventText
 * refer to the same view. inflate builds the tree and delegates to bind, which does no child
 * lookups.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class MarqueeStockEventBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView eventText;

  private MarqueeStockEventBinding(@NonNull TextView rootView, @NonNull TextView eventText) {
    this.rootView = rootView;
    this.eventText = eventText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStockEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStockEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent fails
    // at addView, so callers that attach must pass one.
    View root = inflater.inflate(R.layout.marquee_stock_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStockEventBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView eventText = (TextView) rootView;

    return new MarqueeStockEventBinding((TextView) rootView, eventText);
  }
}
