/*
 * Binds the news-item layout's poster image, top LinearLayout and its source, time, tag and title
 * texts to typed fields. inflate attaches the layout to a given parent and then calls bind on that
 * parent. bind looks up six children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing ID, so callers get all six views or none.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Holds one final reference per required child plus the root, each set once in the private
 * constructor.
 */
public final class ViewStockNewsItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView titleText;

  private ViewStockNewsItemBinding(@NonNull View rootView, @NonNull ImageView posterImage,
      @NonNull LinearLayout topLayout, @NonNull TextView sourceText, @NonNull TextView timeText,
      @NonNull TextView tagText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.posterImage = posterImage;
    this.topLayout = topLayout;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent passed through inflate, or whatever view was passed to bind directly.
    return rootView;
  }

  @NonNull
  public static ViewStockNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops a null parent explicitly, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_news_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockNewsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_poster;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ViewStockNewsItemBinding(rootView, posterImage, topLayout, sourceText, timeText,
          tagText, titleText);
    }
    // Runs only after a break; the message becomes "Missing required view with ID: " followed by
    // the resource name of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
