/*
 * Binds the subscribe_layout resource: a FrameLayout root holding one ImageView and three
 * TextViews. Callers inflate through this class or hand an existing root to bind. bind checks the
 * children in declaration order and stops at the first absent id, reporting it by resource name in
 * a NullPointerException. Once construction succeeds, every public field is non-null and refers to
 * a view inside getRoot().
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView subscribeDescView;

  private SubscribeLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarView,
      @NonNull TextView nicknameView, @NonNull TextView subscribeButton,
      @NonNull TextView subscribeDescView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.subscribeButton = subscribeButton;
    this.subscribeDescView = subscribeDescView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root; a true attachToParent
    // then adds it to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: avatar_iv, nickname_tv, subscribe_btn, subscribe_desc_tv. The first id that
    // cannot be found ends the block and is the one reported.
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      // subscribe_btn is typed as a TextView here, so whatever view carries that id must be a
      // TextView or a subclass, or the generic lookup throws ClassCastException.
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_desc_tv;
      TextView subscribeDescView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescView == null) {
        break missingId;
      }

      // The root is assumed to be a FrameLayout; any other root type throws ClassCastException at
      // this cast.
      return new SubscribeLayoutBinding((FrameLayout) rootView, avatarView, nicknameView,
          subscribeButton, subscribeDescView);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
