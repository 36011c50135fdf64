/*
 * Binds the fragment_waiting_list layout to typed view references. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up seven children by id and casts
 * the root to LinearLayout. It returns one holder whose final fields keep those references, or it
 * throws, so callers never get a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWaitingListBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. bind throws ClassCastException if the layout's
   * root is not a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView issuePrice;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView minMoney;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvChg;

  /**
   * Private, so instances come only from bind, which has already found each of the seven children.
   */
  private FragmentWaitingListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView issuePrice, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView minMoney, @NonNull TextView nameTv, @NonNull RecyclerView recyclerView,
      @NonNull StateLayout stateLayout, @NonNull TextView tvChg) {
    this.rootView = rootView;
    this.issuePrice = issuePrice;
    this.refreshLayout = refreshLayout;
    this.minMoney = minMoney;
    this.nameTv = nameTv;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.tvChg = tvChg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container.
    // Attaching is always false here and done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_waiting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed, which the
    // code after the block uses for the message.
    missingId: {
      // Lookups run in alphabetical order of id name. When several ids are missing, only the first
      // in that order is reported.
      id = R.id.issue_price;
      TextView issuePrice = ViewBindings.findChildViewById(rootView, id);
      if (issuePrice == null) {
        break missingId;
      }

      id = R.id.m_refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.min_money;
      TextView minMoney = ViewBindings.findChildViewById(rootView, id);
      if (minMoney == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      TextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentWaitingListBinding((LinearLayout) rootView, issuePrice, refreshLayout,
          minMoney, nameTv, recyclerView, stateLayout, tvChg);
    }
    // getResourceName turns the numeric id into a readable resource name for the message. For
    // example, a missing tv_chg yields a name ending in id/tv_chg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
