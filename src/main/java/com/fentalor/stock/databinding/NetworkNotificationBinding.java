/*
 * Binds the network_notification layout: a RelativeLayout root, a close ImageView and a notice
 * TextView. The root is exposed twice, through getRoot and through the public content field. Both
 * inflate methods hand their freshly inflated root to bind, which finds the two children by id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NetworkNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind sets both from a single cast of the root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView networkNoticeTv;

  private NetworkNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull ImageView closeIv,
      @NonNull TextView networkNoticeTv) {
    this.rootView = rootView;
    this.content = content;
    this.closeIv = closeIv;
    this.networkNoticeTv = networkNoticeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand keeps the root as the returned view;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.network_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a RelativeLayout throws
   * ClassCastException even when both children exist. Otherwise, a missing mCloseIv or
   * tv_network_notice ends in a NullPointerException naming that id.
   */
  @NonNull
  public static NetworkNotificationBinding bind(@NonNull View rootView) {
    // The root layout itself also serves as the content view.
    RelativeLayout content = (RelativeLayout) rootView;
    // Keeps the id being searched so the exception after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.mCloseIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_network_notice;
      TextView networkNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkNoticeTv == null) {
        break missingId;
      }

      // rootView and content receive the same RelativeLayout instance.
      return new NetworkNotificationBinding((RelativeLayout) rootView, content, closeIv,
          networkNoticeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
