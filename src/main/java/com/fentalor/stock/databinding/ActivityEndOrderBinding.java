/*
 * Binds the activity_end_order layout, whose root is a LinearLayout holding a refreshable
 * RecyclerView, a state layout, a message row, a select row and several settlement text views
 * under a title bar. The inflate overloads create the tree from that layout and pass its root to
 * bind. bind looks up eleven required children by id and returns an instance only when every one
 * is found; otherwise it throws with the name of the first missing id. The root is typed
 * LinearLayout, so getRoot and the cast in bind use that type.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEndOrderBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMessage;

  /**
   * Bound from id mRecyclerView; the m prefix appears only in the layout ids for this field and
   * the next two, mRefreshLayout and mStateLayout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout selectLayout;

  /**
   * Bound from id tb_title, not title_bar as in the other layouts here, so a shared title-bar id
   * cannot be assumed.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvLookOrder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettleAccount;

  @NonNull
  public final TextView tvSettleDate;

  @NonNull
  public final TextView tvSettleDeadline;

  /**
   * Private, so bind is the only source of instances, and all fields are set together once.
   */
  private ActivityEndOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMessage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull LinearLayout selectLayout, @NonNull TitleBar titleBar, @NonNull TextView tvLookOrder,
      @NonNull TextView tvMessage, @NonNull TextView tvSettleAccount,
      @NonNull TextView tvSettleDate, @NonNull TextView tvSettleDeadline) {
    this.rootView = rootView;
    this.layoutMessage = layoutMessage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.selectLayout = selectLayout;
    this.titleBar = titleBar;
    this.tvLookOrder = tvLookOrder;
    this.tvMessage = tvMessage;
    this.tvSettleAccount = tvSettleAccount;
    this.tvSettleDate = tvSettleDate;
    this.tvSettleDeadline = tvSettleDeadline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEndOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor sized by a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEndOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned and bound; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_end_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEndOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks straight to the throw below, with id left on the id that failed; if
    // select_layout and tv_message are both absent, select_layout is reported because it is
    // checked first.
    missingId: {
      id = R.id.layout_message;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.mStateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_look_order;
      TextView tvLookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLookOrder == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_settle_account;
      TextView tvSettleAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleAccount == null) {
        break missingId;
      }

      id = R.id.tv_settle_date;
      TextView tvSettleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleDate == null) {
        break missingId;
      }

      id = R.id.tv_settle_deadline;
      TextView tvSettleDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSettleDeadline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEndOrderBinding((LinearLayout) rootView, layoutMessage, recyclerView,
          refreshLayout, stateLayout, selectLayout, titleBar, tvLookOrder, tvMessage,
          tvSettleAccount, tvSettleDate, tvSettleDeadline);
    }
    // Resolves the failed integer id to its package:id/name form so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
