/*
 * Maps the activity_k_compare_search layout, whose root is a ConstraintLayout, onto nineteen typed
 * child views, including two RecyclerViews, an EditText, a MultiKlineView, a StateLayout and a
 * ConstraintLayout Group. Both inflate overloads inflate the layout and hand its root to bind, and
 * bind can also be called on a view inflated elsewhere. bind walks the ids in a fixed order,
 * keeping the current id in a local. It either builds the binding with every reference present or
 * throws a NullPointerException naming the first absent id. The binding keeps no other state, so
 * each instance reflects only the view tree it was given.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.MultiKlineView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;

public final class ActivityKCompareSearchBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and getRoot returns that type. noPermissionLayout is a
   * separate ConstraintLayout found by id below the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  /**
   * divider1 and divider2 are held as plain View, so their lookups accept any view type carrying
   * those ids.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Group is a ConstraintLayout helper that is itself a View, so it is looked up and stored like
   * the other children.
   */
  @NonNull
  public final Group groupSelectedTitle;

  @NonNull
  public final ImageView ivToLand;

  @NonNull
  public final TitleBar kCompareTitleBar;

  @NonNull
  public final MultiKlineView multiKlineView;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  @NonNull
  public final RecyclerView rvStockSearch;

  @NonNull
  public final RecyclerView rvStockSelected;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView stockSelectedTitle;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private and called only from bind, with twenty arguments in field order. Five TextViews, three
   * ImageViews, two RecyclerViews and two Views share types, so a reordering here would compile
   * yet attach the wrong view to a field.
   */
  private ActivityKCompareSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgIv, @NonNull TextView btnTv, @NonNull View divider1,
      @NonNull View divider2, @NonNull Group groupSelectedTitle, @NonNull ImageView ivToLand,
      @NonNull TitleBar kCompareTitleBar, @NonNull MultiKlineView multiKlineView,
      @NonNull ConstraintLayout noPermissionLayout, @NonNull RecyclerView rvStockSearch,
      @NonNull RecyclerView rvStockSelected, @NonNull ImageView searchClearIv,
      @NonNull EditText searchKeyEt, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchResultTitle, @NonNull StateLayout stateLayout,
      @NonNull TextView stockSelectedTitle, @NonNull TextView tipsTv, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupSelectedTitle = groupSelectedTitle;
    this.ivToLand = ivToLand;
    this.kCompareTitleBar = kCompareTitleBar;
    this.multiKlineView = multiKlineView;
    this.noPermissionLayout = noPermissionLayout;
    this.rvStockSearch = rvStockSearch;
    this.rvStockSelected = rvStockSelected;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
    this.searchLayout = searchLayout;
    this.searchResultTitle = searchResultTitle;
    this.stateLayout = stateLayout;
    this.stockSelectedTitle = stockSelectedTitle;
    this.tipsTv = tipsTv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the ConstraintLayout root has no parent to
   * derive layout params from.
   */
  @NonNull
  public static ActivityKCompareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKCompareSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that attaching is decided only by attachToParent. Calling
    // with attachToParent true and a null parent throws when addView is reached, before bind runs.
    View root = inflater.inflate(R.layout.activity_k_compare_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKCompareSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the first id tried. If bg_iv is missing, the later eighteen ids are never looked
      // up, and the error names bg_iv even if others are also absent.
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.group_selected_title;
      // The result is assigned to Group, which casts it. A view of another type under
      // group_selected_title fails with ClassCastException instead of the missing-view exception.
      Group groupSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSelectedTitle == null) {
        break missingId;
      }

      id = R.id.iv_to_land;
      ImageView ivToLand = ViewBindings.findChildViewById(rootView, id);
      if (ivToLand == null) {
        break missingId;
      }

      id = R.id.k_compare_title_bar;
      TitleBar kCompareTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (kCompareTitleBar == null) {
        break missingId;
      }

      id = R.id.multi_kline_view;
      MultiKlineView multiKlineView = ViewBindings.findChildViewById(rootView, id);
      if (multiKlineView == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.rv_stock_search;
      RecyclerView rvStockSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSearch == null) {
        break missingId;
      }

      id = R.id.rv_stock_selected;
      RecyclerView rvStockSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvStockSelected == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_result_title;
      TextView searchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchResultTitle == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stock_selected_title;
      TextView stockSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (stockSelectedTitle == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Only reached after all nineteen lookups returned non-null. The cast needs the root passed
      // in to be a ConstraintLayout.
      return new ActivityKCompareSearchBinding((ConstraintLayout) rootView, bgIv, btnTv, divider1,
          divider2, groupSelectedTitle, ivToLand, kCompareTitleBar, multiKlineView,
          noPermissionLayout, rvStockSearch, rvStockSelected, searchClearIv, searchKeyEt,
          searchLayout, searchResultTitle, stateLayout, stockSelectedTitle, tipsTv, tvEmpty);
    }
    // Runs only after a break, with id holding the failing lookup. For a missing tv_empty, the
    // message ends in id/tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
