/*
 * Binds the marquee_strategy_remind layout, whose root is one TextView exposed both as the root
 * and as remindText. inflate creates it, optionally attaches it, and returns the result of bind,
 * which needs no id lookups.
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

public final class MarqueeStrategyRemindBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView remindText;

  private MarqueeStrategyRemindBinding(@NonNull TextView rootView, @NonNull TextView remindText) {
    this.rootView = rootView;
    this.remindText = remindText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeStrategyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeStrategyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent even though attaching is deferred; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.marquee_strategy_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeStrategyRemindBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView remindText = (TextView) rootView;

    return new MarqueeStrategyRemindBinding((TextView) rootView, remindText);
  }
}
