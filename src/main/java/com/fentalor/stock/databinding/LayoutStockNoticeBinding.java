/*
 * Binds a layout whose root is a NotificationBar with no child ids. inflate builds it without
 * attaching it and passes it to bind. bind null-checks the root, casts it and wraps it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;

public final class LayoutStockNoticeBinding implements ViewBinding {
  @NonNull
  private final NotificationBar rootView;

  private LayoutStockNoticeBinding(@NonNull NotificationBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotificationBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching waits for the flag below.
    View root = inflater.inflate(R.layout.layout_stock_notice, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockNoticeBinding bind(@NonNull View rootView) {
    // Null input is rejected with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException.
    NotificationBar rootLayout = (NotificationBar) rootView;

    return new LayoutStockNoticeBinding(rootLayout);
  }
}
