/*
 * Binds the views of the layout_deep_agree resource, which is inflated straight into a parent
 * supplied by the caller rather than under a root of its own. inflate adds the layout's content to
 * parent and then binds parent itself, so getRoot returns that container and each field is looked
 * up among its descendants. bind checks the six child ids in order and throws with the resource
 * name of the first one missing. Three of the fields are view classes from this app's own
 * packages: a DepthChartView, a FixItemLayout and a StateLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.deep.DepthChartView;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;
import com.fentalor.stock.views.state.StateLayout;

public final class LayoutDeepAgreeBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View btnDeepSet;

  @NonNull
  public final DepthChartView chartView;

  @NonNull
  public final FixItemLayout fixItemLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvDeepGear;

  @NonNull
  public final TextView tvDeepTitle;

  private LayoutDeepAgreeBinding(@NonNull View rootView, @NonNull View btnDeepSet,
      @NonNull DepthChartView chartView, @NonNull FixItemLayout fixItemLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView tvDeepGear,
      @NonNull TextView tvDeepTitle) {
    this.rootView = rootView;
    this.btnDeepSet = btnDeepSet;
    this.chartView = chartView;
    this.fixItemLayout = fixItemLayout;
    this.stateLayout = stateLayout;
    this.tvDeepGear = tvDeepGear;
    this.tvDeepTitle = tvDeepTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload because the layout has to be inflated into an existing
   * container.
   */
  @NonNull
  public static LayoutDeepAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. Its return value is ignored and
    // parent is bound instead.
    inflater.inflate(R.layout.layout_deep_agree, parent);
    // Because parent is bound, the lookups below search everything inside parent, including views
    // it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutDeepAgreeBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_deep_set;
      View btnDeepSet = ViewBindings.findChildViewById(rootView, id);
      if (btnDeepSet == null) {
        break missingId;
      }

      id = R.id.chart_view;
      DepthChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.fix_item_layout;
      FixItemLayout fixItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fixItemLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_deep_gear;
      TextView tvDeepGear = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepGear == null) {
        break missingId;
      }

      id = R.id.tv_deep_title;
      TextView tvDeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepTitle == null) {
        break missingId;
      }

      // rootView is passed on without a cast, so any View type is accepted as the root.
      return new LayoutDeepAgreeBinding(rootView, btnDeepSet, chartView, fixItemLayout, stateLayout,
          tvDeepGear, tvDeepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
