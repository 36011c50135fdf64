/*
 * Binds the snapshot share dialog: a RelativeLayout root with an ImageView for the snapshot and a
 * FrameLayout share area, both found by id in bind after inflate builds the tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogShareSnapshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final FrameLayout layoutShare;

  private DialogShareSnapshotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSnapshot, @NonNull FrameLayout layoutShare) {
    this.rootView = rootView;
    this.ivSnapshot = ivSnapshot;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSnapshotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first missing view with id still set to it; if iv_snapshot is
    // absent, layout_share is never searched and the message names iv_snapshot.
    missingId: {
      id = R.id.iv_snapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.layout_share;
      FrameLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogShareSnapshotBinding((RelativeLayout) rootView, ivSnapshot, layoutShare);
    }
    // Only reached through a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
