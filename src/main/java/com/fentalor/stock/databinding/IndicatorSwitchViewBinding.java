/*
 * Binds the views of indicator_switch_view, whose contents are inflated straight into a parent the
 * caller supplies rather than into a root of their own. Because of that, the parent itself becomes
 * the binding's root. inflate adds the layout's children to the parent, then bind searches the
 * parent for the key text, the switch and the switch layout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IndicatorSwitchViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever parent the views were
   * added to.
   */
  @NonNull
  private final View root;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final LinearLayout switchLayout;

  private IndicatorSwitchViewBinding(@NonNull View root, @NonNull TextView keyText,
      @NonNull SwitchCompat switchCompat, @NonNull LinearLayout switchLayout) {
    this.root = root;
    this.keyText = keyText;
    this.switchCompat = switchCompat;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IndicatorSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails at once with the message parent, before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so binding parent afterwards
    // finds them among its children.
    inflater.inflate(R.layout.indicator_switch_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IndicatorSwitchViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.key;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.mSwitch;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type can serve as the root.
      return new IndicatorSwitchViewBinding(rootView, keyText, switchCompat, switchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
