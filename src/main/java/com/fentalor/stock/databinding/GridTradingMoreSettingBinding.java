/*
 * Binds the grid_trading_more_setting layout, whose root is a LinearLayout, to nine required
 * children. They are a ConstraintLayout, a LinearLayout, two TextViews, two TradeInputView inputs,
 * a RadioGroup and two RadioButtons. The inflate overloads build the tree and pass its root to
 * bind. bind resolves each child by id and throws on the first one missing, which guarantees every
 * field of a returned binding is non-null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeInputView;

public final class GridTradingMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout gridMoreSettingContent;

  @NonNull
  public final TextView gridMoreSettingDropDownTv;

  @NonNull
  public final LinearLayout gridMoreSettingHeader;

  /**
   * This field is typed as the app's TradeInputView. The view found under max_position_et must
   * therefore be that class or a subclass, or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final TradeInputView maxPositionEt;

  @NonNull
  public final TradeInputView minPositionEt;

  /**
   * The two RadioButtons and their RadioGroup are each found by their own id rather than through
   * multiEntrustRg. Each button reference is therefore resolved independently of the group.
   */
  @NonNull
  public final RadioButton multiEntrustNoRb;

  @NonNull
  public final RadioGroup multiEntrustRg;

  @NonNull
  public final TextView multiEntrustTv;

  @NonNull
  public final RadioButton multiEntrustYesRb;

  /**
   * Called only from bind after all nine lookups have succeeded. It just stores the references.
   */
  private GridTradingMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout gridMoreSettingContent, @NonNull TextView gridMoreSettingDropDownTv,
      @NonNull LinearLayout gridMoreSettingHeader, @NonNull TradeInputView maxPositionEt,
      @NonNull TradeInputView minPositionEt, @NonNull RadioButton multiEntrustNoRb,
      @NonNull RadioGroup multiEntrustRg, @NonNull TextView multiEntrustTv,
      @NonNull RadioButton multiEntrustYesRb) {
    this.rootView = rootView;
    this.gridMoreSettingContent = gridMoreSettingContent;
    this.gridMoreSettingDropDownTv = gridMoreSettingDropDownTv;
    this.gridMoreSettingHeader = gridMoreSettingHeader;
    this.maxPositionEt = maxPositionEt;
    this.minPositionEt = minPositionEt;
    this.multiEntrustNoRb = multiEntrustNoRb;
    this.multiEntrustRg = multiEntrustRg;
    this.multiEntrustTv = multiEntrustTv;
    this.multiEntrustYesRb = multiEntrustYesRb;
  }

  /**
   * Returns the LinearLayout given to bind. When inflate was called without attaching, the caller
   * must add this view to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTradingMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTradingMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root is what reaches bind. A non-null parent
    // still shapes its layout params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_trading_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTradingMoreSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Lookups run in order of id name, and the first null breaks out with that id kept. For
    // example, with only multi_entrust_rg missing, six views are found before id stops at
    // R.id.multi_entrust_rg.
    missingId: {
      id = R.id.grid_more_setting_content;
      ConstraintLayout gridMoreSettingContent = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingContent == null) {
        break missingId;
      }

      id = R.id.grid_more_setting_drop_down_tv;
      TextView gridMoreSettingDropDownTv = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingDropDownTv == null) {
        break missingId;
      }

      id = R.id.grid_more_setting_header;
      LinearLayout gridMoreSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridMoreSettingHeader == null) {
        break missingId;
      }

      // Both position inputs are looked up with the TradeInputView type. A plain EditText under
      // either id would be rejected by a ClassCastException.
      id = R.id.max_position_et;
      TradeInputView maxPositionEt = ViewBindings.findChildViewById(rootView, id);
      if (maxPositionEt == null) {
        break missingId;
      }

      id = R.id.min_position_et;
      TradeInputView minPositionEt = ViewBindings.findChildViewById(rootView, id);
      if (minPositionEt == null) {
        break missingId;
      }

      id = R.id.multi_entrust_no_rb;
      RadioButton multiEntrustNoRb = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustNoRb == null) {
        break missingId;
      }

      id = R.id.multi_entrust_rg;
      RadioGroup multiEntrustRg = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustRg == null) {
        break missingId;
      }

      id = R.id.multi_entrust_tv;
      TextView multiEntrustTv = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustTv == null) {
        break missingId;
      }

      id = R.id.multi_entrust_yes_rb;
      RadioButton multiEntrustYesRb = ViewBindings.findChildViewById(rootView, id);
      if (multiEntrustYesRb == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed. A different root type throws
      // ClassCastException after all lookups have passed.
      return new GridTradingMoreSettingBinding((LinearLayout) rootView, gridMoreSettingContent,
          gridMoreSettingDropDownTv, gridMoreSettingHeader, maxPositionEt, minPositionEt,
          multiEntrustNoRb, multiEntrustRg, multiEntrustTv, multiEntrustYesRb);
    }
    // Builds the message from the resource name of the first missing id. An id unknown to
    // rootView's resources would make getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
