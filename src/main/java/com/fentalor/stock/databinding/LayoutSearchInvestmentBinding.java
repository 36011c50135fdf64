/*
 * Binds layout_search_investment, resolving a logo and two text views beneath its root and
 * returning them with the root in one object. bind checks the three IDs in order and throws
 * NullPointerException naming the first absent one; the root is cast only once all three are
 * found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;

/**
 * Binding for layout_search_investment. Its root must be a NewShadowContainer, the only non-framework
 * view type used here.
 */
public final class LayoutSearchInvestmentBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  /**
   * Public fields are final and set once in the private constructor, so they keep pointing at the
   * views of the tree passed to bind.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private LayoutSearchInvestmentBinding(@NonNull NewShadowContainer rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls parent.addView itself when attachToParent is true, so that
   * case requires a non-null parent.
   */
  @NonNull
  public static LayoutSearchInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchInvestmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is assigned before each search, so a break leaves it holding the ID that
    // was not found, e.g. R.id.tv_name when only that view is absent.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a NewShadowContainer fails here with ClassCastException, after all
      // lookups have passed.
      return new LayoutSearchInvestmentBinding((NewShadowContainer) rootView, ivLogo, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
