/*
 * Holds typed references to the views of the fragment_course_category layout: a ConstraintLayout
 * root, a FrameLayout and a RecyclerView. Either inflate overload builds the view tree and hands
 * it to bind. bind looks up both required children by id, stops at the first one that is absent,
 * and casts the root to ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentCourseCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerCourse;

  @NonNull
  public final RecyclerView categoryList;

  private FragmentCourseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerCourse, @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.containerCourse = containerCourse;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than
    // parent, and bind needs that root. Passing parent still lets the inflater give the root
    // fitting layout params. Attaching is done by hand afterward, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_course_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCategoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out so its id can be reported.
    int id;
    // Before each lookup, id is set to the view being searched for, so at a break it names the
    // missing one. For example, if containerCourse is found but rvCategory is not, the message
    // names rvCategory.
    missingId: {
      id = R.id.containerCourse;
      FrameLayout containerCourse = ViewBindings.findChildViewById(rootView, id);
      if (containerCourse == null) {
        break missingId;
      }

      // The view is looked up under rvCategory but stored as categoryList, so a failure message
      // names rvCategory.
      id = R.id.rvCategory;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new FragmentCourseCategoryBinding((ConstraintLayout) rootView, containerCourse,
          categoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
