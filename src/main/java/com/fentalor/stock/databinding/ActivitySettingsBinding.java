/*
 * Gives typed access to the fifteen required views of the settings layout: ten of the project's
 * CommonNextItemView type, one SwitchCompat, a title bar, a SupportTextView title and two
 * TextViews. The inflate overloads only inflate the layout and delegate to bind. bind looks up
 * every view under the root and calls the private constructor only when all of them exist. Callers
 * never receive a binding with a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.TitleBar;
import com.brirotix.support.app.widget.SupportTextView;

/**
 * Fields are final and set once in the private constructor. A binding stays tied to the views
 * present when bind ran.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonNextItemView clearCache;

  @NonNull
  public final CommonNextItemView debugInfo;

  @NonNull
  public final CommonNextItemView domainSwitch;

  @NonNull
  public final CommonNextItemView languageSwitch;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final CommonNextItemView messageSettings;

  @NonNull
  public final CommonNextItemView mineInfo;

  @NonNull
  public final CommonNextItemView notificationSettings;

  @NonNull
  public final CommonNextItemView quoteColor;

  @NonNull
  public final CommonNextItemView quoteSetting;

  @NonNull
  public final CommonNextItemView skinSetting;

  @NonNull
  public final SwitchCompat smartSortSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SupportTextView titleTv;

  /**
   * Filled from R.id.tvSwitchAccount, the only camelCase id this binding reads. Searching the
   * layout for a snake_case name will not find it.
   */
  @NonNull
  public final TextView switchAccountTv;

  /**
   * Ten parameters share the CommonNextItemView type. Swapping two of them in a call would still
   * compile and wire the wrong views. The call in bind passes them in exactly this order.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonNextItemView clearCache, @NonNull CommonNextItemView debugInfo,
      @NonNull CommonNextItemView domainSwitch, @NonNull CommonNextItemView languageSwitch,
      @NonNull TextView logoutTv, @NonNull CommonNextItemView messageSettings,
      @NonNull CommonNextItemView mineInfo, @NonNull CommonNextItemView notificationSettings,
      @NonNull CommonNextItemView quoteColor, @NonNull CommonNextItemView quoteSetting,
      @NonNull CommonNextItemView skinSetting, @NonNull SwitchCompat smartSortSwitch,
      @NonNull TitleBar titleBar, @NonNull SupportTextView titleTv,
      @NonNull TextView switchAccountTv) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.debugInfo = debugInfo;
    this.domainSwitch = domainSwitch;
    this.languageSwitch = languageSwitch;
    this.logoutTv = logoutTv;
    this.messageSettings = messageSettings;
    this.mineInfo = mineInfo;
    this.notificationSettings = notificationSettings;
    this.quoteColor = quoteColor;
    this.quoteSetting = quoteSetting;
    this.skinSetting = skinSetting;
    this.smartSortSwitch = smartSortSwitch;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.switchAccountTv = switchAccountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored because no container exists to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes the root's layout params. When
    // attachToParent is true, the root is added by hand below, and parent must not be null there.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run in the order of the ids from clear_cache to tvSwitchAccount. This order, not the
    // screen layout, decides which missing view the exception names.
    missingId: {
      id = R.id.clear_cache;
      CommonNextItemView clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.debug_info;
      CommonNextItemView debugInfo = ViewBindings.findChildViewById(rootView, id);
      if (debugInfo == null) {
        break missingId;
      }

      id = R.id.domain_switch;
      CommonNextItemView domainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (domainSwitch == null) {
        break missingId;
      }

      id = R.id.language_switch;
      CommonNextItemView languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }

      id = R.id.logout_tv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.message_settings;
      CommonNextItemView messageSettings = ViewBindings.findChildViewById(rootView, id);
      if (messageSettings == null) {
        break missingId;
      }

      id = R.id.mine_info;
      CommonNextItemView mineInfo = ViewBindings.findChildViewById(rootView, id);
      if (mineInfo == null) {
        break missingId;
      }

      id = R.id.notification_settings;
      CommonNextItemView notificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettings == null) {
        break missingId;
      }

      id = R.id.quote_color;
      CommonNextItemView quoteColor = ViewBindings.findChildViewById(rootView, id);
      if (quoteColor == null) {
        break missingId;
      }

      id = R.id.quote_setting;
      CommonNextItemView quoteSetting = ViewBindings.findChildViewById(rootView, id);
      if (quoteSetting == null) {
        break missingId;
      }

      id = R.id.skin_setting;
      CommonNextItemView skinSetting = ViewBindings.findChildViewById(rootView, id);
      if (skinSetting == null) {
        break missingId;
      }

      id = R.id.smart_sort_switch;
      // findChildViewById is generic, so the result is cast to SwitchCompat on assignment. A view
      // of another class under smart_sort_switch would throw a ClassCastException here rather than
      // fall through to the missing-view error.
      SwitchCompat smartSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSortSwitch == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvSwitchAccount;
      TextView switchAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast then requires the
      // layout's root to be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, clearCache, debugInfo,
          domainSwitch, languageSwitch, logoutTv, messageSettings, mineInfo, notificationSettings,
          quoteColor, quoteSetting, skinSetting, smartSortSwitch, titleBar, titleTv, switchAccountTv
          );
    }
    // id still holds the id whose lookup failed. If debug_info and logout_tv were both absent,
    // debug_info would be named because it is checked earlier. getResourceName itself throws if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
