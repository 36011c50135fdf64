/*
 * Holds typed references to a layout whose root is a FrameLayout containing a clickable
 * FrameLayout and a CommonNextItemSwitchView. The inflate overloads build the tree from
 * R.layout.item_feature_setting_test and hand it to bind. bind looks up both children by id and
 * returns a populated instance, or throws a NullPointerException naming the first id it could not
 * find. Callers place the tree through getRoot and reach the children through the public fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemSwitchView;

public final class ItemFeatureSettingTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout featureClick;

  @NonNull
  public final CommonNextItemSwitchView featureSwitch;

  private ItemFeatureSettingTestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout featureClick, @NonNull CommonNextItemSwitchView featureSwitch) {
    this.rootView = rootView;
    this.featureClick = featureClick;
    this.featureSwitch = featureSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureSettingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below. A call with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feature_setting_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureSettingTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup. For example, if
    // feature_click is found but feature_switch is not, id holds R.id.feature_switch and the throw
    // below names it.
    missingId: {
      id = R.id.feature_click;
      FrameLayout featureClick = ViewBindings.findChildViewById(rootView, id);
      if (featureClick == null) {
        break missingId;
      }

      id = R.id.feature_switch;
      CommonNextItemSwitchView featureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (featureSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the supplied view is not a FrameLayout, even
      // after both children were found.
      return new ItemFeatureSettingTestBinding((FrameLayout) rootView, featureClick, featureSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
