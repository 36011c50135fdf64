/*
 * Binds the dialog_questionnaire_tip layout: a FrameLayout root with a divider, a message text
 * view and two action text views, tvBack and tvGo. inflate builds the tree and forwards it to
 * bind. bind resolves each child by id in a fixed order and returns an instance only when all four
 * were found.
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

public final class DialogQuestionnaireTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvMessage;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private DialogQuestionnaireTipBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextView tvBack, @NonNull TextView tvGo, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvBack = tvBack;
    this.tvGo = tvGo;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionnaireTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionnaireTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root; the parent, if any, only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.dialog_questionnaire_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionnaireTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogQuestionnaireTipBinding((FrameLayout) rootView, divider, tvBack, tvGo,
          tvMessage);
    }
    // Builds the message from the resource name of the id that failed. For example, the name ends
    // in id/tv_go when divider and tv_back were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
