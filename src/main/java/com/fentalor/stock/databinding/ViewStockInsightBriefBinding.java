/*
 * Binds the insight-brief layout's icon, title text, close icon and MarqueeView to typed fields.
 * inflate attaches the layout to the caller's parent and hands that parent to bind. bind looks up
 * the four children in order and either builds the binding or throws with the resource name of the
 * first one that is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

/**
 * The fields are final and set once by the private constructor, and the constructor is reached
 * only after all four lookups succeed.
 */
public final class ViewStockInsightBriefBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MarqueeView marqueeView;

  private ViewStockInsightBriefBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull ImageView closeIcon,
      @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockInsightBriefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, because bind would otherwise have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_insight_brief, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockInsightBriefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.insight_brief_ic;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.insight_brief_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.insight_close_iv;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.marquee_insight_brief;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ViewStockInsightBriefBinding(rootView, icon, titleText, closeIcon, marqueeView);
    }
    // Runs only after a break, with id holding the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
