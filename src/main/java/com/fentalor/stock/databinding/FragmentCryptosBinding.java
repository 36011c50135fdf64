/*
 * Binds the fragment_cryptos layout: a LinearLayout root holding three text views, a RecyclerView,
 * a refresh layout, a StateLayout and a title container, all required. inflate creates the view
 * tree and hands it to bind. bind looks the seven children up in a fixed order and stops at the
 * first one that is absent. Here stateLayout and refreshLayout are descendants found by id, not
 * the root itself.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentCryptosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView nowText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView rocText;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LandTitleContainer titleContainer;

  private FragmentCryptosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView nowText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView rocText, @NonNull StateLayout stateLayout,
      @NonNull LandTitleContainer titleContainer) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.nowText = nowText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rocText = rocText;
    this.stateLayout = stateLayout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call yields the LinearLayout root rather than parent. parent
    // only supplies layout params at this point and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptosBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the missing view. For
    // example, if name_tv and now_tv are found but recycler_view is not, id holds
    // R.id.recycler_view and the message reports that name.
    missingId: {
      id = R.id.name_tv;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.now_tv;
      AppCompatTextView nowText = ViewBindings.findChildViewById(rootView, id);
      if (nowText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      AppCompatTextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      // The view under state_view is a descendant of the root; it is checked like the others
      // rather than taken from the root.
      id = R.id.state_view;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentCryptosBinding((LinearLayout) rootView, nameText, nowText, recyclerView,
          refreshLayout, rocText, stateLayout, titleContainer);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
