/*
 * Gives typed access to the four children of the bottom_client_dialog layout under a FrameLayout
 * root: two TextViews, a RecyclerView and a plain View. inflate builds the tree and delegates to
 * bind. bind looks up each child in order and returns an instance only when all are found;
 * otherwise it throws, naming the first missing id. Every field is final and set once by the
 * private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomClientDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private BottomClientDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView loginBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomClientDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the caller gets a detached root lacking container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomClientDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the result is the FrameLayout root; the parent only
    // contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.bottom_client_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomClientDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Order is login_btn, recycler_view, tvTitle, vDivider; the first absent id ends the block and
    // is the one reported.
    missingId: {
      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Lookups are limited to the children of this root, so the same recycler_view id appearing
      // in another layout does not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // The field is typed as plain View, so any view type with this id satisfies the lookup; only
      // its absence can fail.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new BottomClientDialogBinding((FrameLayout) rootView, loginBtn, recyclerView, tvTitle,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
