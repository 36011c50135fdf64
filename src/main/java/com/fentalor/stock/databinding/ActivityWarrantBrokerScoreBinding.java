/*
 * Binds the activity_warrant_broker_score layout: a title bar, a refresh layout, a state view, a
 * linked recycler view and an included title row that gets its own binding object. inflate
 * produces the root, and bind resolves each child by id, nesting the included row's binding inside
 * this one. bind throws an error naming the first id it cannot find.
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
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.linkscroll.LinkRecyclerView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWarrantBrokerScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkRecyclerView recyclerView;

  /**
   * Holds the included row as a LayoutWarrantBrokerScoreTitleBinding built from the row's root
   * view, not as a plain View.
   */
  @NonNull
  public final LayoutWarrantBrokerScoreTitleBinding recyclerViewTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityWarrantBrokerScoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinkRecyclerView recyclerView,
      @NonNull LayoutWarrantBrokerScoreTitleBinding recyclerViewTitle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantBrokerScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so bind always receives the layout
   * root. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ActivityWarrantBrokerScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warrant_broker_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantBrokerScoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Checks run in the order recycler_view, recycler_view_title, refreshLayout, state_view,
    // tb_title, and the first null breaks to the throw.
    missingId: {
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
      // The included row's binding is built as soon as its root is found, before refreshLayout is
      // looked up. id is not changed for this call, so anything it throws does not pass through
      // the missing-id report below.
      LayoutWarrantBrokerScoreTitleBinding binding_recyclerViewTitle = LayoutWarrantBrokerScoreTitleBinding.bind(recyclerViewTitle);

      // The id is looked up as refreshLayout, exactly as written, in camel case unlike its
      // neighbours.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // The titleBar field is found under tb_title, not title_bar.
      id = R.id.tb_title;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityWarrantBrokerScoreBinding((LinearLayout) rootView, recyclerView,
          binding_recyclerViewTitle, refreshLayout, stateView, titleBar);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
