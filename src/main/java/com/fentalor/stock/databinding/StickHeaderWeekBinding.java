/*
 * Binds the stick_header_week layout, a LinearLayout root with one date-time text view, to a final
 * field. The inflate overloads build the tree and pass it to bind, which resolves the single child
 * or throws.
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

public final class StickHeaderWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetimeText;

  private StickHeaderWeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetimeText) {
    this.rootView = rootView;
    this.datetimeText = datetimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickHeaderWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickHeaderWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.stick_header_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickHeaderWeekBinding bind(@NonNull View rootView) {
    TextView datetimeText;
    int id;

    // Looks up daily_datetime_tv, the same id the daily header binding uses, so the week layout
    // must declare a TextView under that id.
    id = R.id.daily_datetime_tv;
    datetimeText = ViewBindings.findChildViewById(rootView, id);
    if (datetimeText == null) {
      // Only path when the child is absent; the message carries the resolved resource name of the
      // id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails with ClassCastException if the given view is not a LinearLayout.
    return new StickHeaderWeekBinding((LinearLayout) rootView, datetimeText);
  }
}
