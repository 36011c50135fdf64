/*
 * Binds the views of the item_news layout, a LinearLayout root with eighteen required children.
 * These are six ImageViews, seven TextViews, four nested LinearLayouts and one plain View. Callers
 * inflate through either inflate overload or pass an existing root to bind. bind finds all
 * eighteen by id before it constructs the holder, so a partly bound result never escapes.
 * Containers such as news_mid_ll and stock_info_ll are bound as fields of their own, next to the
 * children looked up beside them.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiImage;

  /**
   * This is found by ll_news_refresh and is a LinearLayout separate from the root, which stays
   * reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout newsRefreshLayout;

  @NonNull
  public final ImageView newsBigImage;

  @NonNull
  public final LinearLayout newsCloseLayout;

  @NonNull
  public final TextView newsLabelText;

  /**
   * This field is typed as a plain View, so any view class under news_line_view passes bind. It is
   * the only field here whose lookup cannot fail with ClassCastException.
   */
  @NonNull
  public final View newsLineView;

  @NonNull
  public final ImageView newsMid1Image;

  @NonNull
  public final ImageView newsMid2Image;

  @NonNull
  public final ImageView newsMid3Image;

  @NonNull
  public final LinearLayout newsMidLayout;

  @NonNull
  public final ImageView newsSmallImage;

  @NonNull
  public final TextView newsSourceText;

  @NonNull
  public final TextView newsTimesText;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final TextView stockChgText;

  @NonNull
  public final LinearLayout stockInfoLayout;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView refreshText;

  /**
   * Takes the root plus the eighteen children in the same order bind finds them. Only bind calls
   * this constructor.
   */
  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiImage,
      @NonNull LinearLayout newsRefreshLayout, @NonNull ImageView newsBigImage,
      @NonNull LinearLayout newsCloseLayout, @NonNull TextView newsLabelText,
      @NonNull View newsLineView, @NonNull ImageView newsMid1Image,
      @NonNull ImageView newsMid2Image, @NonNull ImageView newsMid3Image,
      @NonNull LinearLayout newsMidLayout, @NonNull ImageView newsSmallImage,
      @NonNull TextView newsSourceText, @NonNull TextView newsTimesText,
      @NonNull TextView newsTitleText, @NonNull TextView stockChgText,
      @NonNull LinearLayout stockInfoLayout, @NonNull TextView stockNameText,
      @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.aiImage = aiImage;
    this.newsRefreshLayout = newsRefreshLayout;
    this.newsBigImage = newsBigImage;
    this.newsCloseLayout = newsCloseLayout;
    this.newsLabelText = newsLabelText;
    this.newsLineView = newsLineView;
    this.newsMid1Image = newsMid1Image;
    this.newsMid2Image = newsMid2Image;
    this.newsMid3Image = newsMid3Image;
    this.newsMidLayout = newsMidLayout;
    this.newsSmallImage = newsSmallImage;
    this.newsSourceText = newsSourceText;
    this.newsTimesText = newsTimesText;
    this.newsTitleText = newsTitleText;
    this.stockChgText = stockChgText;
    this.stockInfoLayout = stockInfoLayout;
    this.stockNameText = stockNameText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: with no parent, the root's layout_* attributes are not applied
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the view passed to bind is the layout's own root
    // and not the parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Eighteen lookups run in a fixed order. The first miss breaks out with id pointing at it, so
    // later ids are never checked.
    missingId: {
      id = R.id.aiView;
      // Each lookup's result is cast to the declared type at the assignment. A view of the wrong
      // class under the id throws ClassCastException instead of reaching the report below.
      ImageView aiImage = ViewBindings.findChildViewById(rootView, id);
      if (aiImage == null) {
        break missingId;
      }

      id = R.id.ll_news_refresh;
      LinearLayout newsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.news_big_iv;
      ImageView newsBigImage = ViewBindings.findChildViewById(rootView, id);
      if (newsBigImage == null) {
        break missingId;
      }

      id = R.id.news_close_view;
      LinearLayout newsCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsCloseLayout == null) {
        break missingId;
      }

      id = R.id.news_label_tv;
      TextView newsLabelText = ViewBindings.findChildViewById(rootView, id);
      if (newsLabelText == null) {
        break missingId;
      }

      id = R.id.news_line_view;
      View newsLineView = ViewBindings.findChildViewById(rootView, id);
      if (newsLineView == null) {
        break missingId;
      }

      id = R.id.news_mid_1_iv;
      ImageView newsMid1Image = ViewBindings.findChildViewById(rootView, id);
      if (newsMid1Image == null) {
        break missingId;
      }

      id = R.id.news_mid_2_iv;
      ImageView newsMid2Image = ViewBindings.findChildViewById(rootView, id);
      if (newsMid2Image == null) {
        break missingId;
      }

      id = R.id.news_mid_3_iv;
      ImageView newsMid3Image = ViewBindings.findChildViewById(rootView, id);
      if (newsMid3Image == null) {
        break missingId;
      }

      id = R.id.news_mid_ll;
      LinearLayout newsMidLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsMidLayout == null) {
        break missingId;
      }

      id = R.id.news_small_iv;
      ImageView newsSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallImage == null) {
        break missingId;
      }

      id = R.id.news_source_tv;
      TextView newsSourceText = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceText == null) {
        break missingId;
      }

      id = R.id.news_times_tv;
      TextView newsTimesText = ViewBindings.findChildViewById(rootView, id);
      if (newsTimesText == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleText == null) {
        break missingId;
      }

      id = R.id.stock_chg_tv;
      TextView stockChgText = ViewBindings.findChildViewById(rootView, id);
      if (stockChgText == null) {
        break missingId;
      }

      id = R.id.stock_info_ll;
      LinearLayout stockInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoLayout == null) {
        break missingId;
      }

      // stock_name_tv also appears in the new-stock item layouts. The lookup is limited to the
      // subtree under this rootView, so those layouts never interfere.
      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // Only after all eighteen children are found is the root cast to LinearLayout and the holder
      // built. A root of another type fails here.
      return new ItemNewsBinding((LinearLayout) rootView, aiImage, newsRefreshLayout, newsBigImage,
          newsCloseLayout, newsLabelText, newsLineView, newsMid1Image, newsMid2Image, newsMid3Image,
          newsMidLayout, newsSmallImage, newsSourceText, newsTimesText, newsTitleText, stockChgText,
          stockInfoLayout, stockNameText, refreshText);
    }
    // Worked case: if only tv_refresh is absent, all seventeen earlier checks pass and id ends as
    // R.id.tv_refresh. The exception message then carries its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
