/*
 * Wraps the rating dialog layout: the inflate overloads build its view tree and pass it to bind,
 * which finds five required children by id and keeps them, with the LinearLayout root, in final
 * fields. Callers read the public fields to reach the views and use getRoot for the top-level
 * view.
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

public final class DialogRatingBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ratingTop;

  @NonNull
  public final TextView tvRatingClose;

  @NonNull
  public final TextView tvRatingConfirm;

  @NonNull
  public final TextView tvRatingFeedback;

  @NonNull
  public final TextView tvRatingTitle;

  /**
   * Only bind calls this, once every lookup has returned a view, so no field is ever null.
   */
  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ratingTop,
      @NonNull TextView tvRatingClose, @NonNull TextView tvRatingConfirm,
      @NonNull TextView tvRatingFeedback, @NonNull TextView tvRatingTitle) {
    this.rootView = rootView;
    this.ratingTop = ratingTop;
    this.tvRatingClose = tvRatingClose;
    this.tvRatingConfirm = tvRatingConfirm;
    this.tvRatingFeedback = tvRatingFeedback;
    this.tvRatingTitle = tvRatingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params but leaves
    // attaching to the step below; with attachToParent true, parent must not be null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first view not found: if
    // rating_top exists but tv_rating_close does not, id stays R.id.tv_rating_close and the
    // message names it.
    missingId: {
      id = R.id.rating_top;
      ImageView ratingTop = ViewBindings.findChildViewById(rootView, id);
      if (ratingTop == null) {
        break missingId;
      }

      id = R.id.tv_rating_close;
      TextView tvRatingClose = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingClose == null) {
        break missingId;
      }

      id = R.id.tv_rating_confirm;
      TextView tvRatingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rating_feedback;
      TextView tvRatingFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingFeedback == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogRatingBinding((LinearLayout) rootView, ratingTop, tvRatingClose,
          tvRatingConfirm, tvRatingFeedback, tvRatingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
