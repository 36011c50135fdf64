/*
 * Holds the views of a grey trade risk dialog layout whose root is a LinearLayout: cancel and
 * confirm text views, a description text, a checkbox and a separate text view for its label.
 * inflate builds the layout unattached by default and hands its root to bind. bind looks up the
 * five children by id and throws, naming the first missing one. Callers get a binding only when
 * every field is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GreyTradeRiskDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView checkboxTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final CheckBox readTipCb;

  private GreyTradeRiskDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView checkboxTv, @NonNull TextView confirmBtn, @NonNull TextView descTv,
      @NonNull CheckBox readTipCb) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkboxTv = checkboxTv;
    this.confirmBtn = confirmBtn;
    this.descTv = descTv;
    this.readTipCb = readTipCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyTradeRiskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params and stays detached until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyTradeRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the layout's LinearLayout even when parent is given;
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.grey_trade_risk_dialog, parent, false);
    // Callers passing true must also pass a parent, or addView runs on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyTradeRiskDialogBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkbox_tv;
      TextView checkboxTv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTv == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.read_tip_cb;
      CheckBox readTipCb = ViewBindings.findChildViewById(rootView, id);
      if (readTipCb == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, the same type getRoot returns.
      return new GreyTradeRiskDialogBinding((LinearLayout) rootView, cancelBtn, checkboxTv,
          confirmBtn, descTv, readTipCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
