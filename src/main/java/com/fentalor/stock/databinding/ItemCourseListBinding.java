/*
 * Gives typed access to the six child views of the item_course_list layout, among them an
 * ImageFilterView and a plain View, under a ConstraintLayout root. inflate creates the layout,
 * optionally attaches it, and passes the root to bind. bind finds the children by id in a fixed
 * order and throws naming the first missing one. Otherwise it hands them all to the private
 * constructor, which keeps them in final fields.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The lookup result is cast on assignment, so the layout must declare ImageFilterView for
   * ivCourseImg; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivCourseImg;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePaid;

  @NonNull
  public final TextView tvLearnNow;

  @NonNull
  public final TextView tvLearnersNum;

  /**
   * Only bind calls this constructor, after all six lookups have succeeded, so every field is
   * non-null.
   */
  private ItemCourseListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageFilterView ivCourseImg, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePaid, @NonNull TextView tvLearnNow,
      @NonNull TextView tvLearnersNum) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCourseImg = ivCourseImg;
    this.tvCourseName = tvCourseName;
    this.tvCoursePaid = tvCoursePaid;
    this.tvLearnNow = tvLearnNow;
    this.tvLearnersNum = tvLearnersNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params for the root. The attach is left to addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    // divider is looked up first, so a layout without it fails before any of the course views are
    // searched for.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCourseImg;
      ImageFilterView ivCourseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImg == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCoursePaid;
      TextView tvCoursePaid = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePaid == null) {
        break missingId;
      }

      id = R.id.tvLearnNow;
      TextView tvLearnNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNow == null) {
        break missingId;
      }

      id = R.id.tvLearnersNum;
      TextView tvLearnersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnersNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after every child view was found.
      return new ItemCourseListBinding((ConstraintLayout) rootView, divider, ivCourseImg,
          tvCourseName, tvCoursePaid, tvLearnNow, tvLearnersNum);
    }
    // Only the id of the first failed lookup reaches here; a missing tvLearnNow, for example,
    // gives a message ending in id/tvLearnNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
