/*
 * Binds the views of the stall_header layout, eight required children under a LinearLayout root,
 * to final fields. Either inflate overload builds the view tree and passes its root to bind, which
 * can also be given a tree inflated elsewhere. bind checks the children one after another in a
 * fixed order and stops at the first one it cannot find, so a NullPointerException naming that
 * view is the only other way out. A binding is therefore either complete or never created.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StallHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyGearsText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView sellGearsText;

  @NonNull
  public final FrameLayout stallGearsLayout;

  @NonNull
  public final TextView stallGearsText;

  @NonNull
  public final TextView nasdaqText;

  @NonNull
  public final TextView nationalText;

  @NonNull
  public final ConstraintLayout usGradeLayout;

  private StallHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView buyGearsText,
      @NonNull View divider, @NonNull TextView sellGearsText,
      @NonNull FrameLayout stallGearsLayout, @NonNull TextView stallGearsText,
      @NonNull TextView nasdaqText, @NonNull TextView nationalText,
      @NonNull ConstraintLayout usGradeLayout) {
    this.rootView = rootView;
    this.buyGearsText = buyGearsText;
    this.divider = divider;
    this.sellGearsText = sellGearsText;
    this.stallGearsLayout = stallGearsLayout;
    this.stallGearsText = stallGearsText;
    this.nasdaqText = nasdaqText;
    this.nationalText = nationalText;
    this.usGradeLayout = usGradeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself; when attachToParent is true the
    // addView call does it, and a null parent then throws.
    View root = inflater.inflate(R.layout.stall_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view that was
    // missing, skipping the constructor call.
    missingId: {
      id = R.id.buy_gears_tv;
      TextView buyGearsText = ViewBindings.findChildViewById(rootView, id);
      if (buyGearsText == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sell_gears_tv;
      TextView sellGearsText = ViewBindings.findChildViewById(rootView, id);
      if (sellGearsText == null) {
        break missingId;
      }

      id = R.id.stall_gears_layout;
      // Declared as FrameLayout, so a view of another class under this id fails the cast at
      // assignment with ClassCastException instead of breaking out.
      FrameLayout stallGearsLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallGearsLayout == null) {
        break missingId;
      }

      id = R.id.stall_gears_tv;
      TextView stallGearsText = ViewBindings.findChildViewById(rootView, id);
      if (stallGearsText == null) {
        break missingId;
      }

      id = R.id.tv_nasdaq;
      TextView nasdaqText = ViewBindings.findChildViewById(rootView, id);
      if (nasdaqText == null) {
        break missingId;
      }

      id = R.id.tv_national;
      TextView nationalText = ViewBindings.findChildViewById(rootView, id);
      if (nationalText == null) {
        break missingId;
      }

      id = R.id.view_us_grade;
      ConstraintLayout usGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (usGradeLayout == null) {
        break missingId;
      }

      // The root cast also throws ClassCastException if the given view is not a LinearLayout, even
      // when every child was found.
      return new StallHeaderBinding((LinearLayout) rootView, buyGearsText, divider, sellGearsText,
          stallGearsLayout, stallGearsText, nasdaqText, nationalText, usGradeLayout);
    }
    // Reached only through a break, so id names exactly one missing view even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
