/*
 * Binds the activity_stock_notice layout to seven views under a LinearLayout root: a title row
 * built from a RelativeLayout with a left icon, a LanguageTextView title and a drop-down text,
 * plus a refreshable RecyclerView and a StateLayout. The inflate methods inflate the layout and
 * pass the root to bind. bind checks the seven IDs in order and either returns a binding of final
 * references or throws, naming the first missing one. Unlike the other layouts here, this one has
 * no TitleBar, so its title row is exposed as separate views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brirotix.support.widget.LanguageTextView;

public final class ActivityStockNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bound from rl_title; it contains the title row as a whole, separate from the leftIcon,
   * dropDownText and titleText fields.
   */
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Bound from tv_drop_down; the field is a plain TextView.
   */
  @NonNull
  public final TextView dropDownText;

  /**
   * Bound from tv_title as a LanguageTextView, so the layout must declare that type or a subclass
   * of it for this field to be assigned correctly.
   */
  @NonNull
  public final LanguageTextView titleText;

  private ActivityStockNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftIcon,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout titleLayout, @NonNull StateLayout stateLayout,
      @NonNull TextView dropDownText, @NonNull LanguageTextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
    this.stateLayout = stateLayout;
    this.dropDownText = dropDownText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout parameters; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided by the flag below, not by the inflater; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_stock_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the block's single exit reports exactly one ID: the earliest
    // one that was not found. If iv_left and tv_title are both absent, only iv_left is named.
    missingId: {
      id = R.id.iv_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      TextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LanguageTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ActivityStockNoticeBinding((LinearLayout) rootView, leftIcon, recyclerView,
          refreshLayout, titleLayout, stateLayout, dropDownText, titleText);
    }
    // The ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
