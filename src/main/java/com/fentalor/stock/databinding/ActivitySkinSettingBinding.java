/*
 * Gives typed access to the views of the skin setting layout under a ConstraintLayout root. These
 * are three icon and text pairs, follow-system, night and white, plus a title bar and a title
 * text. bind finds all eight views or throws, and both inflate overloads go through it.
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
import com.fentalor.stock.views.TitleBar;

/**
 * Fields are final and fixed at construction, so each pair's icon and text can be updated together
 * through one binding.
 */
public final class ActivitySkinSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView followSysSkinIcon;

  @NonNull
  public final TextView followSysSkinText;

  @NonNull
  public final ImageView nightSkinIcon;

  @NonNull
  public final TextView nightSkinText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView whiteSkinIcon;

  @NonNull
  public final TextView whiteSkinText;

  /**
   * ImageView and TextView parameters alternate in pairs. Swapping an icon with another icon, or a
   * text with another text, still compiles. bind passes them in this exact order.
   */
  private ActivitySkinSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView followSysSkinIcon, @NonNull TextView followSysSkinText,
      @NonNull ImageView nightSkinIcon, @NonNull TextView nightSkinText,
      @NonNull TitleBar titleBar, @NonNull TextView titleTv, @NonNull ImageView whiteSkinIcon,
      @NonNull TextView whiteSkinText) {
    this.rootView = rootView;
    this.followSysSkinIcon = followSysSkinIcon;
    this.followSysSkinText = followSysSkinText;
    this.nightSkinIcon = nightSkinIcon;
    this.nightSkinText = nightSkinText;
    this.titleBar = titleBar;
    this.titleTv = titleTv;
    this.whiteSkinIcon = whiteSkinIcon;
    this.whiteSkinText = whiteSkinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return to ConstraintLayout, so callers can use ConstraintLayout
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored for want of a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_skin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkinSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Each option's icon id (ending _iv) is checked before its text id (ending _tv). A layout
      // missing both parts of a pair reports the icon.
      id = R.id.follow_sys_skin_iv;
      ImageView followSysSkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (followSysSkinIcon == null) {
        break missingId;
      }

      id = R.id.follow_sys_skin_tv;
      TextView followSysSkinText = ViewBindings.findChildViewById(rootView, id);
      if (followSysSkinText == null) {
        break missingId;
      }

      id = R.id.night_skin_iv;
      ImageView nightSkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinIcon == null) {
        break missingId;
      }

      id = R.id.night_skin_tv;
      TextView nightSkinText = ViewBindings.findChildViewById(rootView, id);
      if (nightSkinText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_tv;
      // Unlike the settings bindings, titleTv is typed here as a plain TextView. Each binding's
      // field types follow its own layout.
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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

      // Reached only with all eight views found. The cast requires the root to be a
      // ConstraintLayout, unlike the LinearLayout roots of the other bindings.
      return new ActivitySkinSettingBinding((ConstraintLayout) rootView, followSysSkinIcon,
          followSysSkinText, nightSkinIcon, nightSkinText, titleBar, titleTv, whiteSkinIcon,
          whiteSkinText);
    }
    // id names the first lookup that failed in the order above. getResourceName throws if the id
    // is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
