/*
 * Binds the inverse-feedback pop-up, whose root is a RelativeLayout holding a BubbleLayout, two
 * TextViews and a RecyclerView. inflate creates the view tree, detached or attached to a parent,
 * and passes it to bind, which finds each child once by ID and stores it in a final field. A
 * missing child aborts the bind with a NullPointerException naming that child's resource ID, so a
 * returned binding always has all four views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.bubble.BubbleLayout;

public final class LayoutPopInverseFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final TextView inverseCauseTv;

  @NonNull
  public final TextView inverseFeedbackTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private so that instances come only from bind, after every view has been checked as non-null.
   */
  private LayoutPopInverseFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull TextView inverseCauseTv,
      @NonNull TextView inverseFeedbackTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.inverseCauseTv = inverseCauseTv;
    this.inverseFeedbackTv = inverseFeedbackTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopInverseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and the optional add happens next, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pop_inverse_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopInverseFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all failures a single exit: id is set before each search, so it
    // names whichever view was not found, checked in the order bubble, cause text, feedback text,
    // list.
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.inverse_cause_tv;
      TextView inverseCauseTv = ViewBindings.findChildViewById(rootView, id);
      if (inverseCauseTv == null) {
        break missingId;
      }

      id = R.id.inverse_feedback_tv;
      TextView inverseFeedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (inverseFeedbackTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // children were found.
      return new LayoutPopInverseFeedbackBinding((RelativeLayout) rootView, bubbleLayout,
          inverseCauseTv, inverseFeedbackTv, recyclerView);
    }
    // Converts the numeric ID to its resource name so the exception text says which layout element
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
