/*
 * Binds the fragment_information layout: three image views, a FrameLayout container, a
 * NotificationBar, a YxSlidingTabLayout and a ViewPager. Callers get an instance through inflate,
 * which inflates the layout and delegates to bind, or by calling bind on an existing root. bind
 * checks seven ids in order and throws a NullPointerException naming the first missing one. The
 * root is cast to LinearLayout only after all seven are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final NotificationBar notificationBar;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and passes the root cast to LinearLayout.
   */
  private FragmentInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIv,
      @NonNull FrameLayout container, @NonNull ImageView messageIv,
      @NonNull NotificationBar notificationBar, @NonNull ImageView searchIv,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.container = container;
    this.messageIv = messageIv;
    this.notificationBar = notificationBar;
    this.searchIv = searchIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root, which bind needs. Attaching is then
    // done by hand, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the first missing id in id for
    // the message after the block.
    missingId: {
      id = R.id.avatar_iv;
      // The result is assigned to a typed local, so a view of another type under this id throws
      // ClassCastException instead of being bound.
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.notification_bar;
      NotificationBar notificationBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationBar == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new FragmentInformationBinding((LinearLayout) rootView, avatarIv, container, messageIv,
          notificationBar, searchIv, tabLayout, viewPager);
    }
    // Example: if tab_layout is missing, the five earlier lookups pass and id is R.id.tab_layout,
    // so the exception carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
