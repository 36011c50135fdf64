/*
 * Builds a typed holder for the views of the fragment_listed layout. The inflate methods turn the
 * layout into a view tree and pass its root to bind, which looks up sixteen required child views
 * by id and hands them to the private constructor to store in final fields. Lookups run in a fixed
 * order and stop at the first id that is not found, so a holder is returned only when every view
 * exists; otherwise a NullPointerException naming that id is thrown. The root must be a
 * LinearLayout, because bind casts it to one and getRoot returns it with that type.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVSRecyclerView;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentListedBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root through getRoot, which satisfies the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView ampTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView greyRocTv;

  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final HVSRecyclerView recyclerView;

  @NonNull
  public final HVScrollLayout recyclerViewTitle;

  @NonNull
  public final TextView rocTv;

  @NonNull
  public final StateLayout stateView;

  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView volumeTv;

  @NonNull
  public final TextView winningRateTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked are
   * non-null; the constructor does no lookups of its own.
   */
  private FragmentListedBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull TextView ampTv, @NonNull TextView changeTv, @NonNull TextView greyRocTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull SmartRefreshLayout mRefreshLayout,
      @NonNull TextView nameTv, @NonNull TextView nowTv, @NonNull HVSRecyclerView recyclerView,
      @NonNull HVScrollLayout recyclerViewTitle, @NonNull TextView rocTv,
      @NonNull StateLayout stateView, @NonNull LandTitleContainer titleContainer,
      @NonNull TextView turnoverRateTv, @NonNull TextView volumeTv,
      @NonNull TextView winningRateTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.ampTv = ampTv;
    this.changeTv = changeTv;
    this.greyRocTv = greyRocTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.mRefreshLayout = mRefreshLayout;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.recyclerView = recyclerView;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rocTv = rocTv;
    this.stateView = stateView;
    this.titleContainer = titleContainer;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeTv = volumeTv;
    this.winningRateTv = winningRateTv;
  }

  /**
   * Returns LinearLayout rather than View through a covariant override, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build the root's layout params from, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static FragmentListedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by the explicit addView below. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_listed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required view is missing the exception
    // is thrown with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListedBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup either assigns its local or breaks out of this labeled block, so reaching its
    // end means every view was found. For example, if now_tv is missing, the first seven lookups
    // succeed, id holds R.id.now_tv at the break, and the remaining eight are never tried.
    missingId: {
      id = R.id.amount_tv;
      // findChildViewById searches the views beneath rootView, and its generic result takes the
      // local's type. A view that has this id but a different class therefore fails with a
      // ClassCastException on assignment rather than a null.
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amp_tv;
      TextView ampTv = ViewBindings.findChildViewById(rootView, id);
      if (ampTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.grey_roc_tv;
      TextView greyRocTv = ViewBindings.findChildViewById(rootView, id);
      if (greyRocTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.m_refreshLayout;
      SmartRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      HVSRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      HVScrollLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.state_view;
      StateLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = ViewBindings.findChildViewById(rootView, id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.winning_rate_tv;
      TextView winningRateTv = ViewBindings.findChildViewById(rootView, id);
      if (winningRateTv == null) {
        break missingId;
      }

      // The root itself is cast here, so a root of another type throws a ClassCastException even
      // when all sixteen children were found.
      return new FragmentListedBinding((LinearLayout) rootView, amountTv, ampTv, changeTv,
          greyRocTv, hvsTitleScrollview, mRefreshLayout, nameTv, nowTv, recyclerView,
          recyclerViewTitle, rocTv, stateView, titleContainer, turnoverRateTv, volumeTv,
          winningRateTv);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message points at the layout entry rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
