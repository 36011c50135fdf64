/*
 * Binds the theme_setting_dialog layout: a LinearLayout root with a divider and two icon/text
 * pairs, one pair prefixed night_skin and one prefixed white_skin. inflate creates the tree and
 * delegates to bind. bind finds all five children by id in a fixed order and either returns a
 * binding whose fields are non-null or throws a NullPointerException naming the first absent id.
 * Instances hold views from one tree only, and no state is shared between bindings.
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

public final class ThemeSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so whatever view carries divider_1 satisfies this field regardless
   * of its class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView nightSkinIcon;

  @NonNull
  public final TextView nightSkinText;

  @NonNull
  public final ImageView whiteSkinIcon;

  @NonNull
  public final TextView whiteSkinText;

  private ThemeSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull ImageView nightSkinIcon, @NonNull TextView nightSkinText,
      @NonNull ImageView whiteSkinIcon, @NonNull TextView whiteSkinText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.nightSkinIcon = nightSkinIcon;
    this.nightSkinText = nightSkinText;
    this.whiteSkinIcon = whiteSkinIcon;
    this.whiteSkinText = whiteSkinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToRoot is false, the inflater returns the dialog's own root and not parent; that
    // return value is what bind needs.
    View root = inflater.inflate(R.layout.theme_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeSettingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: divider_1, night_skin_iv, night_skin_tv, white_skin_iv, white_skin_tv. Each
    // step sets id first, so a break leaves id at the view that was not found.
    missingId: {
      id = R.id.divider_1;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.night_skin_iv;
      // The generic lookup casts to ImageView at this assignment; a non-ImageView with this id
      // throws ClassCastException instead of yielding null.
      ImageView nightSkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinIcon == null) {
        break missingId;
      }

      id = R.id.night_skin_tv;
      TextView nightSkinText = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinText == null) {
        break missingId;
      }

      id = R.id.white_skin_iv;
      ImageView whiteSkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinIcon == null) {
        break missingId;
      }

      id = R.id.white_skin_tv;
      TextView whiteSkinText = ViewBindings.findChildViewById(rootView, id);
      if (whiteSkinText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ThemeSettingDialogBinding((LinearLayout) rootView, dividerView, nightSkinIcon,
          nightSkinText, whiteSkinIcon, whiteSkinText);
    }
    // Reached only through a break; getResourceName converts the numeric id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
