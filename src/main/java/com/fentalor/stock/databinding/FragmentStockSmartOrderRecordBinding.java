/*
 * Gives typed access to the views of the fragment_stock_smart_order_record layout: a LinearLayout
 * root holding a SmartRefreshLayout, a StateLayout, a RecyclerView, a LinearLayout, two
 * FrameLayouts and three skin-aware text views. Both inflate overloads end in bind, which resolves
 * all nine children by id and hands them to the private constructor. As a result, every public
 * field is set and non-null once a binding exists. A caller either inflates a new tree or binds an
 * existing one, then reads views through the fields and getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentStockSmartOrderRecordBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final FrameLayout stockLayout;

  @NonNull
  public final SkinCompatTextView tvDate;

  @NonNull
  public final SkinCompatTextView tvStatus;

  @NonNull
  public final SkinCompatTextView tvStock;

  /**
   * Private, so bind is the only way in, and it calls this only after every lookup has succeeded.
   */
  private FragmentStockSmartOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout layoutRefresh, @NonNull StateLayout layoutState,
      @NonNull RecyclerView rv, @NonNull LinearLayout selectLayout,
      @NonNull FrameLayout statusLayout, @NonNull FrameLayout stockLayout,
      @NonNull SkinCompatTextView tvDate, @NonNull SkinCompatTextView tvStatus,
      @NonNull SkinCompatTextView tvStock) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.layoutState = layoutState;
    this.rv = rv;
    this.selectLayout = selectLayout;
    this.statusLayout = statusLayout;
    this.stockLayout = stockLayout;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockSmartOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockSmartOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // what bind needs; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_stock_smart_order_record, parent, false);
    // The root is added by hand here, so parent has to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockSmartOrderRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.layout_refresh;
      SmartRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stock_layout;
      FrameLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      SkinCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      SkinCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      SkinCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStockSmartOrderRecordBinding((LinearLayout) rootView, layoutRefresh,
          layoutState, rv, selectLayout, statusLayout, stockLayout, tvDate, tvStatus, tvStock);
    }
    // Example: if tv_date is absent after the six earlier lookups succeed, id holds R.id.tv_date
    // and the message ends with a resource name of the form package:id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
