/*
 * Binds the search_etf_tip layout, whose LinearLayout root is exposed both as the root and as
 * tipLayout, with two required TextViews, tv_hk and tv_us. The inflate overloads create the view
 * and delegate to bind. bind checks the text views in that order and throws on the first one
 * missing.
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

public final class SearchEtfTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvHk;

  @NonNull
  public final TextView tvUs;

  private SearchEtfTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tipLayout,
      @NonNull TextView tvHk, @NonNull TextView tvUs) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tvHk = tvHk;
    this.tvUs = tvUs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEtfTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEtfTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_etf_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEtfTipBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a non-LinearLayout root throws ClassCastException even
    // if both text views exist.
    LinearLayout tipLayout = (LinearLayout) rootView;

    // id keeps the id of the view being looked up, so a missing one can be reported below.
    int id;
    // The lookup order decides which id is reported: with both text views absent, only tv_hk is
    // named, because its null leaves the block first.
    missingId: {
      id = R.id.tv_hk;
      TextView tvHk = ViewBindings.findChildViewById(rootView, id);
      if (tvHk == null) {
        break missingId;
      }

      id = R.id.tv_us;
      TextView tvUs = ViewBindings.findChildViewById(rootView, id);
      if (tvUs == null) {
        break missingId;
      }

      return new SearchEtfTipBinding((LinearLayout) rootView, tipLayout, tvHk, tvUs);
    }
    // getResourceName converts the stored id to its full name, such as package:id/tv_us, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
