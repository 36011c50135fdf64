/*
 * Gives typed access to the fourteen required views of the initial settings layout. These are a
 * confirm button, four plain View dividers, two CommonNextItemView rows, a container with a
 * switch, and five text views. inflate always delegates to bind. bind checks each id in turn and
 * only then calls the private constructor, so a binding never holds a null view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.brirotix.support.app.widget.SupportTextView;

/**
 * Every field is final and assigned once from bind's lookups. The same id resolves to whatever
 * view the layout places under it.
 */
public final class ActivitySettingsInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * The dividers are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerView;

  /**
   * Filled from R.id.diviver1, spelled that way among the ids. Renaming this field leaves the
   * lookup unchanged.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final CommonNextItemView quoteSetting;

  /**
   * The smart sort container and smartSortSwitch are bound as two separate references, each
   * checked on its own in bind.
   */
  @NonNull
  public final LinearLayout smartSortLayout;

  @NonNull
  public final SwitchCompat smartSortSwitch;

  @NonNull
  public final CommonNextItemView themeSetting;

  @NonNull
  public final SupportTextView titleTv;

  @NonNull
  public final TextView colorTv;

  @NonNull
  public final TextView colorLabelTv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTipTv;

  /**
   * Four View and four TextView parameters sit in runs of the same type. Misordering them in a
   * call would compile and bind the wrong views. bind passes them in this exact order.
   */
  private ActivitySettingsInitBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull View divider2, @NonNull View divider3,
      @NonNull View dividerView, @NonNull View divider1, @NonNull CommonNextItemView quoteSetting,
      @NonNull LinearLayout smartSortLayout, @NonNull SwitchCompat smartSortSwitch,
      @NonNull CommonNextItemView themeSetting, @NonNull SupportTextView titleTv,
      @NonNull TextView colorTv, @NonNull TextView colorLabelTv, @NonNull TextView titleText,
      @NonNull TextView titleTipTv) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.dividerView = dividerView;
    this.divider1 = divider1;
    this.quoteSetting = quoteSetting;
    this.smartSortLayout = smartSortLayout;
    this.smartSortSwitch = smartSortSwitch;
    this.themeSetting = themeSetting;
    this.titleTv = titleTv;
    this.colorTv = colorTv;
    this.colorLabelTv = colorLabelTv;
    this.titleText = titleText;
    this.titleTipTv = titleTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsInitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The parent only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsInitBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Checks start at btn_confirm and end at tv_title_tip. The first id in this order with no
    // matching view is the one reported.
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider2;
      // The dividers are looked up as plain View, so any view class under these ids satisfies the
      // check.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.diviver1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.quote_setting;
      CommonNextItemView quoteSetting = ViewBindings.findChildViewById(rootView, id);
      if (quoteSetting == null) {
        break missingId;
      }

      id = R.id.smart_sort_layout;
      LinearLayout smartSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartSortLayout == null) {
        break missingId;
      }

      id = R.id.smart_sort_switch;
      SwitchCompat smartSortSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smartSortSwitch == null) {
        break missingId;
      }

      id = R.id.theme_setting;
      CommonNextItemView themeSetting = ViewBindings.findChildViewById(rootView, id);
      if (themeSetting == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView colorTv = ViewBindings.findChildViewById(rootView, id);
      if (colorTv == null) {
        break missingId;
      }

      id = R.id.tv_color_label;
      TextView colorLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (colorLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView titleTipTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTipTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast requires the layout's root to be
      // a LinearLayout.
      return new ActivitySettingsInitBinding((LinearLayout) rootView, confirmButton, divider2,
          divider3, dividerView, divider1, quoteSetting, smartSortLayout, smartSortSwitch,
          themeSetting, titleTv, colorTv, colorLabelTv, titleText, titleTipTv);
    }
    // id holds the failed lookup, for example R.id.diviver1 if the first three dividers were found
    // but it was not. getResourceName turns that id into a readable name and throws if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
