/*
 * Binds a ConstraintLayout-rooted layout to eleven typed child views: two plain dividers, six
 * TextViews, and three CommonNextItemView rows. inflate builds the tree from its layout resource,
 * optionally adds it to the parent, and passes the root to bind. bind searches for the children
 * one by one and either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find. A missing view therefore fails as soon as the layout is
 * bound, not later when a field is first used.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;

public final class TraderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final TextView firstNameTitle;

  @NonNull
  public final TextView firstNameTv;

  @NonNull
  public final TextView lastNameTv;

  @NonNull
  public final TextView traderCardNum;

  @NonNull
  public final TextView traderCardNumTitle;

  @NonNull
  public final CommonNextItemView traderEmail;

  @NonNull
  public final TextView traderName;

  @NonNull
  public final CommonNextItemView traderPhoneNum;

  @NonNull
  public final CommonNextItemView traderStatus;

  /**
   * Private, so every instance comes from bind, which has confirmed each of the eleven children is
   * non-null before calling it.
   */
  private TraderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull View dividerView2, @NonNull TextView firstNameTitle, @NonNull TextView firstNameTv,
      @NonNull TextView lastNameTv, @NonNull TextView traderCardNum,
      @NonNull TextView traderCardNumTitle, @NonNull CommonNextItemView traderEmail,
      @NonNull TextView traderName, @NonNull CommonNextItemView traderPhoneNum,
      @NonNull CommonNextItemView traderStatus) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.dividerView2 = dividerView2;
    this.firstNameTitle = firstNameTitle;
    this.firstNameTv = firstNameTv;
    this.lastNameTv = lastNameTv;
    this.traderCardNum = traderCardNum;
    this.traderCardNumTitle = traderCardNumTitle;
    this.traderEmail = traderEmail;
    this.traderName = traderName;
    this.traderPhoneNum = traderPhoneNum;
    this.traderStatus = traderStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters without attaching; attaching is done below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.trader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraderItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The eleven lookups run in alphabetical order of id name, and the first null breaks out, so
    // with both first_name_tv and trader_email absent only first_name_tv is reported.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      View dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.first_name_title;
      TextView firstNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTitle == null) {
        break missingId;
      }

      id = R.id.first_name_tv;
      TextView firstNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTv == null) {
        break missingId;
      }

      id = R.id.last_name_tv;
      TextView lastNameTv = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTv == null) {
        break missingId;
      }

      id = R.id.trader_card_num;
      TextView traderCardNum = ViewBindings.findChildViewById(rootView, id);
      if (traderCardNum == null) {
        break missingId;
      }

      id = R.id.trader_card_num_title;
      TextView traderCardNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (traderCardNumTitle == null) {
        break missingId;
      }

      id = R.id.trader_email;
      CommonNextItemView traderEmail = ViewBindings.findChildViewById(rootView, id);
      if (traderEmail == null) {
        break missingId;
      }

      id = R.id.trader_name;
      TextView traderName = ViewBindings.findChildViewById(rootView, id);
      if (traderName == null) {
        break missingId;
      }

      id = R.id.trader_phone_num;
      CommonNextItemView traderPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (traderPhoneNum == null) {
        break missingId;
      }

      id = R.id.trader_status;
      CommonNextItemView traderStatus = ViewBindings.findChildViewById(rootView, id);
      if (traderStatus == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root cast comes last, so a root that
      // is not a ConstraintLayout, with every child present, fails with ClassCastException
      // instead.
      return new TraderItemBinding((ConstraintLayout) rootView, dividerView, dividerView2,
          firstNameTitle, firstNameTv, lastNameTv, traderCardNum, traderCardNumTitle, traderEmail,
          traderName, traderPhoneNum, traderStatus);
    }
    // id still holds the failed lookup's value, because no assignment runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
