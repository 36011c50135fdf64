/*
 * Holds direct references to the views of the item_news_recommend layout, so a caller can fill one
 * row without repeated lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. bind looks up nine required children by ID, stops at the first one that is absent
 * and throws, and otherwise builds the object through the private constructor. Every field is
 * final and set once, so an instance always reflects the view tree it was bound to.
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

public final class ItemNewsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view whose ID is R.id.aiView, not from an ID that matches this field's name.
   */
  @NonNull
  public final ImageView aiImage;

  @NonNull
  public final View newsLineView;

  @NonNull
  public final ImageView newsSmallIv;

  @NonNull
  public final TextView newsSourceTv;

  @NonNull
  public final TextView newsTimesTv;

  @NonNull
  public final TextView newsTitleTv;

  @NonNull
  public final TextView stockChgTv;

  @NonNull
  public final LinearLayout stockInfoLl;

  @NonNull
  public final TextView stockNameTv;

  private ItemNewsRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiImage,
      @NonNull View newsLineView, @NonNull ImageView newsSmallIv, @NonNull TextView newsSourceTv,
      @NonNull TextView newsTimesTv, @NonNull TextView newsTitleTv, @NonNull TextView stockChgTv,
      @NonNull LinearLayout stockInfoLl, @NonNull TextView stockNameTv) {
    this.rootView = rootView;
    this.aiImage = aiImage;
    this.newsLineView = newsLineView;
    this.newsSmallIv = newsSmallIv;
    this.newsSourceTv = newsSourceTv;
    this.newsTimesTv = newsTimesTv;
    this.newsTitleTv = newsTitleTv;
    this.stockChgTv = stockChgTv;
    this.stockInfoLl = stockInfoLl;
    this.stockNameTv = stockNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and a given
    // parent only supplies layout params. Attaching afterwards keeps the returned view usable by
    // bind. When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_news_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id naming the first missing
    // view, and later views are not searched. For example, if aiView is found but news_line_view
    // is not, id stays R.id.news_line_view.
    missingId: {
      id = R.id.aiView;
      ImageView aiImage = ViewBindings.findChildViewById(rootView, id);
      if (aiImage == null) {
        break missingId;
      }

      id = R.id.news_line_view;
      View newsLineView = ViewBindings.findChildViewById(rootView, id);
      if (newsLineView == null) {
        break missingId;
      }

      id = R.id.news_small_iv;
      ImageView newsSmallIv = ViewBindings.findChildViewById(rootView, id);
      if (newsSmallIv == null) {
        break missingId;
      }

      id = R.id.news_source_tv;
      TextView newsSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceTv == null) {
        break missingId;
      }

      id = R.id.news_times_tv;
      TextView newsTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimesTv == null) {
        break missingId;
      }

      id = R.id.news_title_tv;
      TextView newsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTitleTv == null) {
        break missingId;
      }

      id = R.id.stock_chg_tv;
      TextView stockChgTv = ViewBindings.findChildViewById(rootView, id);
      if (stockChgTv == null) {
        break missingId;
      }

      id = R.id.stock_info_ll;
      LinearLayout stockInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (stockInfoLl == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemNewsRecommendBinding((LinearLayout) rootView, aiImage, newsLineView,
          newsSmallIv, newsSourceTv, newsTimesTv, newsTitleTv, stockChgTv, stockInfoLl,
          stockNameTv);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message names the
    // view, for example ending in id/news_line_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
