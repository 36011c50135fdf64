/*
 * Binds the six child views of fagment_option_chain_container, among them an OptionChainTabLayout,
 * a StateLayout, a RecyclerView and two LinearLayouts. inflate always inflates unattached, adds
 * the root to the parent on request and hands it to bind. bind resolves every child by id in
 * declaration order and throws on the first one not found.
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
import com.fentalor.stock.module.option.view.OptionChainTabLayout;
import com.fentalor.stock.views.state.StateLayout;

/**
 * View binding for the fagment_option_chain_container layout, whose root must be a LinearLayout.
 */
public final class FagmentOptionChainContainerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OptionChainTabLayout chainTab;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * layoutContent and noPermissionLayout share the root's LinearLayout type, but they are separate
   * views found under layout_content and no_permission_layout.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RecyclerView rvOptionDate;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final TextView btnTv;

  /**
   * Only bind calls this, so every argument has already passed its null check.
   */
  private FagmentOptionChainContainerBinding(@NonNull LinearLayout rootView, @NonNull OptionChainTabLayout chainTab, @NonNull StateLayout stateLayout, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvOptionDate, @NonNull LinearLayout noPermissionLayout, @NonNull TextView btnTv) {
    this.rootView = rootView;
    this.chainTab = chainTab;
    this.stateLayout = stateLayout;
    this.layoutContent = layoutContent;
    this.rvOptionDate = rvOptionDate;
    this.noPermissionLayout = noPermissionLayout;
    this.btnTv = btnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FagmentOptionChainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FagmentOptionChainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than the parent;
    // addView then attaches it if asked.
    View root = inflater.inflate(R.layout.fagment_option_chain_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FagmentOptionChainContainerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the throw.
    missingId: {
      id = R.id.chain_tab;
      OptionChainTabLayout chainTab = ViewBindings.findChildViewById(rootView, id);
      if (chainTab == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.rv_option_date;
      RecyclerView rvOptionDate = ViewBindings.findChildViewById(rootView, id);
      if (rvOptionDate == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new FagmentOptionChainContainerBinding((LinearLayout) rootView, chainTab, stateLayout, layoutContent, rvOptionDate, noPermissionLayout, btnTv);
    }
    // Only the first missing id is reported; views later in the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
