/*
 * Binds the detail bottom sheet layout, rooted at a NewShadowContainer, to its four required
 * children: a divider, a TabLayout, a ViewPager and an arrow TextView. inflate creates the tree,
 * optionally attaches it, and calls bind. bind looks each child up by id in a fixed order and
 * builds the binding only when all four are found. The first missing child ends the lookup and is
 * reported by resource name in a NullPointerException.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;

public final class LayoutStockDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private LayoutStockDetailBottomSheetBinding(@NonNull NewShadowContainer rootView,
      @NonNull View divider, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull TextView arrowText) {
    this.rootView = rootView;
    this.divider = divider;
    this.arrowText = arrowText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the NewShadowContainer itself, which the cast in bind relies
    // on; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Success returns from inside the block, so the code after it runs only after a break, with id
    // still naming the child that was not found.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when nothing below the root has the id; the result is cast
      // to the variable's type, so a child of the wrong class throws ClassCastException instead.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.stock_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.stock_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order (divider, tabs, pager, arrow), not the field
      // order.
      return new LayoutStockDetailBottomSheetBinding((NewShadowContainer) rootView, divider, tabLayout,
          viewPager, arrowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
