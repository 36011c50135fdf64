/*
 * Binds marquee_account_view, a ConstraintLayout holding a button and a text view. inflate creates
 * the tree, and bind finds both children by id and wraps them with the root. bind throws if either
 * child is missing, naming the first one not found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeAccountViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dealGuideBtn;

  @NonNull
  public final TextView dealGuideTv;

  /**
   * Private so bind is the only way to build one, after both children are confirmed present.
   */
  private MarqueeAccountViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dealGuideBtn, @NonNull TextView dealGuideTv) {
    this.rootView = rootView;
    this.dealGuideBtn = dealGuideBtn;
    this.dealGuideTv = dealGuideTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root and supply its layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only sets up matching LayoutParams; attaching is done separately and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.marquee_account_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeAccountViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // deal_guide_btn is checked first, so if both children are absent, the error names the button,
    // not the text view.
    missingId: {
      id = R.id.deal_guide_btn;
      Button dealGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideBtn == null) {
        break missingId;
      }

      id = R.id.deal_guide_tv;
      TextView dealGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (dealGuideTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new MarqueeAccountViewBinding((ConstraintLayout) rootView, dealGuideBtn, dealGuideTv);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
