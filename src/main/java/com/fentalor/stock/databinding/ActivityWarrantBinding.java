/*
 * Binds the seven child views of the activity_warrant layout to final fields. inflate builds the
 * view tree and passes its root to bind, which finds each view by id and throws on the first one
 * missing. The back control is typed as a LanguageTextView from an imported support library, and
 * the pager as the app's ScrollViewPager.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ScrollViewPager;
import com.brirotix.support.widget.LanguageTextView;

public final class ActivityWarrantBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout must have one at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LanguageTextView ivBack;

  @NonNull
  public final TextView rbWarrant;

  @NonNull
  public final TextView rbWarrantInline;

  @NonNull
  public final TextView rbWarrantRatio;

  @NonNull
  public final ConstraintLayout rgTitle;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityWarrantBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LanguageTextView ivBack,
      @NonNull TextView rbWarrant, @NonNull TextView rbWarrantInline,
      @NonNull TextView rbWarrantRatio, @NonNull ConstraintLayout rgTitle,
      @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.rbWarrant = rbWarrant;
    this.rbWarrantInline = rbWarrantInline;
    this.rbWarrantRatio = rbWarrantRatio;
    this.rgTitle = rgTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and then adds the root itself, so bind gets the layout root
   * even when attachToParent is true. In that case parent must be non-null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarrantBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw. For example, with
    // rb_warrant_inline absent, the error names that id and rg_title and view_pager are not
    // checked.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      LanguageTextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_warrant;
      TextView rbWarrant = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrant == null) {
        break missingId;
      }

      id = R.id.rb_warrant_inline;
      TextView rbWarrantInline = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrantInline == null) {
        break missingId;
      }

      id = R.id.rb_warrant_ratio;
      TextView rbWarrantRatio = ViewBindings.findChildViewById(rootView, id);
      if (rbWarrantRatio == null) {
        break missingId;
      }

      id = R.id.rg_title;
      ConstraintLayout rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view under view_pager that is not a ScrollViewPager fails here with ClassCastException,
      // not with the missing-view error.
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWarrantBinding((LinearLayout) rootView, container, ivBack, rbWarrant,
          rbWarrantInline, rbWarrantRatio, rgTitle, viewPager);
    }
    // id still holds the failed lookup when control reaches here, since only a break leads past
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
