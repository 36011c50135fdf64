/*
 * Binds the views of the fragment_fund_open_account layout into typed, non-null fields so callers
 * need no repeated lookups. Either inflate overload inflates that layout and passes its root to
 * bind, or a caller can call bind on a view already inflated from it. bind casts the root to
 * LinearLayout and looks up eight child views by id in a fixed order. It then hands them all to
 * the private constructor. The first id that is not found ends the lookup with a
 * NullPointerException naming that id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yx.basic.common.webview.YXWebView;

public final class FragmentFundOpenAccountBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes the one cast root view for both constructor
   * parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContentLayout;

  @NonNull
  public final StateLayout layoutState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final YXWebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentFundOpenAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout fragmentContentLayout, @NonNull StateLayout layoutState,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull FrameLayout titleLayout, @NonNull TextView titleTv,
      @NonNull YXWebView webView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fragmentContentLayout = fragmentContentLayout;
    this.layoutState = layoutState;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundOpenAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is
    // false here because attaching during inflation would return the parent instead of the new
    // root, and bind needs the root itself. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fund_open_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundOpenAccountBinding bind(@NonNull View rootView) {
    // The root view is bound both as the binding root and as a named layout field.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first id
    // whose view was not found, and the code after the block reports it. The lookup order
    // therefore decides which id is named when several are missing.
    missingId: {
      id = R.id.fragment_content_layout;
      // ViewBindings.findChildViewById searches under rootView by id and returns null rather than
      // throwing when no view matches.
      FrameLayout fragmentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_state;
      StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.web_view;
      YXWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootLayout is passed twice, filling both
      // rootView and the public rootLayout field.
      return new FragmentFundOpenAccountBinding(rootLayout, rootLayout, fragmentContentLayout,
          layoutState, progressBar, refreshLayout, titleBar, titleLayout, titleTv, webView);
    }
    // Example: if the layout lacks progress_bar, the first three lookups succeed and id still
    // holds R.id.progress_bar. getResourceName then yields a name of the form
    // package:id/progress_bar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
