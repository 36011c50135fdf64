/*
 * Gives typed access to the bottom_picker_multistage views. Both inflate overloads inflate the
 * layout unattached, add it to the parent only on request, and pass the root to bind. bind looks
 * up the action button, the two wheels and the title in that order, and builds the holder only if
 * every one is present. The first absent view stops the lookup with a NullPointerException whose
 * message gives that view's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import antistatic.spinnerwheel.WheelVerticalView;

/**
 * Holds the views of bottom_picker_multistage: an action button, two WheelVerticalView wheels and a title
 * under a ConstraintLayout root.
 */
public final class BottomPickerMultistageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  /**
   * First wheel, bound to R.id.loop_view_1; loopView2 is the second, and the constructor keeps
   * them in that order.
   */
  @NonNull
  public final WheelVerticalView loopView1;

  @NonNull
  public final WheelVerticalView loopView2;

  @NonNull
  public final TextView titleView;

  private BottomPickerMultistageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull WheelVerticalView loopView1, @NonNull WheelVerticalView loopView2,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.loopView1 = loopView1;
    this.loopView2 = loopView2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerMultistageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerMultistageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent build the layout params for root, while
    // root itself is returned.
    View root = inflater.inflate(R.layout.bottom_picker_multistage, parent, false);
    if (attachToParent) {
      // parent must be non-null here despite @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerMultistageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.action_btn;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.loop_view_1;
      // The views at loop_view_1 and loop_view_2 must be WheelVerticalView instances, or the assignment
      // fails at runtime.
      WheelVerticalView loopView1 = ViewBindings.findChildViewById(rootView, id);
      if (loopView1 == null) {
        break missingId;
      }

      id = R.id.loop_view_2;
      WheelVerticalView loopView2 = ViewBindings.findChildViewById(rootView, id);
      if (loopView2 == null) {
        break missingId;
      }

      // title_tv is looked up last, so a missing title is reported only when the other three were
      // found.
      id = R.id.title_tv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast fails if the layout root is not a ConstraintLayout.
      return new BottomPickerMultistageBinding((ConstraintLayout) rootView, actionButton, loopView1,
          loopView2, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
