/*
 * Both inflate overloads inflate layout_us_quote_statement and pass the root to bind. bind finds
 * five child views in turn and builds the object only when all of them exist. A missing view ends
 * the search with a NullPointerException naming that view's resource.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;

/**
 * Holds typed references to the views of layout_us_quote_statement. The root is a NewShadowContainer,
 * so getRoot returns that type.
 */
public final class LayoutUsQuoteStatementBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final ConstraintLayout layoutTip;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvStatement;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private LayoutUsQuoteStatementBinding(@NonNull NewShadowContainer rootView,
      @NonNull FrameLayout layoutContent, @NonNull ConstraintLayout layoutTip,
      @NonNull TextView tvArrow, @NonNull TextView tvComplete, @NonNull TextView tvStatement) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutTip = layoutTip;
    this.tvArrow = tvArrow;
    this.tvComplete = tvComplete;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added with addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_us_quote_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be in parent, so a missing child throws while the root
    // stays attached.
    return bind(root);
  }

  @NonNull
  public static LayoutUsQuoteStatementBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Order matters only for the report. With both tv_arrow and tv_statement missing, id is left
    // at tv_arrow, and that name appears in the message.
    missingId: {
      id = R.id.layout_content;
      // The search covers descendants of rootView, not rootView itself, so these ids must sit on
      // children of the shadow container.
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      ConstraintLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // A root of any other class than NewShadowContainer fails this cast with a ClassCastException.
      return new LayoutUsQuoteStatementBinding((NewShadowContainer) rootView, layoutContent,
          layoutTip, tvArrow, tvComplete, tvStatement);
    }
    // Reached only by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
