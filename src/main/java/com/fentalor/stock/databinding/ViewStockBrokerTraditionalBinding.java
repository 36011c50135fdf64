/*
 * Binds the four views of the view_stock_broker_traditional layout to final fields: a
 * FixItemLayout from the app's views package, a Space, a label TextView and a plain background
 * View. inflate adds the layout to a caller's parent and binds that parent, so getRoot returns the
 * parent. bind fails with a NullPointerException naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.fixItemLayout.FixItemLayout;

public final class ViewStockBrokerTraditionalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Uses the same broker_view id that ViewStockBrokerBmpBinding binds as a RecyclerView. The type
   * here must match the view this layout really holds, or the assignment's cast fails with
   * ClassCastException.
   */
  @NonNull
  public final FixItemLayout brokerView;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView tvBrokerLabel;

  @NonNull
  public final View viewBrokerBg;

  private ViewStockBrokerTraditionalBinding(@NonNull View rootView,
      @NonNull FixItemLayout brokerView, @NonNull Space space1, @NonNull TextView tvBrokerLabel,
      @NonNull View viewBrokerBg) {
    this.rootView = rootView;
    this.brokerView = brokerView;
    this.space1 = space1;
    this.tvBrokerLabel = tvBrokerLabel;
    this.viewBrokerBg = viewBrokerBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerTraditionalBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still on the missing child, which the exception
    // then names. Children found earlier are discarded.
    missingId: {
      id = R.id.broker_view;
      FixItemLayout brokerView = ViewBindings.findChildViewById(rootView, id);
      if (brokerView == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tv_broker_label;
      TextView tvBrokerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerLabel == null) {
        break missingId;
      }

      id = R.id.view_broker_bg;
      View viewBrokerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBrokerBg == null) {
        break missingId;
      }

      return new ViewStockBrokerTraditionalBinding(rootView, brokerView, space1, tvBrokerLabel,
          viewBrokerBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStockBrokerTraditionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, which @NonNull alone does not do.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent before bind searches parent's children.
    inflater.inflate(R.layout.view_stock_broker_traditional, parent);
    return bind(parent);
  }
}
