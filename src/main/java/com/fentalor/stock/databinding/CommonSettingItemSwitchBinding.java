/*
 * Binds the settings switch row layout, a FrameLayout root holding a divider View, a SwitchCompat,
 * a description TextView and a title SupportTextView. inflate creates the tree and passes the new
 * root to bind, and bind can also wrap a tree inflated elsewhere. bind checks the four children in
 * a fixed order. It either returns a holder with every field set or throws naming the missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class CommonSettingItemSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View settingDivider;

  @NonNull
  public final SwitchCompat settingSwitchCompat;

  @NonNull
  public final TextView settingTvDesc;

  @NonNull
  public final SupportTextView settingTvTitle;

  private CommonSettingItemSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull View settingDivider, @NonNull SwitchCompat settingSwitchCompat,
      @NonNull TextView settingTvDesc, @NonNull SupportTextView settingTvTitle) {
    this.rootView = rootView;
    this.settingDivider = settingDivider;
    this.settingSwitchCompat = settingSwitchCompat;
    this.settingTvDesc = settingTvDesc;
    this.settingTvTitle = settingTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSettingItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the FrameLayout root itself, which bind expects
    // as its argument.
    View root = inflater.inflate(R.layout.common_setting_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSettingItemSwitchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      // Order is setting_divider, setting_switch_compat, setting_tv_desc, setting_tv_title. If
      // only setting_tv_desc is absent, the first two succeed and the throw names setting_tv_desc.
      id = R.id.setting_divider;
      View settingDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingDivider == null) {
        break missingId;
      }

      id = R.id.setting_switch_compat;
      SwitchCompat settingSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchCompat == null) {
        break missingId;
      }

      id = R.id.setting_tv_desc;
      TextView settingTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingTvDesc == null) {
        break missingId;
      }

      id = R.id.setting_tv_title;
      SupportTextView settingTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTvTitle == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to layouts whose root is a FrameLayout;
      // any other root throws ClassCastException.
      return new CommonSettingItemSwitchBinding((FrameLayout) rootView, settingDivider,
          settingSwitchCompat, settingTvDesc, settingTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
