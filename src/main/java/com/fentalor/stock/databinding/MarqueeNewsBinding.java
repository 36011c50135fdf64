/*
 * Binds marquee_news, whose root is a single TextView. There are no children to look up, so
 * newsText and getRoot return that same view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class MarqueeNewsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView newsText;

  private MarqueeNewsBinding(@NonNull TextView rootView, @NonNull TextView newsText) {
    this.rootView = rootView;
    this.newsText = newsText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.marquee_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeNewsBinding bind(@NonNull View rootView) {
    // The root is the only view, so there is no lookup that would fail on null; without this check
    // a null would pass the casts, since casting null succeeds in Java, and the binding would hold
    // nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView; the same reference then
    // fills both the root and newsText.
    TextView newsText = (TextView) rootView;

    return new MarqueeNewsBinding((TextView) rootView, newsText);
  }
}
