/*
 * Binds the main bottom tab bar layout: a FrameLayout root holding one RadioGroup and six
 * RadioButtons, each exposed as a final field. Both inflate overloads inflate the layout and pass
 * the resulting root to bind. bind looks up the seven children by id and builds the instance only
 * when every one is found; otherwise it throws, naming the first missing id. The fields are
 * assigned once in the private constructor, so a binding always refers to exactly one inflated
 * tree.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutMainBottomBarTabBinding implements ViewBinding {
  /**
   * Kept private so callers reach the tree through getRoot and the public child fields; it is the
   * same view that bind received.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final RadioGroup bottomTabRadioGroup;

  @NonNull public final RadioButton radioFund;

  @NonNull public final RadioButton radioInfo;

  @NonNull public final RadioButton radioMarket;

  @NonNull public final RadioButton radioMine;

  @NonNull public final RadioButton radioOptional;

  @NonNull public final RadioButton radioTrade;

  private LayoutMainBottomBarTabBinding(
      @NonNull FrameLayout rootView,
      @NonNull RadioGroup bottomTabRadioGroup,
      @NonNull RadioButton radioFund,
      @NonNull RadioButton radioInfo,
      @NonNull RadioButton radioMarket,
      @NonNull RadioButton radioMine,
      @NonNull RadioButton radioOptional,
      @NonNull RadioButton radioTrade) {
    this.rootView = rootView;
    this.bottomTabRadioGroup = bottomTabRadioGroup;
    this.radioFund = radioFund;
    this.radioInfo = radioInfo;
    this.radioMarket = radioMarket;
    this.radioMine = radioMine;
    this.radioOptional = radioOptional;
    this.radioTrade = radioTrade;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attachToParent must
    // stay false because there is nothing to add it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, but attaching is
    // deferred. With attachToRoot true, inflate would return the parent instead of the layout
    // root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.layout_main_bottom_bar_tab, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBarTabBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup assigns id before searching. When a check breaks out of this block, id therefore
    // still names the view that was not found. The success path returns from inside the block and
    // never reaches the throw.
    missingId:
    {
      id = R.id.bottom_tab_radio_group;
      RadioGroup bottomTabRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabRadioGroup == null) {
        break missingId;
      }

      id = R.id.radio_fund;
      RadioButton radioFund = ViewBindings.findChildViewById(rootView, id);
      if (radioFund == null) {
        break missingId;
      }

      id = R.id.radio_info;
      RadioButton radioInfo = ViewBindings.findChildViewById(rootView, id);
      if (radioInfo == null) {
        break missingId;
      }

      id = R.id.radio_market;
      RadioButton radioMarket = ViewBindings.findChildViewById(rootView, id);
      if (radioMarket == null) {
        break missingId;
      }

      id = R.id.radio_mine;
      RadioButton radioMine = ViewBindings.findChildViewById(rootView, id);
      if (radioMine == null) {
        break missingId;
      }

      id = R.id.radio_optional;
      RadioButton radioOptional = ViewBindings.findChildViewById(rootView, id);
      if (radioOptional == null) {
        break missingId;
      }

      id = R.id.radio_trade;
      RadioButton radioTrade = ViewBindings.findChildViewById(rootView, id);
      if (radioTrade == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutMainBottomBarTabBinding((FrameLayout) rootView, bottomTabRadioGroup,
          radioFund, radioInfo, radioMarket, radioMine, radioOptional, radioTrade);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
