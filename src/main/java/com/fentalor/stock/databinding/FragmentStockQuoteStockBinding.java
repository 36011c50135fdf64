/*
 * Binds the fragment_stock_quote_stock layout, whose root is a custom ObservableScrollView
 * wrapping a FrameLayout container. bind finds that one child by id and reuses the root itself as
 * the scrollView field, so rootView and scrollView refer to the same object.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ObservableScrollView;

public final class FragmentStockQuoteStockBinding implements ViewBinding {
  @NonNull
  private final ObservableScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainerAnalyze;

  @NonNull
  public final ObservableScrollView scrollView;

  private FragmentStockQuoteStockBinding(@NonNull ObservableScrollView rootView,
      @NonNull FrameLayout fragmentContainerAnalyze, @NonNull ObservableScrollView scrollView) {
    this.rootView = rootView;
    this.fragmentContainerAnalyze = fragmentContainerAnalyze;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ObservableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockQuoteStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockQuoteStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent provide layout params without attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_quote_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockQuoteStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container_analyze;
      FrameLayout fragmentContainerAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerAnalyze == null) {
        break missingId;
      }

      // The scroll view is the root itself, taken by cast rather than by lookup because
      // findChildViewById only searches below the root; a root of another type throws
      // ClassCastException.
      ObservableScrollView scrollView = (ObservableScrollView) rootView;

      return new FragmentStockQuoteStockBinding((ObservableScrollView) rootView,
          fragmentContainerAnalyze, scrollView);
    }
    // Reached only when the container lookup breaks out; the id is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
