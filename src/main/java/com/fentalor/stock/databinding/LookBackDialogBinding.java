/*
 * Gives typed access to the look_back_dialog layout: a FrameLayout container and four TextViews
 * for titles, intro text and a more link. The inflate overloads inflate detached, optionally add
 * the root to a parent, then call bind. bind looks up all five children in a fixed order, and the
 * first missing one ends the lookup with an exception that names its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LookBackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the root by R.id.container, unlike the container in
   * LoginDeviceManagementItemBinding, which is the root itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView introTitleTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView lookBackTitleTv;

  @NonNull
  public final TextView moreTv;

  private LookBackDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView introTitleTv, @NonNull TextView introTv,
      @NonNull TextView lookBackTitleTv, @NonNull TextView moreTv) {
    this.rootView = rootView;
    this.container = container;
    this.introTitleTv = introTitleTv;
    this.introTv = introTv;
    this.lookBackTitleTv = lookBackTitleTv;
    this.moreTv = moreTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means bind always receives the ConstraintLayout root, even when
    // the caller asked to attach.
    View root = inflater.inflate(R.layout.look_back_dialog, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookBackDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported when several are absent. For example, if
    // both intro_tv and more_tv are missing, intro_tv is checked first, so id holds R.id.intro_tv
    // and that name appears in the message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.intro_title_tv;
      TextView introTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (introTitleTv == null) {
        break missingId;
      }

      id = R.id.intro_tv;
      TextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.look_back_title_tv;
      TextView lookBackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lookBackTitleTv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null; the root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LookBackDialogBinding((ConstraintLayout) rootView, container, introTitleTv,
          introTv, lookBackTitleTv, moreTv);
    }
    // getResourceName expands the integer id to its full resource name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
