/*
 * Binds the recommend-strategy dialog layout, whose root is a ConstraintLayout. The inflate
 * overloads create the view tree and hand it to bind, which looks up nine required children in a
 * fixed order and stores each in a final field, among them a Guideline, three plain View fields
 * and a MaxHeightRecyclerView from the app's views package. Construction happens only when every
 * child is found, so all fields are non-null afterwards.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MaxHeightRecyclerView;

public final class DialogRecommendStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as View rather than ImageView, so the lookup accepts any view type under iv_top and
   * callers get only View methods.
   */
  @NonNull
  public final View ivTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFooter;

  /**
   * Private: instances come only from bind, after every lookup succeeded.
   */
  private DialogRecommendStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull Guideline guideline, @NonNull ImageView ivClose,
      @NonNull View ivTop, @NonNull View lineBottom, @NonNull View lineTop,
      @NonNull MaxHeightRecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull View vFooter) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.vFooter = vFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; attachment, when asked for,
    // is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recommend_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendStrategyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so a break leaves it on the missing view's id; with
    // btn_subscribe through line_top found but recycler_view missing, the exception names
    // recycler_view and tv_title and v_footer are not searched.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      View ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is cast to the declared type on assignment, so a view of another type under
      // recycler_view throws ClassCastException.
      MaxHeightRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_footer;
      View vFooter = ViewBindings.findChildViewById(rootView, id);
      if (vFooter == null) {
        break missingId;
      }

      // Requires the bound view to be a ConstraintLayout; the cast throws ClassCastException
      // otherwise.
      return new DialogRecommendStrategyBinding((ConstraintLayout) rootView, btnSubscribe,
          guideline, ivClose, ivTop, lineBottom, lineTop, recyclerView, tvTitle, vFooter);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
