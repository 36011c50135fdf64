/*
 * Binds the guess buttons layout, a LinearLayout root with two FrameLayouts and two TextViews for
 * the fall and rise picks. The field names differ from the ids the views come from, so the
 * constructor maps each view to its field. inflate builds the tree from
 * R.layout.layout_guess_buttons and calls bind, which throws if any of the four ids is absent.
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

public final class LayoutGuessButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from fl_pick_fall. In the same way, pickRiseLayout comes from fl_pick_rise, pickFallText
   * from tv_pick_fall and pickRiseText from tv_pick_rise.
   */
  @NonNull
  public final FrameLayout pickFallLayout;

  @NonNull
  public final FrameLayout pickRiseLayout;

  @NonNull
  public final TextView pickFallText;

  @NonNull
  public final TextView pickRiseText;

  /**
   * The parameters keep the id-based names and are stored under the renamed fields, so the
   * argument order here decides which field gets which view.
   */
  private LayoutGuessButtonsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPickFall,
      @NonNull FrameLayout flPickRise, @NonNull TextView tvPickFall, @NonNull TextView tvPickRise) {
    this.rootView = rootView;
    this.pickFallLayout = flPickFall;
    this.pickRiseLayout = flPickRise;
    this.pickFallText = tvPickFall;
    this.pickRiseText = tvPickRise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuessButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuessButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guess_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuessButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both FrameLayouts are checked before either TextView, so a missing frame is reported even
      // when a text view is also absent.
      id = R.id.fl_pick_fall;
      FrameLayout flPickFall = ViewBindings.findChildViewById(rootView, id);
      if (flPickFall == null) {
        break missingId;
      }

      id = R.id.fl_pick_rise;
      FrameLayout flPickRise = ViewBindings.findChildViewById(rootView, id);
      if (flPickRise == null) {
        break missingId;
      }

      id = R.id.tv_pick_fall;
      TextView tvPickFall = ViewBindings.findChildViewById(rootView, id);
      if (tvPickFall == null) {
        break missingId;
      }

      id = R.id.tv_pick_rise;
      TextView tvPickRise = ViewBindings.findChildViewById(rootView, id);
      if (tvPickRise == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new LayoutGuessButtonsBinding((LinearLayout) rootView, flPickFall, flPickRise,
          tvPickFall, tvPickRise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
