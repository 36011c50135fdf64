/*
 * Gives typed access to the two switch rows and the title bar of the message settings layout,
 * which has a LinearLayout root. Callers either use an inflate overload, which both end in bind,
 * or pass an already inflated root straight to bind. bind resolves the three children in a fixed
 * order. It then either builds the binding or throws with the resource name of the first id it
 * could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonSettingItemSwitchView;
import com.fentalor.stock.views.TitleBar;

/**
 * Holds the root and three child views in final fields that only the private constructor sets, so
 * a binding can only come out of bind with every view present.
 */
public final class ActivityMessageSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonSettingItemSwitchView resetTradePwdSwitch;

  @NonNull
  public final CommonSettingItemSwitchView tradeUnlockSwitch;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMessageSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonSettingItemSwitchView resetTradePwdSwitch,
      @NonNull CommonSettingItemSwitchView tradeUnlockSwitch, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.resetTradePwdSwitch = resetTradePwdSwitch;
    this.tradeUnlockSwitch = tradeUnlockSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so the returned View is always the layout's own
    // root, which bind needs. Passing parent still lets the root take layout params from it. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_message_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.switch_reset_trade_pwd;
      CommonSettingItemSwitchView resetTradePwdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resetTradePwdSwitch == null) {
        break missingId;
      }

      id = R.id.switch_trade_unlock;
      CommonSettingItemSwitchView tradeUnlockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tradeUnlockSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityMessageSettingsBinding((LinearLayout) rootView, resetTradePwdSwitch,
          tradeUnlockSwitch, titleBar);
    }
    // Reached only through a break; getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
