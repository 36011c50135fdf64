/*
 * Gives typed access to the fragment_sg_warrant layout. The root LinearLayout holds a list, a
 * state layout, a divider view and two included sub-layouts, each wrapped in its own binding. An
 * inflate overload builds the tree and calls bind, which resolves the children in order, builds
 * the nested bindings, and throws naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentSgWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemWarrantConditionBinding warrantCondition;

  @NonNull
  public final LinkRecyclerView recyclerView;

  @NonNull
  public final LayoutSgWarrantTitleBinding recyclerViewTitle;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final View vLinePop;

  private FragmentSgWarrantBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWarrantConditionBinding warrantCondition, @NonNull LinkRecyclerView recyclerView,
      @NonNull LayoutSgWarrantTitleBinding recyclerViewTitle, @NonNull StateLayout stateView,
      @NonNull View vLinePop) {
    this.rootView = rootView;
    this.warrantCondition = warrantCondition;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.stateView = stateView;
    this.vLinePop = vLinePop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSgWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSgWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView attaches it when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sg_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSgWarrantBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // A failed lookup breaks out with id set to that view's id, so later lookups are skipped.
    missingId: {
      id = R.id.layout_warrant_title;
      View layoutWarrantTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarrantTitle == null) {
        break missingId;
      }
      // The view found under layout_warrant_title is bound as an ItemWarrantConditionBinding and
      // stored in warrantCondition. That nested bind resolves the included layout's own children.
      ItemWarrantConditionBinding warrantCondition = ItemWarrantConditionBinding.bind(layoutWarrantTitle);

      id = R.id.recycler_view;
      LinkRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      View recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }
      // The included root under recycler_view_title becomes a LayoutSgWarrantTitleBinding, which
      // is kept separate from the LinkRecyclerView found under recycler_view.
      LayoutSgWarrantTitleBinding recyclerViewTitleBinding = LayoutSgWarrantTitleBinding.bind(recyclerViewTitle);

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

      return new FragmentSgWarrantBinding((LinearLayout) rootView, warrantCondition, recyclerView,
          recyclerViewTitleBinding, stateView, vLinePop);
    }
    // This turns the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
