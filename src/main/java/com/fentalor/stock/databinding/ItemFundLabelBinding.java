/*
 * Binds the R.layout.item_fund_label card: a ConstraintLayout root containing a YxFlowLayout, an
 * ImageView, a YXRatingBar and six TextViews. inflate builds the tree, and bind resolves the nine
 * children by id in a fixed order and passes them with the root to the constructor. The root is
 * stored both as rootView and as the public rootLayout. The first child that cannot be found ends
 * the lookups and is named in a NullPointerException, so the message never lists more than one
 * missing id.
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
import com.fentalor.stock.module.quote.optional.views.YXRatingBar;
import com.fentalor.stock.views.YxFlowLayout;

public final class ItemFundLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once at the start of bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final YxFlowLayout flowLayout;

  @NonNull
  public final ImageView ivPicked;

  /**
   * Filled from the view with id star, not an id matching the field name, so renaming that id in
   * the layout must be mirrored in bind.
   */
  @NonNull
  public final YXRatingBar ratingBar;

  @NonNull
  public final TextView tvDividendType;

  @NonNull
  public final TextView tvInitAmount;

  @NonNull
  public final TextView tvIsin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRisk;

  /**
   * Parameter order must match the call in bind, which passes the root, then rootLayout, then the
   * children in lookup order.
   */
  private ItemFundLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull YxFlowLayout flowLayout,
      @NonNull ImageView ivPicked, @NonNull YXRatingBar ratingBar,
      @NonNull TextView tvDividendType, @NonNull TextView tvInitAmount, @NonNull TextView tvIsin,
      @NonNull TextView tvName, @NonNull TextView tvRatingTitle, @NonNull TextView tvRisk) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.flowLayout = flowLayout;
    this.ivPicked = ivPicked;
    this.ratingBar = ratingBar;
    this.tvDividendType = tvDividendType;
    this.tvInitAmount = tvInitAmount;
    this.tvIsin = tvIsin;
    this.tvName = tvName;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRisk = tvRisk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below; the parent here only informs the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_fund_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting before the lookups means a non-ConstraintLayout root throws ClassCastException
      // before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.flow_layout;
      YxFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_picked;
      ImageView ivPicked = ViewBindings.findChildViewById(rootView, id);
      if (ivPicked == null) {
        break missingId;
      }

      // The rating bar is looked up under star, so if it is missing the message names star, not
      // ratingBar.
      id = R.id.star;
      YXRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_dividendType;
      TextView tvDividendType = ViewBindings.findChildViewById(rootView, id);
      if (tvDividendType == null) {
        break missingId;
      }

      id = R.id.tv_initAmount;
      TextView tvInitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInitAmount == null) {
        break missingId;
      }

      id = R.id.tv_isin;
      TextView tvIsin = ViewBindings.findChildViewById(rootView, id);
      if (tvIsin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rating_title;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      // This is the last of nine lookups. If only tv_risk is absent, the eight earlier views are
      // found and then dropped, and the message names tv_risk.
      id = R.id.tv_risk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      return new ItemFundLabelBinding((ConstraintLayout) rootView, rootLayout, flowLayout, ivPicked,
          ratingBar, tvDividendType, tvInitAmount, tvIsin, tvName, tvRatingTitle, tvRisk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
