/*
 * Binds the views of the activity_smart_monitor_setting layout to typed final fields. Both inflate
 * methods inflate the layout and pass its root to bind. bind looks up a notification-permission
 * container, a switch container and a TitleBar, then either builds the binding or throws an
 * exception that names the first ID it could not find. An instance holds only these view
 * references, so each binding belongs to the single tree it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivitySmartMonitorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mNotifyPermissionLayout;

  @NonNull
  public final LinearLayout mSwitchContainerLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivitySmartMonitorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mNotifyPermissionLayout,
      @NonNull LinearLayout mSwitchContainerLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mNotifyPermissionLayout = mNotifyPermissionLayout;
    this.mSwitchContainerLayout = mSwitchContainerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout parameters for the root, while
    // attaching stays under the caller's flag below; attaching in both places would try to give
    // the root two parents.
    View root = inflater.inflate(R.layout.activity_smart_monitor_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartMonitorSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id on
    // the first view that was not found; for example, if only mSwitchContainerLayout is absent, id
    // still holds R.id.mSwitchContainerLayout and the message names it.
    missingId: {
      id = R.id.mNotifyPermissionLayout;
      RelativeLayout mNotifyPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNotifyPermissionLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchContainerLayout;
      LinearLayout mSwitchContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchContainerLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // line throw ClassCastException.
      return new ActivitySmartMonitorSettingBinding((LinearLayout) rootView,
          mNotifyPermissionLayout, mSwitchContainerLayout, titleBar);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
