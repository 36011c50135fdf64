/*
 * Binds the look_back_dialog_header layout to four TextViews whose ids match those in
 * LookBackDialogBinding, but without a container. inflate creates the ConstraintLayout root
 * detached, optionally adds it to a parent, and passes it to bind. bind resolves the views in
 * order and throws naming the first id it cannot find.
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

public final class LookBackDialogHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introTitleTv;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView lookBackTitleTv;

  @NonNull
  public final TextView moreTv;

  private LookBackDialogHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introTitleTv, @NonNull TextView introTv,
      @NonNull TextView lookBackTitleTv, @NonNull TextView moreTv) {
    this.rootView = rootView;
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
  public static LookBackDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the header itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookBackDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done separately so bind gets the
    // root, not the parent.
    View root = inflater.inflate(R.layout.look_back_dialog_header, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookBackDialogHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to it. If intro_title_tv, intro_tv and
    // look_back_title_tv are found but more_tv is not, the message names more_tv.
    missingId: {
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

      // Runs only after all four lookups succeed; the root cast requires a ConstraintLayout root.
      return new LookBackDialogHeaderBinding((ConstraintLayout) rootView, introTitleTv, introTv,
          lookBackTitleTv, moreTv);
    }
    // The numeric id is turned into its resource name so the message is readable; an id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
