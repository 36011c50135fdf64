/*
 * Binds the views of the fragment_deal_statics_exchange layout, whose root is a
 * SmartRefreshLayout, into final typed fields. inflate creates the tree and passes its root to
 * bind. bind finds each required child by id in a fixed order, then either builds the binding
 * through the private constructor or throws, naming the first id it could not find. The root also
 * serves as the refreshLayout field, so that field and getRoot return the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentDealStaticsExchangeBinding implements ViewBinding {
  /**
   * This is the same object as refreshLayout; it is kept private and exposed through getRoot.
   */
  private final SmartRefreshLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references;
   * it is not a visible view itself.
   */
  public final Group groupUpgrade;

  public final HVScrolllView hvsTitleScrollview;

  public final TextView nameTv;

  public final HVSRecyclerView recyclerView;

  public final HVScrollLayout recyclerViewTitle;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvUpdateTime;

  public final TextView tvUpgradeNow;

  public final TextView tvUsUpgrade;

  public final View viewShapeGuide;

  private FragmentDealStaticsExchangeBinding(@NonNull SmartRefreshLayout rootView, @NonNull Group groupUpgrade,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv, @NonNull HVSRecyclerView recyclerView,
      @NonNull HVScrollLayout recyclerViewTitle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvUpdateTime, @NonNull TextView tvUpgradeNow, @NonNull TextView tvUsUpgrade,
      @NonNull View viewShapeGuide) {
    this.rootView = rootView;
    this.groupUpgrade = groupUpgrade;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpgradeNow = tvUpgradeNow;
    this.tvUsUpgrade = tvUsUpgrade;
    this.viewShapeGuide = viewShapeGuide;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, with a manual addView below, makes the inflater return the inflated
    // root; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_deal_statics_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealStaticsExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any null lookup jumps past the end of this block with id still set to the id that failed, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.group_upgrade;
      Group groupUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (groupUpgrade == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the refresh layout. This cast runs
      // before the remaining lookups, so a root of another type throws ClassCastException even if
      // later views are also missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_now;
      TextView tvUpgradeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNow == null) {
        break missingId;
      }

      id = R.id.tv_us_upgrade;
      TextView tvUsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUsUpgrade == null) {
        break missingId;
      }

      id = R.id.view_shape_guide;
      View viewShapeGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewShapeGuide == null) {
        break missingId;
      }

      // Reached only when all nine child lookups succeed; the root is cast again to fill the
      // private root field, so both fields hold the same object.
      return new FragmentDealStaticsExchangeBinding((SmartRefreshLayout) rootView, groupUpgrade,
          hvsTitleScrollview, nameTv, recyclerView, recyclerViewTitle, refreshLayout, tvUpdateTime,
          tvUpgradeNow, tvUsUpgrade, viewShapeGuide);
    }
    // Converts the failed numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
