/*
 * Binds market_title_view to typed fields. inflate creates the tree and bind resolves six children
 * by id: three auto-sizing text views, an image, a plain text view and a ConstraintLayout Group.
 * The root is also exposed as rootLayout. bind fills that field from the same view it casts for
 * the private root, so rootLayout and getRoot return one object. If any child is missing, bind
 * throws an exception that names its id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class MarketTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoSizeAppCompatTextView dividendYield;

  @NonNull
  public final ImageView ivMore;

  /**
   * Alias of the root view, with no lookup of its own; bind sets it from the same cast as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A ConstraintLayout Group has no children of its own; visibility or elevation set on it is
   * applied to the views it references in the layout.
   */
  @NonNull
  public final Group monthTitle;

  @NonNull
  public final AutoSizeAppCompatTextView titleName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoSizeAppCompatTextView weekLimit;

  /**
   * Private so only bind, after all lookups pass, can create an instance.
   */
  private MarketTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSizeAppCompatTextView dividendYield, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout rootLayout, @NonNull Group monthTitle,
      @NonNull AutoSizeAppCompatTextView titleName, @NonNull TextView tvTitle,
      @NonNull AutoSizeAppCompatTextView weekLimit) {
    this.rootView = rootView;
    this.dividendYield = dividendYield;
    this.ivMore = ivMore;
    this.rootLayout = rootLayout;
    this.monthTitle = monthTitle;
    this.titleName = titleName;
    this.tvTitle = tvTitle;
    this.weekLimit = weekLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root has no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.market_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out to report its id.
    int id;
    // Worked case: if week_limit is missing, every earlier lookup succeeds, id is R.id.week_limit
    // at the break, and that name ends up in the message.
    missingId: {
      id = R.id.dividend_yield;
      AutoSizeAppCompatTextView dividendYield = ViewBindings.findChildViewById(rootView, id);
      if (dividendYield == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // No lookup happens here; id still holds R.id.iv_more, but no break can occur before id is
      // reassigned, so the error report stays accurate.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.month_title;
      Group monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.title_name;
      AutoSizeAppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.week_limit;
      AutoSizeAppCompatTextView weekLimit = ViewBindings.findChildViewById(rootView, id);
      if (weekLimit == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts require the layout's root
      // to be a ConstraintLayout.
      return new MarketTitleViewBinding((ConstraintLayout) rootView, dividendYield, ivMore,
          rootLayout, monthTitle, titleName, tvTitle, weekLimit);
    }
    // Converts the id that failed into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
