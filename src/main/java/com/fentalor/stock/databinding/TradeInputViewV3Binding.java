/*
 * Gives typed access to the views of the trade_input_view_v3 layout: seven children found by id,
 * plus the root exposed again as rootContainer. The inflate overloads produce the tree and call
 * bind, which checks each id in turn. It creates the binding through the private constructor only
 * when none is missing. Unlike the other input bindings it holds no text views, and it adds
 * settingIcon, found under iv_setting.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TradeEditText;

public final class TradeInputViewV3Binding implements ViewBinding {
  /**
   * Same object as rootContainer; returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TradeEditText editText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView subIcon;

  @NonNull
  public final LinearLayout tradeAddLayout;

  @NonNull
  public final LinearLayout tradeSubLayout;

  /**
   * Called solely from bind, after all seven lookups succeed.
   */
  private TradeInputViewV3Binding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull TradeEditText editText, @NonNull ImageView settingIcon,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout rootContainer,
      @NonNull ImageView subIcon, @NonNull LinearLayout tradeAddLayout,
      @NonNull LinearLayout tradeSubLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.editText = editText;
    this.settingIcon = settingIcon;
    this.inputLayout = inputLayout;
    this.rootContainer = rootContainer;
    this.subIcon = subIcon;
    this.tradeAddLayout = tradeAddLayout;
    this.tradeSubLayout = tradeSubLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeInputViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and then added with addView when attachToParent is true, which
   * needs a non-null parent; the parent still supplies layout params for the root.
   */
  @NonNull
  public static TradeInputViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trade_input_view_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds any tree from trade_input_view_v3 whose root is a LinearLayout; another root type raises
   * ClassCastException at the casts.
   */
  @NonNull
  public static TradeInputViewV3Binding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block with the id of the missing view.
    int id;
    // Example: with iv_setting absent, add_layout and edit are found, id becomes R.id.iv_setting,
    // the break exits here, and layout_input and the ids after it are skipped.
    missingId: {
      id = R.id.add_layout;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.edit;
      TradeEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.sub_layout;
      ImageView subIcon = ViewBindings.findChildViewById(rootView, id);
      if (subIcon == null) {
        break missingId;
      }

      id = R.id.trade_add_layout;
      LinearLayout tradeAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeAddLayout == null) {
        break missingId;
      }

      id = R.id.trade_sub_layout;
      LinearLayout tradeSubLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeSubLayout == null) {
        break missingId;
      }

      return new TradeInputViewV3Binding((LinearLayout) rootView, addIcon, editText, settingIcon,
          inputLayout, rootContainer, subIcon, tradeAddLayout, tradeSubLayout);
    }
    // The resource name in package:id/entry form tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
