/*
 * Binds the item_stock_news layout, whose ConstraintLayout root holds a poster image, a
 * LinearLayout named top and four text views for source, time, tag and title. Callers either use
 * one of the two inflate overloads or bind an existing view. Both routes end in bind, which
 * returns a binding only after all six children are located and throws otherwise. Fields are final
 * and set once, so a binding keeps pointing at the views it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemStockNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView poster;

  /**
   * Typed as LinearLayout, so the view with id ll_top must be one; it is held as a group, and its
   * own children are not bound here.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView title;

  private ItemStockNewsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster,
      @NonNull LinearLayout top, @NonNull TextView newsSource, @NonNull TextView newsTime,
      @NonNull TextView tag, @NonNull TextView title) {
    this.rootView = rootView;
    this.poster = poster;
    this.top = top;
    this.newsSource = newsSource;
    this.newsTime = newsTime;
    this.tag = tag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers without a parent; same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stock_news, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockNewsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // Lookup follows field order: a layout lacking both ll_top and tv_title reports ll_top,
      // because the break happens here first.
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView newsSource = ViewBindings.findChildViewById(rootView, id);
      if (newsSource == null) {
        break missingId;
      }

      id = R.id.tv_news_time;
      TextView newsTime = ViewBindings.findChildViewById(rootView, id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all six children are found; a root of another
      // type then throws ClassCastException.
      return new ItemStockNewsBinding((ConstraintLayout) rootView, poster, top, newsSource,
          newsTime, tag, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
