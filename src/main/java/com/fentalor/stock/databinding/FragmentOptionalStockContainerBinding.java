/*
 * Binds the optional-stock container layout: a banner frame, coupon views, a notice bar, a manager
 * icon, a sliding tab strip and a ViewPager under a ConstraintLayout root. inflate creates the
 * layout and passes its root to bind. bind looks up nine children by id in a fixed order and
 * passes them by position to the private constructor, which copies them into final public fields.
 * If any lookup comes back null, bind throws with the first missing id's name and no binding is
 * created.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NotificationBar;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class FragmentOptionalStockContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View couponLine;

  @NonNull
  public final TextView couponTipText;

  @NonNull
  public final ImageView couponStateIcon;

  @NonNull
  public final ImageView managerIcon;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final YxSlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters are in lookup order, not field order, so couponStateIcon comes second and
   * couponTipText ninth. couponStateIcon and managerIcon are both ImageViews, so swapping them at
   * the call would compile and bind each field to the other view.
   */
  private FragmentOptionalStockContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ImageView couponStateIcon,
      @NonNull View couponLine, @NonNull NotificationBar noticeBar,
      @NonNull ImageView managerIcon, @NonNull RecyclerView couponRecyclerView,
      @NonNull YxSlidingTabLayout tabLayout, @NonNull TextView couponTipText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.couponLine = couponLine;
    this.couponTipText = couponTipText;
    this.couponStateIcon = couponStateIcon;
    this.managerIcon = managerIcon;
    this.couponRecyclerView = couponRecyclerView;
    this.noticeBar = noticeBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalStockContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so a non-null parent only supplies the
   * root's layout parameters. The root joins the parent through addView only when attachToParent
   * is true, which then needs parent to be non-null.
   */
  @NonNull
  public static FragmentOptionalStockContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_optional_stock_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalStockContainerBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup keeps it pointing at the view that failed. The code after
    // the labeled block turns that id into the error message.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.iv_coupon_state;
      ImageView couponStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponStateIcon == null) {
        break missingId;
      }

      id = R.id.line_coupon;
      View couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.opt_manager_iv;
      ImageView managerIcon = ViewBindings.findChildViewById(rootView, id);
      if (managerIcon == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tip;
      TextView couponTipText = ViewBindings.findChildViewById(rootView, id);
      if (couponTipText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // couponRecycler fills the couponRecyclerView field. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentOptionalStockContainerBinding((ConstraintLayout) rootView, bannerContainer,
          couponStateIcon, couponLine, noticeBar, managerIcon, couponRecycler, tabLayout,
          couponTipText, viewPager);
    }
    // Only the first null lookup is named. For example, if notice_bar and viewpager are both
    // absent, the message names notice_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
