/*
 * Binds the login_device_history_item layout to its date title and padding frame for direct
 * access. Both inflate overloads inflate detached and then call bind, which looks up the two
 * children in order and throws naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LoginDeviceHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final FrameLayout paddingLayer;

  private LoginDeviceHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateTitle, @NonNull FrameLayout paddingLayer) {
    this.rootView = rootView;
    this.dateTitle = dateTitle;
    this.paddingLayer = paddingLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own LinearLayout, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.login_device_history_item, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. If date_title is found but padding_layer is
    // not, the message names padding_layer.
    missingId: {
      id = R.id.date_title;
      TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.padding_layer;
      FrameLayout paddingLayer = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayer == null) {
        break missingId;
      }

      return new LoginDeviceHistoryItemBinding((LinearLayout) rootView, dateTitle, paddingLayer);
    }
    // getResourceName turns the integer id into its full resource name and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
