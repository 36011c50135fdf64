/*
 * Binds a LinearLayout root to one TextView looked up by id. bind throws when that child is
 * absent, so a binding always carries a non-null text view. Both inflate overloads funnel into
 * bind.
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

public final class ItemOrderTypePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeNameText;

  private ItemOrderTypePopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeNameText) {
    this.rootView = rootView;
    this.noticeNameText = noticeNameText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTypePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTypePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_type_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTypePopBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the multi-view bindings, id is set only on the failure path. With a single child this
    // reports the same id.
    missingId: {
      TextView noticeNameText = ViewBindings.findChildViewById(rootView, R.id.notice_name_tv);
      if (noticeNameText == null) {
        id = R.id.notice_name_tv;
        break missingId;
      }

      // The root cast comes after the lookup, so it is reached only once the child has been found.
      return new ItemOrderTypePopBinding((LinearLayout) rootView, noticeNameText);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
