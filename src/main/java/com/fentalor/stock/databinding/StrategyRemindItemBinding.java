/*
 * Wraps the strategy_remind_item layout: a LinearLayout root with one required TextView,
 * tv_remind_name. inflate builds the tree and delegates to bind, which either returns a binding
 * holding both views or throws a NullPointerException that names the absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StrategyRemindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remindNameView;

  private StrategyRemindItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remindNameView) {
    this.rootView = rootView;
    this.remindNameView = remindNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyRemindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyRemindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the returned view is the item root and
    // attaching happens only when it is requested.
    View root = inflater.inflate(R.layout.strategy_remind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyRemindItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_remind_name;
      TextView remindNameView = ViewBindings.findChildViewById(rootView, id);
      if (remindNameView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StrategyRemindItemBinding((LinearLayout) rootView, remindNameView);
    }
    // With a single lookup, id can only be tv_remind_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
