/*
 * Binds a container layout: a LinearLayout root holding a FrameLayout container and an included
 * title layout. bind finds both children by id, then wraps the title view in its own
 * QuoteTitleLayoutBinding. Its inner views are therefore reached through titleLayout rather than
 * through fields here. A missing child stops bind with an exception naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentOptionalContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * A nested binding rather than a view; titleLayout.getRoot() gives the included view itself.
   */
  @NonNull
  public final QuoteTitleLayoutBinding titleLayout;

  private FragmentOptionalContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull QuoteTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_optional_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after its own null check, so a missing title_layout is
      // reported by this class. Anything inside the included layout is left to
      // QuoteTitleLayoutBinding.bind.
      QuoteTitleLayoutBinding binding_titleLayout = QuoteTitleLayoutBinding.bind(titleLayout);

      return new FragmentOptionalContainerBinding((LinearLayout) rootView, layoutContainer,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
