/*
 * Binds R.layout.activity_privacy_setting: a root LinearLayout with the TextView mConfirmTv, four
 * SwitchCompat toggles and a TitleBar. inflate loads the layout and delegates to bind. bind looks
 * up the six children in the order mConfirmTv, mEmailCb, mMailCb, mMessageCb, mPhoneCb, title_bar,
 * and calls the private constructor only when every one is present. The public fields are final,
 * so a binding always refers to the views found at bind time.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mConfirmTv;

  /**
   * The four switches share the SwitchCompat type, so two of them swapped in the layout would
   * still bind without error; only their ids tell them apart.
   */
  @NonNull
  public final SwitchCompat mEmailCb;

  @NonNull
  public final SwitchCompat mMailCb;

  @NonNull
  public final SwitchCompat mMessageCb;

  @NonNull
  public final SwitchCompat mPhoneCb;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mConfirmTv, @NonNull SwitchCompat mEmailCb, @NonNull SwitchCompat mMailCb,
      @NonNull SwitchCompat mMessageCb, @NonNull SwitchCompat mPhoneCb,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mConfirmTv = mConfirmTv;
    this.mEmailCb = mEmailCb;
    this.mMailCb = mMailCb;
    this.mMessageCb = mMessageCb;
    this.mPhoneCb = mPhoneCb;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These ids match the field names exactly, unlike the snake_case title_bar at the end of the
      // chain.
      id = R.id.mConfirmTv;
      TextView mConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (mConfirmTv == null) {
        break missingId;
      }

      id = R.id.mEmailCb;
      SwitchCompat mEmailCb = ViewBindings.findChildViewById(rootView, id);
      if (mEmailCb == null) {
        break missingId;
      }

      id = R.id.mMailCb;
      SwitchCompat mMailCb = ViewBindings.findChildViewById(rootView, id);
      if (mMailCb == null) {
        break missingId;
      }

      id = R.id.mMessageCb;
      SwitchCompat mMessageCb = ViewBindings.findChildViewById(rootView, id);
      if (mMessageCb == null) {
        break missingId;
      }

      id = R.id.mPhoneCb;
      SwitchCompat mPhoneCb = ViewBindings.findChildViewById(rootView, id);
      if (mPhoneCb == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPrivacySettingBinding((LinearLayout) rootView, mConfirmTv, mEmailCb,
          mMailCb, mMessageCb, mPhoneCb, titleBar);
    }
    // If, say, mMailCb and mPhoneCb are both missing, id still holds R.id.mMailCb because the
    // chain stopped there, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
