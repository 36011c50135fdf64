/*
 * Binds the two views of invication_code_dialog, a content text view and an AuthInputView, under a
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * resolves both ids and throws, naming the first one it cannot find.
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
import com.fentalor.stock.views.AuthInputView;

public final class InvicationCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  /**
   * Bound from the id mRecommendCodeEt, whose spelling differs from the field name.
   */
  @NonNull
  public final AuthInputView recommendCodeInput;

  private InvicationCodeDialogBinding(@NonNull LinearLayout root,
      @NonNull TextView contentText, @NonNull AuthInputView recommendCodeInput) {
    this.root = root;
    this.contentText = contentText;
    this.recommendCodeInput = recommendCodeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InvicationCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvicationCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only shapes layout params; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.invication_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvicationCodeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.mRecommendCodeEt;
      AuthInputView recommendCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (recommendCodeInput == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new InvicationCodeDialogBinding((LinearLayout) rootView, contentText,
          recommendCodeInput);
    }
    // For example, if content_tv is found but mRecommendCodeEt is not, id holds
    // R.id.mRecommendCodeEt here and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
