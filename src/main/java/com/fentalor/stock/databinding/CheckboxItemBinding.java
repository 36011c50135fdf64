/*
 * Binds R.layout.checkbox_item: a LinearLayout root with a checkbox ImageView and a title
 * TextView. The root is also exposed as checkboxLayout, so that field and getRoot return the same
 * object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkboxIv;

  /**
   * Same object as rootView; bind assigns it from the root itself rather than from a lookup.
   */
  @NonNull
  public final LinearLayout checkboxLayout;

  @NonNull
  public final TextView titleTv;

  private CheckboxItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkboxIv,
      @NonNull LinearLayout checkboxLayout, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkboxIv = checkboxIv;
    this.checkboxLayout = checkboxLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_iv;
      ImageView checkboxIv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxIv == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, which throws
      // ClassCastException if it is not a LinearLayout. Because this cast sits between the two
      // lookups, such a root fails only after checkbox_iv was found and before title_tv is
      // checked. id is not changed here.
      LinearLayout checkboxLayout = (LinearLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts give the same reference,
      // which ends up stored twice.
      return new CheckboxItemBinding((LinearLayout) rootView, checkboxIv, checkboxLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
