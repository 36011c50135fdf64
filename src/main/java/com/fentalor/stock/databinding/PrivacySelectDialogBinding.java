/*
 * Binds the privacy_select_dialog tree, exposing its LinearLayout root, one TextView and four
 * CheckBoxes as final fields. inflate builds the tree and passes it to bind, which resolves the
 * five children in a fixed order. It returns an instance only when every one exists; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class PrivacySelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * The four CheckBox fields drop the id prefix: emailCb, mailCb, messageCb and phoneCb are read
   * from R.id.mEmailCb, R.id.mMailCb, R.id.mMessageCb and R.id.mPhoneCb.
   */
  @NonNull
  public final CheckBox emailCb;

  @NonNull
  public final CheckBox mailCb;

  @NonNull
  public final CheckBox messageCb;

  @NonNull
  public final CheckBox phoneCb;

  private PrivacySelectDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull CheckBox emailCb, @NonNull CheckBox mailCb, @NonNull CheckBox messageCb,
      @NonNull CheckBox phoneCb) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.emailCb = emailCb;
    this.mailCb = mailCb;
    this.messageCb = messageCb;
    this.phoneCb = phoneCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; attaching with a null parent would
    // fail at addView with NullPointerException.
    View root = inflater.inflate(R.layout.privacy_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySelectDialogBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.mEmailCb;
      CheckBox emailCb = ViewBindings.findChildViewById(rootView, id);
      if (emailCb == null) {
        break missingId;
      }

      id = R.id.mMailCb;
      CheckBox mailCb = ViewBindings.findChildViewById(rootView, id);
      if (mailCb == null) {
        break missingId;
      }

      id = R.id.mMessageCb;
      CheckBox messageCb = ViewBindings.findChildViewById(rootView, id);
      if (messageCb == null) {
        break missingId;
      }

      id = R.id.mPhoneCb;
      CheckBox phoneCb = ViewBindings.findChildViewById(rootView, id);
      if (phoneCb == null) {
        break missingId;
      }

      return new PrivacySelectDialogBinding((LinearLayout) rootView, contentTv, emailCb, mailCb,
          messageCb, phoneCb);
    }
    // Only reached via break. For example, if content_tv exists but mEmailCb and mPhoneCb are
    // absent, id stops at mEmailCb and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
