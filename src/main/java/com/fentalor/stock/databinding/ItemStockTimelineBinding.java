/*
 * Binds the item_stock_timeline layout: a LinearLayout root containing a nested LinearLayout, a
 * line View and five TextViews, among them two separate time fields. inflate produces the view
 * tree and passes it to bind. bind resolves the seven children one at a time and stops at the
 * first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout llNewsContainer;

  @NonNull
  public final TextView newsLabelTv;

  @NonNull
  public final View newsLineView;

  @NonNull
  public final TextView newsNameTv;

  @NonNull
  public final TextView newsSourceTv;

  /**
   * newsTimeTv and newsTimesTv are bound to different ids, news_time_tv and news_times_tv;
   * swapping them puts text in the wrong view without any error.
   */
  @NonNull
  public final TextView newsTimeTv;

  @NonNull
  public final TextView newsTimesTv;

  private ItemStockTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewsContainer, @NonNull TextView newsLabelTv,
      @NonNull View newsLineView, @NonNull TextView newsNameTv, @NonNull TextView newsSourceTv,
      @NonNull TextView newsTimeTv, @NonNull TextView newsTimesTv) {
    this.rootView = rootView;
    this.llNewsContainer = llNewsContainer;
    this.newsLabelTv = newsLabelTv;
    this.newsLineView = newsLineView;
    this.newsNameTv = newsNameTv;
    this.newsSourceTv = newsSourceTv;
    this.newsTimeTv = newsTimeTv;
    this.newsTimesTv = newsTimesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's XML
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTimelineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // turned into a resource name for the message. For example, if news_source_tv is absent, id
    // equals R.id.news_source_tv when the block exits.
    int id;
    missingId: {
      id = R.id.ll_news_container;
      LinearLayout llNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNewsContainer == null) {
        break missingId;
      }

      id = R.id.news_label_tv;
      TextView newsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (newsLabelTv == null) {
        break missingId;
      }

      id = R.id.news_line_view;
      View newsLineView = ViewBindings.findChildViewById(rootView, id);
      if (newsLineView == null) {
        break missingId;
      }

      id = R.id.news_name_tv;
      TextView newsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (newsNameTv == null) {
        break missingId;
      }

      id = R.id.news_source_tv;
      TextView newsSourceTv = ViewBindings.findChildViewById(rootView, id);
      if (newsSourceTv == null) {
        break missingId;
      }

      id = R.id.news_time_tv;
      TextView newsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimeTv == null) {
        break missingId;
      }

      id = R.id.news_times_tv;
      TextView newsTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (newsTimesTv == null) {
        break missingId;
      }

      return new ItemStockTimelineBinding((LinearLayout) rootView, llNewsContainer, newsLabelTv,
          newsLineView, newsNameTv, newsSourceTv, newsTimeTv, newsTimesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, so the thrown text identifies
    // which of the seven ids was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
