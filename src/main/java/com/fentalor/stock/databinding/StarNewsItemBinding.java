/*
 * Binds the star_news_item layout, a LinearLayout root with a poster, a select-status image and
 * three text views, to final fields. The inflate overloads build the tree and hand its root to
 * bind, which resolves each child by id in order and throws on the first one it cannot find. The
 * root itself is exposed twice, through getRoot and as containerLayout, so both refer to the same
 * view object.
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

public final class StarNewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout borderLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView selectStatusImage;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private StarNewsItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout borderLayout,
      @NonNull LinearLayout containerLayout, @NonNull ImageView posterImage,
      @NonNull ImageView selectStatusImage, @NonNull TextView sourceText,
      @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.borderLayout = borderLayout;
    this.containerLayout = containerLayout;
    this.posterImage = posterImage;
    this.selectStatusImage = selectStatusImage;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the addView call attaches instead and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.star_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarNewsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming the missing view, bypassing the constructor.
    missingId: {
      id = R.id.border_layout;
      LinearLayout borderLayout = ViewBindings.findChildViewById(rootView, id);
      if (borderLayout == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast instead of looked up and can never
      // trigger the missing-view error.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.poster_iv;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R.id.select_status_iv;
      ImageView selectStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (selectStatusImage == null) {
        break missingId;
      }

      id = R.id.source_tv;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed for both the root and containerLayout, so any change made through
      // either field shows on the same view.
      return new StarNewsItemBinding((LinearLayout) rootView, borderLayout, containerLayout,
          posterImage, selectStatusImage, sourceText, timeText, titleText);
    }
    // Reached only after a break; the message names the view whose id was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
