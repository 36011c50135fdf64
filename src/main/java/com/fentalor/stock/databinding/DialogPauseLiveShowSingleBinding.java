/*
 * Binds the dialog_pause_live_show_single layout: a LinearLayout root with four text views,
 * liveTitleTv, titleTv, tvCancel and tvConfirm. inflate produces the view tree and passes it to
 * bind. bind checks every id in turn and returns an instance only when all four exist, so callers
 * can use the fields without null checks.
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

public final class DialogPauseLiveShowSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the only caller and passes it views it has already verified as non-null.
   */
  private DialogPauseLiveShowSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveTitleTv, @NonNull TextView titleTv, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.liveTitleTv = liveTitleTv;
    this.titleTv = titleTv;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPauseLiveShowSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPauseLiveShowSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams while
    // keeping the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_pause_live_show_single, parent, false);
    if (attachToParent) {
      // A null parent here throws, so attachToParent true needs a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPauseLiveShowSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a null result breaks out with id still
      // naming that view.
      id = R.id.live_title_tv;
      TextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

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

      return new DialogPauseLiveShowSingleBinding((LinearLayout) rootView, liveTitleTv, titleTv,
          tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name. For example, the name ends in id/tv_cancel when
    // liveTitleTv and titleTv were found but tvCancel was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
