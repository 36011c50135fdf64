/*
 * Binds the insight-analyze layout's arrow image, rise and fall texts, four rating views and
 * title, score and detail texts to typed fields, so callers need no lookups of their own. inflate
 * attaches the layout to a caller's parent and passes that parent to bind. bind looks up every
 * required child by ID and either builds the binding or throws, naming the first ID it could not
 * find. A built binding holds only these fixed references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field is
 * non-null once one exists.
 */
public final class ViewStockInsightAnalyzeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final SkinCompatTextView numFallText;

  @NonNull
  public final SkinCompatTextView numRiseText;

  @NonNull
  public final View ratingView1;

  @NonNull
  public final View ratingView2;

  @NonNull
  public final View ratingView3;

  @NonNull
  public final View ratingView4;

  @NonNull
  public final SkinCompatTextView titleFallText;

  @NonNull
  public final SkinCompatTextView titleRiseText;

  @NonNull
  public final SkinCompatTextView detailText;

  @NonNull
  public final SkinCompatTextView scoreText;

  @NonNull
  public final SkinCompatTextView titleText;

  /**
   * Stores the views that bind found without checking them, relying on bind having already
   * rejected any null.
   */
  private ViewStockInsightAnalyzeBinding(@NonNull View rootView, @NonNull ImageView arrowImage,
      @NonNull SkinCompatTextView numFallText, @NonNull SkinCompatTextView numRiseText,
      @NonNull View ratingView1, @NonNull View ratingView2, @NonNull View ratingView3,
      @NonNull View ratingView4, @NonNull SkinCompatTextView titleFallText,
      @NonNull SkinCompatTextView titleRiseText, @NonNull SkinCompatTextView detailText,
      @NonNull SkinCompatTextView scoreText, @NonNull SkinCompatTextView titleText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.numFallText = numFallText;
    this.numRiseText = numRiseText;
    this.ratingView1 = ratingView1;
    this.ratingView2 = ratingView2;
    this.ratingView3 = ratingView3;
    this.ratingView4 = ratingView4;
    this.titleFallText = titleFallText;
    this.titleRiseText = titleRiseText;
    this.detailText = detailText;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockInsightAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at run time, so this check fails fast with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent as
    // children, which is where bind looks for them.
    inflater.inflate(R.layout.view_stock_insight_analyze, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockInsightAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so that it names the view just searched for; for example, if
      // insight_arrow exists but insight_num_fall does not, id holds R.id.insight_num_fall when
      // the block is left.
      id = R.id.insight_arrow;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if no view has this ID or if rootView is not a ViewGroup.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.insight_num_fall;
      SkinCompatTextView numFallText = ViewBindings.findChildViewById(rootView, id);
      if (numFallText == null) {
        break missingId;
      }

      id = R.id.insight_num_rise;
      SkinCompatTextView numRiseText = ViewBindings.findChildViewById(rootView, id);
      if (numRiseText == null) {
        break missingId;
      }

      id = R.id.insight_rating_1;
      View ratingView1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView1 == null) {
        break missingId;
      }

      id = R.id.insight_rating_2;
      View ratingView2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView2 == null) {
        break missingId;
      }

      id = R.id.insight_rating_3;
      View ratingView3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView3 == null) {
        break missingId;
      }

      id = R.id.insight_rating_4;
      View ratingView4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingView4 == null) {
        break missingId;
      }

      id = R.id.title_insight_fall;
      SkinCompatTextView titleFallText = ViewBindings.findChildViewById(rootView, id);
      if (titleFallText == null) {
        break missingId;
      }

      id = R.id.title_insight_rise;
      SkinCompatTextView titleRiseText = ViewBindings.findChildViewById(rootView, id);
      if (titleRiseText == null) {
        break missingId;
      }

      id = R.id.tv_insight_detail;
      SkinCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_insight_score;
      SkinCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_insight_title;
      SkinCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ViewStockInsightAnalyzeBinding(rootView, arrowImage, numFallText, numRiseText,
          ratingView1, ratingView2, ratingView3, ratingView4, titleFallText, titleRiseText,
          detailText, scoreText, titleText);
    }
    // Turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
