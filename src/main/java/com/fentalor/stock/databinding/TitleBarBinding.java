/*
 * Binds the title_bar layout: a LinearLayout root holding image views, a NotificationBar, a
 * FrameLayout, a ConstraintLayout and five text views of the project's own widget types. Either
 * inflate overload creates the tree and passes it to bind. bind resolves all ten children by id in
 * declaration order, and the first one absent ends the search with a NullPointerException naming
 * that resource. A successful binding keeps final, non-null references, all taken from the same
 * tree under getRoot(). The binding itself adds no behaviour: whatever the custom widget types do
 * comes from their own classes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.NotificationBar;
import com.brirotix.support.widget.LanguageTextView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView rightIconView;

  /**
   * Because findChildViewById is generic, a view with notice_bar that is not a NotificationBar
   * throws ClassCastException when it is assigned.
   */
  @NonNull
  public final NotificationBar noticeBar;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * This view is found by id below the root and is a separate object from rootView, unlike
   * bindings where the root doubles as a field.
   */
  @NonNull
  public final ConstraintLayout titleBarLayout;

  /**
   * Four fields share this type; each one is tied to its own id, tv_left, tv_left_right, tv_right
   * and tv_right_left, and the constructor's parameter order must match those lookups.
   */
  @NonNull
  public final AutoSizeAppCompatTextView leftTextView;

  @NonNull
  public final AutoSizeAppCompatTextView leftRightTextView;

  @NonNull
  public final AutoSizeAppCompatTextView rightTextView;

  @NonNull
  public final AutoSizeAppCompatTextView rightLeftTextView;

  @NonNull
  public final LanguageTextView titleTextView;

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarView,
      @NonNull ImageView rightIconView, @NonNull NotificationBar noticeBar,
      @NonNull FrameLayout rightLayout, @NonNull ConstraintLayout titleBarLayout,
      @NonNull AutoSizeAppCompatTextView leftTextView,
      @NonNull AutoSizeAppCompatTextView leftRightTextView,
      @NonNull AutoSizeAppCompatTextView rightTextView,
      @NonNull AutoSizeAppCompatTextView rightLeftTextView,
      @NonNull LanguageTextView titleTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.rightIconView = rightIconView;
    this.noticeBar = noticeBar;
    this.rightLayout = rightLayout;
    this.titleBarLayout = titleBarLayout;
    this.leftTextView = leftTextView;
    this.leftRightTextView = leftRightTextView;
    this.rightTextView = rightTextView;
    this.rightLeftTextView = rightLeftTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the title bar's own root as the return value. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: avatar_iv, iv_title_right, notice_bar, right_layout, title_bar_layout,
    // tv_left, tv_left_right, tv_right, tv_right_left, tv_title. If, say, both notice_bar and
    // tv_title are absent, only notice_bar is reported.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      NotificationBar noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      ConstraintLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AutoSizeAppCompatTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.tv_left_right;
      AutoSizeAppCompatTextView leftRightTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftRightTextView == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AutoSizeAppCompatTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.tv_right_left;
      AutoSizeAppCompatTextView rightLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightLeftTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title must resolve to a LanguageTextView. A plain TextView with this id would throw
      // ClassCastException here rather than being treated as not found.
      LanguageTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every child has been found at this point; the last requirement is that the root is a
      // LinearLayout, or this cast throws.
      return new TitleBarBinding((LinearLayout) rootView, avatarView, rightIconView, noticeBar,
          rightLayout, titleBarLayout, leftTextView, leftRightTextView, rightTextView,
          rightLeftTextView, titleTextView);
    }
    // id still holds the lookup that returned null; getResourceName turns it into the name shown
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
