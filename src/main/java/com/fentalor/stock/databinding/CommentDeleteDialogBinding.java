/*
 * Binds the comment action dialog layout, a FrameLayout root with cancel, delete, reply and report
 * TextViews and a divider View, each exposed as a final public field. Instances come from inflate,
 * which builds the view tree and delegates to bind, or from bind called directly on a tree created
 * elsewhere. bind resolves all five children before constructing the binding, so a returned
 * instance never has a null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CommentDeleteDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView reportTv;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private CommentDeleteDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView deleteTv, @NonNull View dividerView, @NonNull TextView replyTv,
      @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteTv = deleteTv;
    this.dividerView = dividerView;
    this.replyTv = replyTv;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens manually below so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.comment_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDeleteDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Each lookup must succeed in turn. The first null, say report_tv after the other four are
    // found, jumps to the throw with id still set to R.id.report_tv.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.reply_tv;
      TextView replyTv = ViewBindings.findChildViewById(rootView, id);
      if (replyTv == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      // Because of this FrameLayout cast, a root of any other type fails with ClassCastException
      // instead of NullPointerException.
      return new CommentDeleteDialogBinding((FrameLayout) rootView, cancelTv, deleteTv, dividerView,
          replyTv, reportTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
