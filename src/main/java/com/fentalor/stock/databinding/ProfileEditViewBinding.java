/*
 * Binds the profile_edit_view tree, exposing its LinearLayout root, three ImageViews, one TextView
 * and two SupportTextViews as final fields. Both inflate overloads end in bind, which looks up the
 * six children in a fixed order. It calls the private constructor only when all of them exist, so
 * a returned instance never holds a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportTextView;

public final class ProfileEditViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final ImageView iconIv;

  /**
   * messageTv and titleTv are declared as SupportTextView, so their ids must hold views of that
   * class. A plain TextView there throws ClassCastException in bind instead of the missing-view
   * exception.
   */
  @NonNull
  public final SupportTextView messageTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final SupportTextView titleTv;

  private ProfileEditViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull ImageView copyIv, @NonNull ImageView iconIv, @NonNull SupportTextView messageTv,
      @NonNull TextView remarkTv, @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.copyIv = copyIv;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.remarkTv = remarkTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_edit_view, parent, false);
    // Attaching is done here rather than by the inflater; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditViewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      SupportTextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ProfileEditViewBinding((LinearLayout) rootView, arrowIv, copyIv, iconIv, messageTv,
          remarkTv, titleTv);
    }
    // Reached only via break. If remark_tv and title_tv are both absent, remark_tv is checked
    // first, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
