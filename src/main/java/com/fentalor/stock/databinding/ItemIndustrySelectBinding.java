/*
 * Binds the item_industry_select layout: an area-code text view and a state image inside a
 * ConstraintLayout root, which is also exposed as contentLayout. inflate builds the tree
 * unattached, adds it to a parent on request and calls bind. bind looks up the two children by id
 * and casts the root, failing with a NullPointerException for a missing child or a
 * ClassCastException for a wrong root type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemIndustrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCodeTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView stateIv;

  private ItemIndustrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView areaCodeTv, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView stateIv) {
    this.rootView = rootView;
    this.areaCodeTv = areaCodeTv;
    this.contentLayout = contentLayout;
    this.stateIv = stateIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndustrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment depends only on the flag checked
    // next.
    View root = inflater.inflate(R.layout.item_industry_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndustrySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // area_code_tv is searched first, so a layout missing both children reports area_code_tv.
      id = R.id.area_code_tv;
      TextView areaCodeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaCodeTv == null) {
        break missingId;
      }

      // contentLayout is not looked up; it is the root cast, and it sits between the two lookups,
      // so a root that is not a ConstraintLayout throws here only after area_code_tv was already
      // found. It is the same object that getRoot() returns.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is reassigned only now, so a missing state_iv is reported by its own name and not as
      // area_code_tv.
      id = R.id.state_iv;
      ImageView stateIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIv == null) {
        break missingId;
      }

      return new ItemIndustrySelectBinding((ConstraintLayout) rootView, areaCodeTv, contentLayout,
          stateIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
