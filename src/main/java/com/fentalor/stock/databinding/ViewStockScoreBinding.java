/*
 * Holds typed references to the views of the stock score layout, so callers reach them without
 * repeated lookups. inflate adds the layout's views into a given parent and hands that parent to
 * bind, so the parent becomes the binding's root. bind resolves the seventeen required ids one by
 * one beneath the root. It builds the binding only when every id is found. The first missing id
 * ends the search with a NullPointerException that names it. After construction every field is
 * final and set to the view found for its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ScoreRingView;
import com.brirotix.support.skin.widget.SkinCompatTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so bind is the only way to create an instance.
 */
public final class ViewStockScoreBinding implements ViewBinding {
  /**
   * The view passed to bind. When inflate is used, this is the caller's parent rather than a view
   * created by this class.
   */
  private final View rootView;

  @NonNull
  public final SkinCompatTextView beatPercent;

  @NonNull
  public final SkinCompatTextView beatTitle;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout scoreContent;

  /**
   * A ConstraintLayout Group sets visibility on all the views it references together, so changing
   * this one view can show or hide several parts of the score content at once.
   */
  @NonNull
  public final Group scoreContentGroup;

  @NonNull
  public final LinearLayout scoreEmptyLayout;

  @NonNull
  public final SkinCompatTextView scoreTotal;

  @NonNull
  public final ScoreRingView scoreView;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  @NonNull
  public final SkinCompatTextView totalTip;

  @NonNull
  public final SkinCompatTextView moreScore;

  @NonNull
  public final SkinCompatTextView score;

  @NonNull
  public final SkinCompatTextView scoreTitle;

  @NonNull
  public final SkinCompatTextView smartRanking;

  @NonNull
  public final SkinCompatTextView stockCode;

  @NonNull
  public final SkinCompatTextView stockName;

  private ViewStockScoreBinding(@NonNull View rootView, @NonNull SkinCompatTextView beatPercent,
      @NonNull SkinCompatTextView beatTitle, @NonNull ImageView arrow,
      @NonNull ConstraintLayout scoreContent, @NonNull Group scoreContentGroup,
      @NonNull LinearLayout scoreEmptyLayout, @NonNull SkinCompatTextView scoreTotal,
      @NonNull ScoreRingView scoreView, @NonNull LinearLayout tagLayout,
      @NonNull HorizontalScrollView tagScrollView, @NonNull SkinCompatTextView totalTip,
      @NonNull SkinCompatTextView moreScore, @NonNull SkinCompatTextView score,
      @NonNull SkinCompatTextView scoreTitle, @NonNull SkinCompatTextView smartRanking,
      @NonNull SkinCompatTextView stockCode, @NonNull SkinCompatTextView stockName) {
    // Stores the views without checking them. The only caller is bind, which passes a view only
    // after its lookup returned non-null.
    this.rootView = rootView;
    this.beatPercent = beatPercent;
    this.beatTitle = beatTitle;
    this.arrow = arrow;
    this.scoreContent = scoreContent;
    this.scoreContentGroup = scoreContentGroup;
    this.scoreEmptyLayout = scoreEmptyLayout;
    this.scoreTotal = scoreTotal;
    this.scoreView = scoreView;
    this.tagLayout = tagLayout;
    this.tagScrollView = tagScrollView;
    this.totalTip = totalTip;
    this.moreScore = moreScore;
    this.score = score;
    this.scoreTitle = scoreTitle;
    this.smartRanking = smartRanking;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockScoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null from Java callers at run time. This check fails at once
    // with a message naming the argument, instead of failing later inside the inflater or inside
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. That is why parent is required
    // and why bind then searches parent. Calling inflate twice on one parent adds a second copy,
    // and bind would then return whichever match it meets first for each id.
    inflater.inflate(R.layout.view_stock_score, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockScoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the failure message can name it.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the view that was missing. The block's last statement returns, so only a break
    // reaches the code after it.
    missingId: {
      id = R.id.beat_percent_tv;
      // findChildViewById searches beneath rootView, not rootView itself. Its result is cast to
      // the variable's type, so a view of another class under this id throws ClassCastException
      // here rather than producing null.
      SkinCompatTextView beatPercent = ViewBindings.findChildViewById(rootView, id);
      if (beatPercent == null) {
        break missingId;
      }

      id = R.id.beat_title_tv;
      SkinCompatTextView beatTitle = ViewBindings.findChildViewById(rootView, id);
      if (beatTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.score_content;
      ConstraintLayout scoreContent = ViewBindings.findChildViewById(rootView, id);
      if (scoreContent == null) {
        break missingId;
      }

      id = R.id.score_content_group;
      Group scoreContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (scoreContentGroup == null) {
        break missingId;
      }

      id = R.id.score_empty_layout;
      LinearLayout scoreEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreEmptyLayout == null) {
        break missingId;
      }

      id = R.id.score_total_tv;
      SkinCompatTextView scoreTotal = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotal == null) {
        break missingId;
      }

      id = R.id.score_view;
      ScoreRingView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tag_scrollview;
      HorizontalScrollView tagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tagScrollView == null) {
        break missingId;
      }

      id = R.id.total_tip_tv;
      SkinCompatTextView totalTip = ViewBindings.findChildViewById(rootView, id);
      if (totalTip == null) {
        break missingId;
      }

      id = R.id.tv_more_score;
      SkinCompatTextView moreScore = ViewBindings.findChildViewById(rootView, id);
      if (moreScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      SkinCompatTextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_score_title;
      SkinCompatTextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_smart_ranking;
      SkinCompatTextView smartRanking = ViewBindings.findChildViewById(rootView, id);
      if (smartRanking == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      SkinCompatTextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      SkinCompatTextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views, so the constructor never receives
      // a null.
      return new ViewStockScoreBinding(rootView, beatPercent, beatTitle, arrow, scoreContent,
          scoreContentGroup, scoreEmptyLayout, scoreTotal, scoreView, tagLayout, tagScrollView,
          totalTip, moreScore, score, scoreTitle, smartRanking, stockCode, stockName);
    }
    // If tv_score were the first id missing, id would hold R.id.tv_score and the message would end
    // with its full resource name, of the form package:id/tv_score. getResourceName itself throws
    // if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
