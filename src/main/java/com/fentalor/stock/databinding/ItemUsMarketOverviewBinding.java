/*
 * Binds item_us_market_overview: a ConstraintLayout root holding a MarketOverviewView and six
 * TextViews for the title, the time, and the rise and fall labels and counts. The inflate
 * overloads build the tree and pass it to bind. bind resolves the seven children one by one and
 * constructs the binding only when every lookup succeeds. The fields are final and set once, so a
 * binding keeps the views found at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.MarketOverviewView;

public final class ItemUsMarketOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fallCountText;

  @NonNull
  public final TextView fallText;

  @NonNull
  public final MarketOverviewView marketOverview;

  @NonNull
  public final TextView riseCountText;

  @NonNull
  public final TextView riseText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the alphabetical field order used in bind's return statement. Swapping two
   * TextView arguments would still compile but would wire views to the wrong fields.
   */
  private ItemUsMarketOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fallCountText, @NonNull TextView fallText,
      @NonNull MarketOverviewView marketOverview, @NonNull TextView riseCountText,
      @NonNull TextView riseText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.fallCountText = fallCountText;
    this.fallText = fallText;
    this.marketOverview = marketOverview;
    this.riseCountText = riseCountText;
    this.riseText = riseText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsMarketOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsMarketOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_us_market_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsMarketOverviewBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can report which view was absent.
    int id;
    missingId: {
      id = R.id.fall_count_tv;
      TextView fallCountText = ViewBindings.findChildViewById(rootView, id);
      if (fallCountText == null) {
        break missingId;
      }

      id = R.id.fall_tv;
      TextView fallText = ViewBindings.findChildViewById(rootView, id);
      if (fallText == null) {
        break missingId;
      }

      id = R.id.market_overview;
      // The custom view is checked like the TextViews. A layout that lacks it fails at the null
      // check, and one that declares it with another class fails at the cast.
      MarketOverviewView marketOverview = ViewBindings.findChildViewById(rootView, id);
      if (marketOverview == null) {
        break missingId;
      }

      id = R.id.rise_count_tv;
      TextView riseCountText = ViewBindings.findChildViewById(rootView, id);
      if (riseCountText == null) {
        break missingId;
      }

      id = R.id.rise_tv;
      TextView riseText = ViewBindings.findChildViewById(rootView, id);
      if (riseText == null) {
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

      return new ItemUsMarketOverviewBinding((ConstraintLayout) rootView, fallCountText, fallText,
          marketOverview, riseCountText, riseText, timeText, titleText);
    }
    // Example: if time_tv is absent, the lookups for fall_count_tv through rise_tv succeed, the
    // break leaves id at R.id.time_tv, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
