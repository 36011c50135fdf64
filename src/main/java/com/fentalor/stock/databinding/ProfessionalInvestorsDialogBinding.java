/*
 * Binds the professional_investors_dialog tree, exposing its LinearLayout root, one ImageView and
 * two TextViews as final fields. Either inflate overload produces the tree and calls bind. Bind
 * checks close_iv, mContentTv and mTitleTv in that order and builds the instance only if all three
 * exist.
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

public final class ProfessionalInvestorsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * contentTv and titleTv are read from R.id.mContentTv and R.id.mTitleTv. The field names omit
   * the id prefix, so a search for the id text will not match these fields.
   */
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  private ProfessionalInvestorsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.professional_investors_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfessionalInvestorsDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.mContentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ProfessionalInvestorsDialogBinding((LinearLayout) rootView, closeIv, contentTv,
          titleTv);
    }
    // id still holds the failed lookup. With close_iv missing, the method breaks on the first
    // check and reports close_iv without looking at the other two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
