/*
 * Binds the four views of the view_stock_broker layout to final fields: an arrow image, two linear
 * layouts and a grade text view. inflate fills a caller's parent with the layout and binds that
 * parent, so the parent is the root. bind alone can also wrap an existing view holding these ids.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockBrokerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBroker;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final LinearLayout viewGrade;

  private ViewStockBrokerBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llBroker, @NonNull TextView tvGrade, @NonNull LinearLayout viewGrade) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llBroker = llBroker;
    this.tvGrade = tvGrade;
    this.viewGrade = viewGrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockBrokerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent child breaks out with id left on that
    // child. For example, a missing tv_grade stops the search before view_grade and is the name
    // reported.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_broker;
      LinearLayout llBroker = ViewBindings.findChildViewById(rootView, id);
      if (llBroker == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.view_grade;
      LinearLayout viewGrade = ViewBindings.findChildViewById(rootView, id);
      if (viewGrade == null) {
        break missingId;
      }

      return new ViewStockBrokerBinding(rootView, ivArrow, llBroker, tvGrade, viewGrade);
    }
    // Reached only after a break; the name is resolved through rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewStockBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, since the @NonNull annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind searches parent's children for the four ids.
    inflater.inflate(R.layout.view_stock_broker, parent);
    return bind(parent);
  }
}
