/*
 * Binds snapshot_stock_detail_cryptos, whose root ConstraintLayout holds the code image and the
 * tv_share_logo text view. The inflate overloads build the tree and pass its root to bind. bind
 * looks up both children and throws naming the first missing one; otherwise it returns a binding
 * whose container and getRoot() both give the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SnapshotStockDetailCryptosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id mQrCode; the constructor receives it as ivQrCode and stores it here.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as TextView, so it takes text through setText; ImageView methods are not available on
   * it.
   */
  @NonNull
  public final TextView tvShareLogo;

  private SnapshotStockDetailCryptosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ConstraintLayout container,
      @NonNull TextView tvShareLogo) {
    this.rootView = rootView;
    this.qrCode = ivQrCode;
    this.container = container;
    this.tvShareLogo = tvShareLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root; attaching, when asked,
    // happens through addView.
    View root = inflater.inflate(R.layout.snapshot_stock_detail_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotStockDetailCryptosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.mQrCode;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing mQrCode is reported before the root type
      // is checked, while a wrong root type fails before tv_share_logo is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_share_logo;
      TextView tvShareLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLogo == null) {
        break missingId;
      }

      return new SnapshotStockDetailCryptosBinding((ConstraintLayout) rootView, qrCode, container,
          tvShareLogo);
    }
    // With mQrCode present but tv_share_logo absent, id holds the tv_share_logo id and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
