/*
 * Gives typed access to the fragment_sg_rank_list layout. Plain children are held directly, while
 * two included sub-layouts are wrapped in their own binding types. An inflate overload creates the
 * tree and calls bind. bind looks up each child by id, turns included roots into nested bindings
 * through their own bind methods, and throws on the first absent id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentSgRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDlcsConditionBinding dlcsCondition;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinkRecyclerView recyclerView;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final LayoutSgRankTitleDlcsBinding scrollTitle;

  @NonNull
  public final View vLinePop;

  /**
   * The parameter order differs from the field order, so any added view must be threaded through
   * both this constructor and the call in bind.
   */
  private FragmentSgRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSwitch, @NonNull ItemDlcsConditionBinding dlcsCondition,
      @NonNull LayoutSgRankTitleDlcsBinding scrollTitle, @NonNull LinkRecyclerView recyclerView,
      @NonNull StateLayout stateView, @NonNull View vLinePop) {
    this.rootView = rootView;
    this.ivSwitch = ivSwitch;
    this.dlcsCondition = dlcsCondition;
    this.scrollTitle = scrollTitle;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.vLinePop = vLinePop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sg_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgRankListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Each break leaves id on the first view that was not found, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.layout_dlcs_condition;
      // The included layout is first found as a plain View. It is then handed to
      // ItemDlcsConditionBinding.bind, which resolves its own children and can throw for views
      // missing inside it.
      View layoutDlcsCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutDlcsCondition == null) {
        break missingId;
      }
      ItemDlcsConditionBinding dlcsCondition = ItemDlcsConditionBinding.bind(layoutDlcsCondition);

      id = R.id.layout_scroll_title;
      View layoutScrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutScrollTitle == null) {
        break missingId;
      }
      // As with the condition layout, the nested binding is built from the included root found by
      // layout_scroll_title.
      LayoutSgRankTitleDlcsBinding scrollTitle = LayoutSgRankTitleDlcsBinding.bind(layoutScrollTitle);

      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.v_line_pop;
      View vLinePop = ViewBindings.findChildViewById(rootView, id);
      if (vLinePop == null) {
        break missingId;
      }

      return new FragmentSgRankListBinding((ConstraintLayout) rootView, ivSwitch, dlcsCondition,
          scrollTitle, recyclerView, stateView, vLinePop);
    }
    // This maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
