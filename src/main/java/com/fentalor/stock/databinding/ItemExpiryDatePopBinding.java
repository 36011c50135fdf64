/*
 * Binds the item_expiry_date_pop layout, whose root is a LinearLayout holding one required text
 * view. Inflate hands the root to bind, which either finds that view and returns the instance or
 * throws naming its id.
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

public final class ItemExpiryDatePopBinding implements ViewBinding {
  /**
   * LinearLayout rather than ConstraintLayout, because bind casts this layout's root to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeNameTv;

  private ItemExpiryDatePopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noticeNameTv) {
    this.rootView = rootView;
    this.noticeNameTv = noticeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpiryDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpiryDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_expiry_date_pop, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpiryDatePopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Only one view to check, so any failure always reports R.id.notice_name_tv.
    missingId: {
      id = R.id.notice_name_tv;
      TextView noticeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNameTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of this layout is not a LinearLayout.
      return new ItemExpiryDatePopBinding((LinearLayout) rootView, noticeNameTv);
    }
    // Turns the id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
