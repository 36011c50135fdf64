/*
 * Binds the level guide layout, a ConstraintLayout root that holds an HKMarketAccountGuideView.
 * The inflate overloads create the tree and pass it to bind. bind casts the root and looks up the
 * one child by id, throwing a NullPointerException with that id's name if the child is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.HKMarketAccountGuideView;

public final class LayoutLevelGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself rather than a looked-up child, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final HKMarketAccountGuideView monitorAccountGuide;

  private LayoutLevelGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull HKMarketAccountGuideView monitorAccountGuide) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.monitorAccountGuide = monitorAccountGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_level_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The root is cast before any id is looked up. A root that is not a ConstraintLayout
      // therefore fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.monitor_account_guide;
      HKMarketAccountGuideView monitorAccountGuide = ViewBindings.findChildViewById(rootView, id);
      if (monitorAccountGuide == null) {
        break missingId;
      }

      return new LayoutLevelGuideBinding((ConstraintLayout) rootView, constraintLayout,
          monitorAccountGuide);
    }
    // Only monitor_account_guide can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
