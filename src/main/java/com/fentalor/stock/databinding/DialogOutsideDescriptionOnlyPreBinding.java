/*
 * Holds direct references to the views of the dialog_outside_description_only_pre layout. These
 * are a ConstraintLayout root plus fourteen children: matching top and bottom groups (an hours
 * layout, an icon, and pre, regular and after text views) and four standalone text views for
 * title, confirm and the yes and no tips. Either inflate builds the view tree and passes it to
 * bind, or a caller hands bind an existing tree. bind resolves every child by id and returns an
 * instance only when all were found; otherwise it throws.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogOutsideDescriptionOnlyPreBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomAfterTv;

  @NonNull
  public final ConstraintLayout bottomHoursLayout;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final TextView bottomPreTv;

  @NonNull
  public final TextView bottomRegularTv;

  @NonNull
  public final TextView topAfterTv;

  @NonNull
  public final ConstraintLayout topHoursLayout;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView topPreTv;

  @NonNull
  public final TextView topRegularTv;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYesTips;

  private DialogOutsideDescriptionOnlyPreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomAfterTv, @NonNull ConstraintLayout bottomHoursLayout,
      @NonNull ImageView bottomIv, @NonNull TextView bottomPreTv,
      @NonNull TextView bottomRegularTv, @NonNull TextView topAfterTv,
      @NonNull ConstraintLayout topHoursLayout, @NonNull ImageView topIv,
      @NonNull TextView topPreTv, @NonNull TextView topRegularTv, @NonNull TextView tvConfirm,
      @NonNull TextView tvNoTips, @NonNull TextView tvTitle, @NonNull TextView tvYesTips) {
    this.rootView = rootView;
    this.bottomAfterTv = bottomAfterTv;
    this.bottomHoursLayout = bottomHoursLayout;
    this.bottomIv = bottomIv;
    this.bottomPreTv = bottomPreTv;
    this.bottomRegularTv = bottomRegularTv;
    this.topAfterTv = topAfterTv;
    this.topHoursLayout = topHoursLayout;
    this.topIv = topIv;
    this.topPreTv = topPreTv;
    this.topRegularTv = topRegularTv;
    this.tvConfirm = tvConfirm;
    this.tvNoTips = tvNoTips;
    this.tvTitle = tvTitle;
    this.tvYesTips = tvYesTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root, which
    // bind needs. The parent, when given, still supplies LayoutParams built from the root's
    // layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_outside_description_only_pre, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true, or this call fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutsideDescriptionOnlyPreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, and the lookup order decides which id is reported
      // when several views are absent.
      id = R.id.bottom_after_tv;
      // findChildViewById searches rootView's descendants for the id and yields null when none has
      // it.
      TextView bottomAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomAfterTv == null) {
        break missingId;
      }

      id = R.id.bottom_hours_layout;
      ConstraintLayout bottomHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomHoursLayout == null) {
        break missingId;
      }

      id = R.id.bottom_iv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.bottom_pre_tv;
      TextView bottomPreTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPreTv == null) {
        break missingId;
      }

      id = R.id.bottom_regular_tv;
      TextView bottomRegularTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomRegularTv == null) {
        break missingId;
      }

      id = R.id.top_after_tv;
      TextView topAfterTv = ViewBindings.findChildViewById(rootView, id);
      if (topAfterTv == null) {
        break missingId;
      }

      id = R.id.top_hours_layout;
      ConstraintLayout topHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHoursLayout == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.top_pre_tv;
      TextView topPreTv = ViewBindings.findChildViewById(rootView, id);
      if (topPreTv == null) {
        break missingId;
      }

      id = R.id.top_regular_tv;
      TextView topRegularTv = ViewBindings.findChildViewById(rootView, id);
      if (topRegularTv == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_tips;
      TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes_tips;
      TextView tvYesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvYesTips == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogOutsideDescriptionOnlyPreBinding((ConstraintLayout) rootView, bottomAfterTv,
          bottomHoursLayout, bottomIv, bottomPreTv, bottomRegularTv, topAfterTv, topHoursLayout,
          topIv, topPreTv, topRegularTv, tvConfirm, tvNoTips, tvTitle, tvYesTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // bottom_hours_layout is absent, the first lookup passes, the second breaks, and the message
    // ends in id/bottom_hours_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
