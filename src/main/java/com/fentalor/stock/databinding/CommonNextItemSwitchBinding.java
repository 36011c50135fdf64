/*
 * Binds the toggle row layout: a LinearLayout root with a divider, an icon ImageView, a
 * SwitchCompat and a title SupportTextView. inflate builds the tree from
 * R.layout.common_next_item_switch and forwards its root to bind. bind wraps the root and the four
 * looked-up children in a holder whose fields cannot be reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class CommonNextItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final SupportTextView titleTv;

  /**
   * bind passes the same object as both rootView and container.
   */
  private CommonNextItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View dividerView, @NonNull ImageView iconIv,
      @NonNull SwitchCompat switchCompat, @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.dividerView = dividerView;
    this.iconIv = iconIv;
    this.switchCompat = switchCompat;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNextItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNextItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here, unless attachToParent asks for the addView below.
    View root = inflater.inflate(R.layout.common_next_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNextItemSwitchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      // The root doubles as container, so no id lookup can fail for it. It is cast before any
      // child lookup, so a root that is not a LinearLayout fails with ClassCastException even when
      // all children exist.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // If the view under switch_compat is not a SwitchCompat, this assignment throws
      // ClassCastException rather than the missing-id NullPointerException.
      id = R.id.switch_compat;
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CommonNextItemSwitchBinding((LinearLayout) rootView, container, dividerView,
          iconIv, switchCompat, titleTv);
    }
    // With divider_view present but icon_iv absent, id is R.id.icon_iv here and the message ends
    // with id/icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
