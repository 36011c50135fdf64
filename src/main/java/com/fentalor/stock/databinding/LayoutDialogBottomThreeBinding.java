/*
 * Binds layout_dialog_bottom_three: a LinearLayout root holding cancel, confirm and neutral text
 * views. inflate creates the tree, adds it to parent if asked, and calls bind. bind resolves the
 * three ids in the order cancel, confirm, neutral, and reports the first one missing by its
 * resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutDialogBottomThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNeutral;

  private LayoutDialogBottomThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvNeutral) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvNeutral = tvNeutral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is neither given layout parameters from a container nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the new LinearLayout, which is what bind must
    // receive; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomThreeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    // Example: if tv_cancel and tv_confirm are present but tv_neutral is not, id ends as
    // R.id.tv_neutral and the exception message names that resource.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_neutral;
      TextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      // Constructed only after all three lookups are non-null; the root must itself be a
      // LinearLayout or the cast throws.
      return new LayoutDialogBottomThreeBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvNeutral);
    }
    // This line runs only when the block was left through a break, so id always holds the id of
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
