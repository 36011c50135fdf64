/*
 * Binds the function entrance layout, whose LinearLayout root contains two LinearLayout children,
 * v_warrant and v_warrant_score, exposed as vWarrant and vWarrantScore. inflate builds the tree
 * from R.layout.layout_function_entrence and defers to bind, which either returns both children or
 * throws.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutFunctionEntrenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vWarrant;

  @NonNull
  public final LinearLayout vWarrantScore;

  private LayoutFunctionEntrenceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vWarrant, @NonNull LinearLayout vWarrantScore) {
    this.rootView = rootView;
    this.vWarrant = vWarrant;
    this.vWarrantScore = vWarrantScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent-derived
    // layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_function_entrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionEntrenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_warrant;
      LinearLayout vWarrant = ViewBindings.findChildViewById(rootView, id);
      if (vWarrant == null) {
        break missingId;
      }

      id = R.id.v_warrant_score;
      LinearLayout vWarrantScore = ViewBindings.findChildViewById(rootView, id);
      if (vWarrantScore == null) {
        break missingId;
      }

      return new LayoutFunctionEntrenceBinding((LinearLayout) rootView, vWarrant, vWarrantScore);
    }
    // Reached only through a break, when id holds whichever of the two ids was missing. The id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
