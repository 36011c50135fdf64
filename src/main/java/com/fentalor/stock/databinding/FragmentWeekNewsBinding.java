/*
 * Holds typed references to the views of the week news fragment layout: a LinearLayout root with a
 * RecyclerView, a SmartRefreshLayout, a StateLayout, three radio buttons with their RadioGroup, a
 * date title and a plain View. inflate builds the tree from the layout resource and passes its
 * root to bind. bind looks up each child by id in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find. Fields are final and set only
 * in the private constructor, so callers get bindings only through bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWeekNewsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows its type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RadioButton radioHk;

  @NonNull
  public final RadioButton radioHs;

  @NonNull
  public final RadioButton radioUs;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final View viewLine;

  private FragmentWeekNewsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull RadioButton radioHk, @NonNull RadioButton radioHs,
      @NonNull RadioButton radioUs, @NonNull RadioGroup tabGroup, @NonNull TextView tvDateTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.radioHk = radioHk;
    this.radioHs = radioHs;
    this.radioUs = radioUs;
    this.tabGroup = tabGroup;
    this.tvDateTitle = tvDateTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeekNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.fragment_week_news, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeekNewsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported; with both tab_group and view_line absent, the message names tab_group.
    missingId: {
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

      id = R.id.radio_hk;
      RadioButton radioHk = ViewBindings.findChildViewById(rootView, id);
      if (radioHk == null) {
        break missingId;
      }

      id = R.id.radio_hs;
      RadioButton radioHs = ViewBindings.findChildViewById(rootView, id);
      if (radioHs == null) {
        break missingId;
      }

      id = R.id.radio_us;
      RadioButton radioUs = ViewBindings.findChildViewById(rootView, id);
      if (radioUs == null) {
        break missingId;
      }

      id = R.id.tab_group;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWeekNewsBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          stateLayout, radioHk, radioHs, radioUs, tabGroup, tvDateTitle, viewLine);
    }
    // getResourceName gives the full package:id/entry form, so a missing list makes the message
    // end in id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
