/*
 * Binds the activity_stock_detail_land_cryptos layout: a back icon, previous and next text views
 * with their container, and a FragmentContainerView. The inflate methods inflate the layout and
 * hand the root to bind. bind checks five IDs in field order and either returns a binding rooted
 * in a RelativeLayout or throws, naming the first ID that is missing. Field names differ from the
 * layout IDs (backIcon comes from iv_back, nextText from next_tv, preText from pre_tv), so match
 * on the ID when editing the XML.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ActivityStockDetailLandCryptosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final LinearLayout preNextLayout;

  @NonNull
  public final TextView preText;

  /**
   * Found like any other view; nothing in this class places a fragment into it, so the caller must
   * do that.
   */
  @NonNull
  public final FragmentContainerView stockFragmentContainer;

  private ActivityStockDetailLandCryptosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull TextView nextText, @NonNull LinearLayout preNextLayout,
      @NonNull TextView preText, @NonNull FragmentContainerView stockFragmentContainer) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.nextText = nextText;
    this.preNextLayout = preNextLayout;
    this.preText = preText;
    this.stockFragmentContainer = stockFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached; the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape the root's layout parameters without adding it; the flag
    // below decides the attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_stock_detail_land_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockDetailLandCryptosBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only one missing view is reported; if both pre_tv and
    // stock_fragment_container are absent, id still holds R.id.pre_tv when the block exits and
    // only that ID reaches the message.
    missingId: {
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.next_tv;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.pre_next_layout;
      LinearLayout preNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (preNextLayout == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      id = R.id.stock_fragment_container;
      FragmentContainerView stockFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (stockFragmentContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException after every child lookup has passed.
      return new ActivityStockDetailLandCryptosBinding((RelativeLayout) rootView, backIcon,
          nextText, preNextLayout, preText, stockFragmentContainer);
    }
    // The numeric ID left in id is turned into its resource name, so the exception text shows the
    // XML name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
