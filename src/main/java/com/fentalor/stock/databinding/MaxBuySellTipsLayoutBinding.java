/*
 * Binds the max_buy_sell_tips_layout layout: a LinearLayout holding four numbered groups of title,
 * count and unit texts, plus a ConstraintLayout at layout_4 and an upgrade_margin_tv text. inflate
 * creates the tree unattached, attaches it on request, and hands it to bind. bind resolves all
 * fourteen children by id in a fixed order and returns a binding only if every lookup succeeds.
 * The first absent child stops the search and is reported by its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class MaxBuySellTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Count and title views are AutoSizeAppCompatTextView, while unit views and the margin text are
   * plain TextView. Each field type must match the view class in the layout, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AutoSizeAppCompatTextView countText1;

  @NonNull
  public final AutoSizeAppCompatTextView countText2;

  @NonNull
  public final AutoSizeAppCompatTextView countText3;

  @NonNull
  public final AutoSizeAppCompatTextView countText4;

  /**
   * The only bound child that is a container rather than a text view; a view of another class at
   * layout_4 fails the cast in bind.
   */
  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final AutoSizeAppCompatTextView titleText1;

  @NonNull
  public final AutoSizeAppCompatTextView titleText2;

  @NonNull
  public final AutoSizeAppCompatTextView titleText3;

  @NonNull
  public final AutoSizeAppCompatTextView titleText4;

  @NonNull
  public final TextView unitText1;

  @NonNull
  public final TextView unitText2;

  @NonNull
  public final TextView unitText3;

  @NonNull
  public final TextView unitText4;

  @NonNull
  public final TextView upgradeMarginText;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * is a non-null view found under rootView.
   */
  private MaxBuySellTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoSizeAppCompatTextView countText1,
      @NonNull AutoSizeAppCompatTextView countText2,
      @NonNull AutoSizeAppCompatTextView countText3,
      @NonNull AutoSizeAppCompatTextView countText4, @NonNull ConstraintLayout layout4,
      @NonNull AutoSizeAppCompatTextView titleText1,
      @NonNull AutoSizeAppCompatTextView titleText2,
      @NonNull AutoSizeAppCompatTextView titleText3,
      @NonNull AutoSizeAppCompatTextView titleText4, @NonNull TextView unitText1,
      @NonNull TextView unitText2, @NonNull TextView unitText3, @NonNull TextView unitText4,
      @NonNull TextView upgradeMarginText) {
    this.rootView = rootView;
    this.countText1 = countText1;
    this.countText2 = countText2;
    this.countText3 = countText3;
    this.countText4 = countText4;
    this.layout4 = layout4;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
    this.titleText4 = titleText4;
    this.unitText1 = unitText1;
    this.unitText2 = unitText2;
    this.unitText3 = unitText3;
    this.unitText4 = unitText4;
    this.upgradeMarginText = upgradeMarginText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.max_buy_sell_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxBuySellTipsLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this order: counts, then layout_4, titles, units, and finally
      // upgrade_margin_tv. Suppose count_tv_1 through count_tv_3 are found but count_tv_4 is
      // missing: id holds count_tv_4 at the break, the message names it, and the later ten ids are
      // never checked.
      id = R.id.count_tv_1;
      AutoSizeAppCompatTextView countText1 = ViewBindings.findChildViewById(rootView, id);
      if (countText1 == null) {
        break missingId;
      }

      id = R.id.count_tv_2;
      AutoSizeAppCompatTextView countText2 = ViewBindings.findChildViewById(rootView, id);
      if (countText2 == null) {
        break missingId;
      }

      id = R.id.count_tv_3;
      AutoSizeAppCompatTextView countText3 = ViewBindings.findChildViewById(rootView, id);
      if (countText3 == null) {
        break missingId;
      }

      id = R.id.count_tv_4;
      AutoSizeAppCompatTextView countText4 = ViewBindings.findChildViewById(rootView, id);
      if (countText4 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.title_tv_1;
      AutoSizeAppCompatTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.title_tv_2;
      AutoSizeAppCompatTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.id.title_tv_3;
      AutoSizeAppCompatTextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      id = R.id.title_tv_4;
      AutoSizeAppCompatTextView titleText4 = ViewBindings.findChildViewById(rootView, id);
      if (titleText4 == null) {
        break missingId;
      }

      id = R.id.unit_tv_1;
      TextView unitText1 = ViewBindings.findChildViewById(rootView, id);
      if (unitText1 == null) {
        break missingId;
      }

      id = R.id.unit_tv_2;
      TextView unitText2 = ViewBindings.findChildViewById(rootView, id);
      if (unitText2 == null) {
        break missingId;
      }

      id = R.id.unit_tv_3;
      TextView unitText3 = ViewBindings.findChildViewById(rootView, id);
      if (unitText3 == null) {
        break missingId;
      }

      id = R.id.unit_tv_4;
      TextView unitText4 = ViewBindings.findChildViewById(rootView, id);
      if (unitText4 == null) {
        break missingId;
      }

      id = R.id.upgrade_margin_tv;
      TextView upgradeMarginText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMarginText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new MaxBuySellTipsLayoutBinding((LinearLayout) rootView, countText1, countText2,
          countText3, countText4, layout4, titleText1, titleText2, titleText3, titleText4,
          unitText1, unitText2, unitText3, unitText4, upgradeMarginText);
    }
    // Turns the numeric id held at the break into its resource name so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
