/*
 * Binds layout_opt_account_guide, a ConstraintLayout root with a TextView btn_guide, an ImageView
 * iv_close and a MarqueeTextView tv_desc. inflate creates the tree and passes the root to bind.
 * bind resolves the three children in that order and builds the holder, or throws naming the first
 * missing id. Unlike several holders, it exposes no separate rootLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MarqueeTextView;

public final class LayoutOptAccountGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Any TextView, including subclasses, with id btn_guide satisfies the lookup.
   */
  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MarqueeTextView tvDesc;

  private LayoutOptAccountGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGuide, @NonNull ImageView ivClose, @NonNull MarqueeTextView tvDesc) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptAccountGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind; the parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_opt_account_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptAccountGuideBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MarqueeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type throws
      // ClassCastException here, not earlier.
      return new LayoutOptAccountGuideBinding((ConstraintLayout) rootView, btnGuide, ivClose,
          tvDesc);
    }
    // Example: with iv_close absent, btn_guide is found, the break leaves id as iv_close, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
