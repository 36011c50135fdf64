/*
 * Gives typed access to eight required children of the activity_search layout, under a
 * LinearLayout root: a CustomBanner, a FrameLayout, a YxFlowLayout, a LinearLayout, a
 * RecyclerView, a TextView, an ImageView and an EditText. inflate builds the view tree and hands
 * it to bind. bind resolves each child by id and builds the object only when all eight exist, so
 * code using the public fields never needs null checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.YxFlowLayout;
import com.fentalor.stock.views.banner.CustomBanner;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final YxFlowLayout flowLayout;

  @NonNull
  public final LinearLayout hotStockLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchCancelTv;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final EditText searchKeyEt;

  /**
   * Only bind calls this; it assigns each found view to the field of the same name and does no
   * checking of its own.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull CustomBanner banner,
      @NonNull FrameLayout container, @NonNull YxFlowLayout flowLayout,
      @NonNull LinearLayout hotStockLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView searchCancelTv, @NonNull ImageView searchClearIv,
      @NonNull EditText searchKeyEt) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.flowLayout = flowLayout;
    this.hotStockLayout = hotStockLayout;
    this.recyclerView = recyclerView;
    this.searchCancelTv = searchCancelTv;
    this.searchClearIv = searchClearIv;
    this.searchKeyEt = searchKeyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as its concrete LinearLayout type, which is what an activity passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step; adding the root to it happens on
    // the next lines, and only on request.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so callers attaching
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // The id variable is declared outside the block so its last assigned value survives the break
    // and can name the missing child.
    missingId: {
      id = R.id.banner;
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Example: if banner and container are found but flow_layout is not, the lookup stops here
      // and the later five ids are never checked.
      id = R.id.flow_layout;
      YxFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hot_stock_layout;
      LinearLayout hotStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotStockLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Like every lookup here, the view's class must match the declared type; a plain view with
      // id recycler_view would fail on this assignment, not at the null check.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_cancel_tv;
      TextView searchCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelTv == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      // The cast assumes activity_search has a LinearLayout at its root; another root type throws
      // ClassCastException.
      return new ActivitySearchBinding((LinearLayout) rootView, banner, container, flowLayout,
          hotStockLayout, recyclerView, searchCancelTv, searchClearIv, searchKeyEt);
    }
    // Resolves the int id held at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
