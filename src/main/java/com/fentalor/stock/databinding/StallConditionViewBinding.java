/*
 * Binds stall_condition_view, a LinearLayout holding an action image and a RadioGroup with two
 * RadioButtons. It also holds two matching sets of fields with suffixes 1 and 2, each set made of
 * a LinearLayout, two TextViews and an EditText. The inflate overloads feed the inflated root to
 * bind, which resolves all twelve children in a fixed order and throws on the first one missing.
 * This binding has no container field, so the root is reached only through getRoot().
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StallConditionViewBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot() returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIv;

  @NonNull
  public final TextView compareDropDown1;

  @NonNull
  public final TextView compareDropDown2;

  @NonNull
  public final RadioButton conditionAndRb;

  @NonNull
  public final RadioButton conditionOrRb;

  /**
   * A RadioGroup keeps at most one of its child RadioButtons checked. getCheckedRadioButtonId()
   * returns the checked button's id, or -1 when none is checked.
   */
  @NonNull
  public final RadioGroup conditionRg;

  @NonNull
  public final TextView stallConditionDropDown1;

  @NonNull
  public final TextView stallConditionDropDown2;

  @NonNull
  public final EditText stallConditionEdit1;

  @NonNull
  public final EditText stallConditionEdit2;

  @NonNull
  public final LinearLayout stallConditionLayout1;

  @NonNull
  public final LinearLayout stallConditionLayout2;

  /**
   * Eight arguments come in same-typed pairs for the 1 and 2 sets, so an argument swapped between
   * sets still compiles. Keep this order aligned with the call in bind.
   */
  private StallConditionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIv,
      @NonNull TextView compareDropDown1, @NonNull TextView compareDropDown2,
      @NonNull RadioButton conditionAndRb, @NonNull RadioButton conditionOrRb,
      @NonNull RadioGroup conditionRg, @NonNull TextView stallConditionDropDown1,
      @NonNull TextView stallConditionDropDown2, @NonNull EditText stallConditionEdit1,
      @NonNull EditText stallConditionEdit2, @NonNull LinearLayout stallConditionLayout1,
      @NonNull LinearLayout stallConditionLayout2) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.compareDropDown1 = compareDropDown1;
    this.compareDropDown2 = compareDropDown2;
    this.conditionAndRb = conditionAndRb;
    this.conditionOrRb = conditionOrRb;
    this.conditionRg = conditionRg;
    this.stallConditionDropDown1 = stallConditionDropDown1;
    this.stallConditionDropDown2 = stallConditionDropDown2;
    this.stallConditionEdit1 = stallConditionEdit1;
    this.stallConditionEdit2 = stallConditionEdit2;
    this.stallConditionLayout1 = stallConditionLayout1;
    this.stallConditionLayout2 = stallConditionLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StallConditionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StallConditionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches the root
    // afterwards when attachToParent is true, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.stall_condition_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StallConditionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Twelve lookups follow. Each assigns id before searching, so on a missing view the break
      // leaves id pointing at it, and the views already found are discarded.
      id = R.id.action_iv;
      ImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.compare_drop_down1;
      TextView compareDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (compareDropDown1 == null) {
        break missingId;
      }

      id = R.id.compare_drop_down2;
      TextView compareDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (compareDropDown2 == null) {
        break missingId;
      }

      id = R.id.condition_and_rb;
      RadioButton conditionAndRb = ViewBindings.findChildViewById(rootView, id);
      if (conditionAndRb == null) {
        break missingId;
      }

      id = R.id.condition_or_rb;
      RadioButton conditionOrRb = ViewBindings.findChildViewById(rootView, id);
      if (conditionOrRb == null) {
        break missingId;
      }

      id = R.id.condition_rg;
      RadioGroup conditionRg = ViewBindings.findChildViewById(rootView, id);
      if (conditionRg == null) {
        break missingId;
      }

      id = R.id.stall_condition_drop_down1;
      TextView stallConditionDropDown1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionDropDown1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_drop_down2;
      TextView stallConditionDropDown2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionDropDown2 == null) {
        break missingId;
      }

      id = R.id.stall_condition_edit1;
      EditText stallConditionEdit1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionEdit1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_edit2;
      EditText stallConditionEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionEdit2 == null) {
        break missingId;
      }

      id = R.id.stall_condition_layout1;
      LinearLayout stallConditionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionLayout1 == null) {
        break missingId;
      }

      id = R.id.stall_condition_layout2;
      LinearLayout stallConditionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (stallConditionLayout2 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every child is found. A wrong root type
      // therefore shows up as ClassCastException rather than as a missing-view error.
      return new StallConditionViewBinding((LinearLayout) rootView, actionIv, compareDropDown1,
          compareDropDown2, conditionAndRb, conditionOrRb, conditionRg, stallConditionDropDown1,
          stallConditionDropDown2, stallConditionEdit1, stallConditionEdit2, stallConditionLayout1,
          stallConditionLayout2);
    }
    // For example, if action_iv through condition_rg are found but stall_condition_drop_down1 is
    // not, the message names stall_condition_drop_down1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
