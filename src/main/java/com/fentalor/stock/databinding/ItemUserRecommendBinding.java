/*
 * Binds item_user_recommend: a ConstraintLayout root with avatar and pro ImageViews plus follow,
 * nickname and person info TextViews. Each inflate overload builds the tree and delegates to bind.
 * bind finds the five children by id in sequence and either returns a fully populated binding or
 * throws naming the first absent id. Callers then reach the views through the public final fields
 * and the root through getRoot.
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

public final class ItemUserRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView proImage;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView personInfoText;

  /**
   * Argument order matches the return statement in bind. The two ImageViews and the three
   * TextViews share types, so a swap would compile and silently mislabel views.
   */
  private ItemUserRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImage, @NonNull ImageView proImage, @NonNull TextView followText,
      @NonNull TextView nicknameText, @NonNull TextView personInfoText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.proImage = proImage;
    this.followText = followText;
    this.nicknameText = nicknameText;
    this.personInfoText = personInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. Attaching is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor and falls through to the throw, so this
    // method never returns a binding with a null field.
    missingId: {
      id = R.id.image_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.image_pro;
      ImageView proImage = ViewBindings.findChildViewById(rootView, id);
      if (proImage == null) {
        break missingId;
      }

      id = R.id.text_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.text_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.text_person_info;
      TextView personInfoText = ViewBindings.findChildViewById(rootView, id);
      if (personInfoText == null) {
        break missingId;
      }

      return new ItemUserRecommendBinding((ConstraintLayout) rootView, avatarImage, proImage,
          followText, nicknameText, personInfoText);
    }
    // Example: without image_pro, the avatar lookup succeeds, id becomes R.id.image_pro, that
    // lookup returns null, and the message names image_pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
