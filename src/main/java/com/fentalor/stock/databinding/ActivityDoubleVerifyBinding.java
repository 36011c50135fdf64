/*
 * Holds typed references to the views of the activity_double_verify layout, so callers can reach
 * them without their own id lookups. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind finds each required child by id in a fixed order. It either
 * returns a fully populated instance or throws an exception naming the first id it could not find.
 * The included download-token layout is wrapped in its own binding object rather than exposed as a
 * bare view, and all references are final and set once at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityDoubleVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Wraps the included layout found under id layoutDownloadToken; its inner views are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final LayoutDownloadTokenBinding layoutDownloadToken;

  @NonNull
  public final LinearLayout layoutOpenToken;

  /**
   * Bound from the id title_bar, so the field name and layout id differ; renaming either side
   * means editing the matching lookup in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvForgetTokenPwd;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOtherStyle;

  @NonNull
  public final TextView tvService;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null when it
   * returns.
   */
  private ActivityDoubleVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LayoutDownloadTokenBinding layoutDownloadToken,
      @NonNull LinearLayout layoutOpenToken, @NonNull TitleBar titleBar,
      @NonNull TextView tvForgetTokenPwd, @NonNull TextView tvLabel, @NonNull TextView tvOtherStyle,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.layoutDownloadToken = layoutDownloadToken;
    this.layoutOpenToken = layoutOpenToken;
    this.titleBar = titleBar;
    this.tvForgetTokenPwd = tvForgetTokenPwd;
    this.tvLabel = tvLabel;
    this.tvOtherStyle = tvOtherStyle;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoubleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters in the XML are not resolved against any
    // container, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoubleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching, so the parent still supplies layout
    // parameters while the add happens explicitly below; attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_double_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoubleVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and landing on the throw with
    // id still holding the failed id; if tvLabel is absent, for example, lookups stop there and
    // the later ids are never checked.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.layoutDownloadToken;
      View layoutDownloadToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadToken == null) {
        break missingId;
      }
      // Calls the nested binding's own bind, whose lookups run before the remaining ones here and
      // can fail on their own.
      LayoutDownloadTokenBinding binding_layoutDownloadToken = LayoutDownloadTokenBinding.bind(layoutDownloadToken);

      id = R.id.layoutOpenToken;
      LinearLayout layoutOpenToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenToken == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvForgetTokenPwd;
      TextView tvForgetTokenPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetTokenPwd == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvOtherStyle;
      TextView tvOtherStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherStyle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a ConstraintLayout, or a ClassCastException follows.
      return new ActivityDoubleVerifyBinding((ConstraintLayout) rootView, container, guidelineEnd,
          guidelineStart, binding_layoutDownloadToken, layoutOpenToken, titleBar, tvForgetTokenPwd,
          tvLabel, tvOtherStyle, tvService);
    }
    // getResourceName gives the package:type/entry form, for example the package followed by
    // :id/tvLabel, so the message names the id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
