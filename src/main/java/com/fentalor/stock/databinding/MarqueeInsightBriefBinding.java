/*
 * Binds marquee_insight_brief, a ConstraintLayout with two text views. inflate creates the tree
 * from the layout resource, and bind looks up both children by id and stores them with the root. A
 * missing child stops binding with an exception naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class MarqueeInsightBriefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView insightDesc;

  @NonNull
  public final TextView insightName;

  /**
   * Only bind calls this, so both text views are known to be non-null.
   */
  private MarqueeInsightBriefBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView insightDesc, @NonNull TextView insightName) {
    this.rootView = rootView;
    this.insightDesc = insightDesc;
    this.insightName = insightName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeInsightBriefBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment: the root has no LayoutParams until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only decides the LayoutParams type; adding to it is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.marquee_insight_brief, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeInsightBriefBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // insight_desc is checked before insight_name, so when both are missing, the message names
    // insight_desc.
    missingId: {
      id = R.id.insight_desc;
      TextView insightDesc = ViewBindings.findChildViewById(rootView, id);
      if (insightDesc == null) {
        break missingId;
      }

      id = R.id.insight_name;
      TextView insightName = ViewBindings.findChildViewById(rootView, id);
      if (insightName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new MarqueeInsightBriefBinding((ConstraintLayout) rootView, insightDesc, insightName);
    }
    // Looks up the readable resource name of the missing id for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
