/*
 * Binds one entry of the area_code_item layout: a ConstraintLayout root with a text view and a
 * state image view. The root is also exposed a second time as itemLayout. inflate creates the
 * entry and passes it to bind, which looks up the two children. When both are present, bind builds
 * the instance with the root supplied for both root and itemLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class AreaCodeItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it, and itemLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView stateIv;

  private AreaCodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCodeTv,
      @NonNull ConstraintLayout itemLayout, @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.areaCodeTv = areaCodeTv;
    this.itemLayout = itemLayout;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the entry root requires attachToRoot false; attachToParent true then needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.area_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaCodeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Only area_code_tv and state_iv are searched for, because itemLayout needs no lookup. A break
    // therefore always names one of those two IDs.
    missingId: {
      id = R.id.area_code_tv;
      TextView areaCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      // The root view itself doubles as the item layout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.state_iv;
      ImageView stateIv = ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      // The same cast view is passed twice, so getRoot() and itemLayout are one object, and a
      // non-ConstraintLayout root throws ClassCastException.
      return new AreaCodeItemBinding((ConstraintLayout) rootView, areaCodeTv, itemLayout, stateIv);
    }
    // Gives the name of the ID that failed, in package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
