/*
 * Wraps a view tree inflated from activity_option_search, whose root is a LinearLayout, in an
 * object holding typed references to its seven required child views. inflate builds the tree and
 * hands its root to bind. bind looks up each ID in order and either builds the object or throws a
 * NullPointerException naming the first ID it could not find.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityOptionSearchBinding implements ViewBinding {
  /**
   * The object bind received, cast to LinearLayout. It is read through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchClearIv;

  @NonNull
  public final FrameLayout searchEmpty;

  /**
   * Declared as EditText, so a view of another class under search_key_et fails its assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final EditText searchKeyEt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityOptionSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchClearIv, @NonNull FrameLayout searchEmpty,
      @NonNull EditText searchKeyEt, @NonNull TitleBar titleBar, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchClearIv = searchClearIv;
    this.searchEmpty = searchEmpty;
    this.searchKeyEt = searchKeyEt;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, so the view
    // returned is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_option_search, parent, false);
    // Passing attachToParent as true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionSearchBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. If recycler_view and tv_empty are both absent, id holds
    // R.id.recycler_view when the block exits, so only that name appears in the message.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_clear_iv;
      ImageView searchClearIv = ViewBindings.findChildViewById(rootView, id);
      if (searchClearIv == null) {
        break missingId;
      }

      id = R.id.search_empty;
      FrameLayout searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_key_et;
      EditText searchKeyEt = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was handed a root of another type,
      // even after all seven lookups pass.
      return new ActivityOptionSearchBinding((LinearLayout) rootView, container, recyclerView,
          searchClearIv, searchEmpty, searchKeyEt, titleBar, tvEmpty);
    }
    // Converts the stored integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
