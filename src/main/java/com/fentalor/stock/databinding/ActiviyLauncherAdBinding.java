/*
 * Binds the activiy_launcher_ad layout, a ConstraintLayout root with an image view and a skip text
 * view, to typed fields. inflate creates the layout and defers to bind. bind finds both children
 * and only then calls the private constructor, so a caller gets either both views set or an
 * exception.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActiviyLauncherAdBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView skipButton;

  private ActiviyLauncherAdBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView, @NonNull AppCompatTextView skipButton) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActiviyLauncherAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiviyLauncherAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the returned view the layout root while its layout params
    // are still built for parent. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activiy_launcher_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiviyLauncherAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first absent view: if imageView is missing, skipButton is never searched
    // for and the error names imageView.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActiviyLauncherAdBinding((ConstraintLayout) rootView, imageView, skipButton);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, for example one
    // ending in id/skipButton, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
