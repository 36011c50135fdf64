/*
 * Binds the layout_pop_order_stock layout to typed fields: a check box, a container, a cancel text
 * view, a clear icon and a search text field. Both inflate overloads funnel into bind, which
 * checks the five children in order and constructs the object only if all of them exist, so every
 * public field is non-null afterwards.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopOrderStockBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxAll;

  @NonNull
  public final LinearLayout containLayout;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  /**
   * Only bind calls this, after each argument has been null-checked.
   */
  private LayoutPopOrderStockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxAll,
      @NonNull LinearLayout containLayout, @NonNull TextView searchCancelTv,
      @NonNull ImageView searchClearIv, @NonNull EditText searchKeyEt) {
    this.rootView = rootView;
    this.checkboxAll = checkboxAll;
    this.containLayout = containLayout;
    this.searchCancelTv = searchCancelTv;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopOrderStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching it, then attaches the view manually when asked.
   * attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static LayoutPopOrderStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pop_order_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets the first null lookup jump to the error path with id still set to the
   * id that failed. For example, if checkbox_all is found but contain_layout is not, the exception
   * names contain_layout and the three later ids are never looked up.
   */
  @NonNull
  public static LayoutPopOrderStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox_all;
      CheckBox checkboxAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAll == null) {
        break missingId;
      }

      id = R.id.contain_layout;
      LinearLayout containLayout = ViewBindings.findChildViewById(rootView, id);
      if (containLayout == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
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

      // This cast runs only after all five children were found.
      return new LayoutPopOrderStockBinding((LinearLayout) rootView, checkboxAll, containLayout,
          searchCancelTv, searchClearIv, searchKeyEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
