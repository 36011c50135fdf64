/*
 * Wraps a LinearLayout-rooted list item whose single required child is a FinancialReportItemView.
 * inflate builds the tree from R.layout.item_finance_bull_bear_list, optionally adds it to a
 * parent, and passes it to bind. bind finds the child by id and returns an instance holding the
 * root and the child, or throws with the missing id's resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.FinancialReportItemView;

public final class ItemFinanceBullBearListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FinancialReportItemView financialReportItemView;

  private ItemFinanceBullBearListBinding(@NonNull LinearLayout rootView,
      @NonNull FinancialReportItemView financialReportItemView) {
    this.rootView = rootView;
    this.financialReportItemView = financialReportItemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceBullBearListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceBullBearListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout params from the
    // parent, while the explicit addView decides attachment.
    View root = inflater.inflate(R.layout.item_finance_bull_bear_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceBullBearListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With one lookup, the only id that can be reported is mFinancialReportItemView. The root is
    // cast to LinearLayout only after that child is found.
    missingId: {
      id = R.id.mFinancialReportItemView;
      FinancialReportItemView financialReportItemView = ViewBindings.findChildViewById(rootView, id);
      if (financialReportItemView == null) {
        break missingId;
      }

      return new ItemFinanceBullBearListBinding((LinearLayout) rootView, financialReportItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
