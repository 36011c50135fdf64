/*
 * Binds the optional-stock list layout, whose root is a SmartRefreshLayout wrapping a guide view,
 * a menu, a notice bar, divider views, a text label and a RecyclerView. inflate inflates the
 * layout and hands the root to bind. bind looks up seven children by id, reuses the root itself
 * for refreshLayout, and builds the instance only when every lookup succeeds. The first missing id
 * aborts bind with an exception naming it, so all fields are non-null on any returned instance.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.PriveRaMenu;
import com.fentalor.stock.module.quote.optional.views.OptionQuoteGuideView;
import com.fentalor.stock.views.NotificationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentOptionalStockBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final OptionQuoteGuideView accountGuide;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final PriveRaMenu priveRaMenu;

  @NonNull
  public final NotificationBar optionNoticeBar;

  @NonNull
  public final View poweredDivider;

  @NonNull
  public final TextView poweredText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * lineBottom and poweredDivider are both plain Views, so swapping them in a call would compile
   * and silently bind the wrong view. Arguments must follow this parameter order, which differs
   * from the lookup order in bind: accountGuide is looked up last but passed first.
   */
  private FragmentOptionalStockBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull OptionQuoteGuideView accountGuide, @NonNull View lineBottom,
      @NonNull PriveRaMenu priveRaMenu, @NonNull NotificationBar optionNoticeBar,
      @NonNull View poweredDivider, @NonNull TextView poweredText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.accountGuide = accountGuide;
    this.lineBottom = lineBottom;
    this.priveRaMenu = priveRaMenu;
    this.optionNoticeBar = optionNoticeBar;
    this.poweredDivider = poweredDivider;
    this.poweredText = poweredText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_optional_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.opt_stock_menu;
      PriveRaMenu priveRaMenu = ViewBindings.findChildViewById(rootView, id);
      if (priveRaMenu == null) {
        break missingId;
      }

      id = R.id.option_notice_bar;
      NotificationBar optionNoticeBar = ViewBindings.findChildViewById(rootView, id);
      if (optionNoticeBar == null) {
        break missingId;
      }

      id = R.id.powered_divider;
      View poweredDivider = ViewBindings.findChildViewById(rootView, id);
      if (poweredDivider == null) {
        break missingId;
      }

      id = R.id.powered_tv;
      TextView poweredText = ViewBindings.findChildViewById(rootView, id);
      if (poweredText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, between the lookups. A root that is not a SmartRefreshLayout throws
      // ClassCastException before v_account_guide is checked, so a missing account guide would
      // then go unreported.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.v_account_guide;
      OptionQuoteGuideView accountGuide = ViewBindings.findChildViewById(rootView, id);
      if (accountGuide == null) {
        break missingId;
      }

      return new FragmentOptionalStockBinding((SmartRefreshLayout) rootView, accountGuide,
          lineBottom, priveRaMenu, optionNoticeBar, poweredDivider, poweredText, recyclerView,
          refreshLayout);
    }
    // Each break leaves id at the failed lookup; for example, a null recyclerView leaves id as
    // recycler_view. getResourceName turns that int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
