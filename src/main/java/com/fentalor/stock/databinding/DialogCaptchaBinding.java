/*
 * Binds the dialog_captcha layout, whose FrameLayout root holds a single WebView that bind
 * requires and exposes as tcaptchaWebview.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogCaptchaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView tcaptchaWebview;

  private DialogCaptchaBinding(@NonNull FrameLayout rootView,
      @NonNull WebView tcaptchaWebview) {
    this.rootView = rootView;
    this.tcaptchaWebview = tcaptchaWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply; the root is added afterwards
    // only when requested.
    View root = inflater.inflate(R.layout.dialog_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has one exit. A missing tcaptchaWebview id skips
    // construction and falls through to the exception.
    missingId: {
      id = R.id.tcaptchaWebview;
      WebView tcaptchaWebview = ViewBindings.findChildViewById(rootView, id);
      if (tcaptchaWebview == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, matching the field and getRoot's return type.
      return new DialogCaptchaBinding((FrameLayout) rootView, tcaptchaWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
