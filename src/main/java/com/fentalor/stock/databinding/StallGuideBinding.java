/*
 * Binds the views of the stall_guide layout, an image and two text views under a ConstraintLayout
 * root, to final fields. Both inflate methods end in bind, and callers with an already inflated
 * root can call bind directly. bind looks up each required child by id and throws as soon as one
 * is absent, so a built binding never holds a missing view.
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

public final class StallGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final TextView getTextView;

  @NonNull
  public final TextView guideText;

  private StallGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gifImage,
      @NonNull TextView getTextView, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.gifImage = gifImage;
    this.getTextView = getTextView;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout params; attaching is done below
    // by addView, which throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.stall_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallGuideBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.iv_gif;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView getTextView = ViewBindings.findChildViewById(rootView, id);
      if (getTextView == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      return new StallGuideBinding((ConstraintLayout) rootView, gifImage, getTextView, guideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
