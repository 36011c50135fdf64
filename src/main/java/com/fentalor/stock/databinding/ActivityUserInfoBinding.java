/*
 * Binds the user info layout, which has the most children of these bindings: avatar row, arrow,
 * divider, invite code section, nickname row, profile row and title bar. inflate builds the tree
 * from the layout resource, and bind finds all ten children under the root LinearLayout. The
 * private constructor stores them so callers reach each one through a public final field. A
 * binding exists only when every child was found; the first missing one aborts with an exception
 * carrying its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CommonNextItemView;
import com.fentalor.stock.views.ProfileEditView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final LinearLayout avatarLayout;

  /**
   * Typed as plain View, so any widget carrying the divider_view id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutInviteCode;

  /**
   * myInviteCode, parentInviteCode and profileView all share the ProfileEditView type and are told
   * apart only by their ids.
   */
  @NonNull
  public final ProfileEditView myInviteCode;

  @NonNull
  public final CommonNextItemView nicknameView;

  @NonNull
  public final ProfileEditView parentInviteCode;

  @NonNull
  public final ProfileEditView profileView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIv,
      @NonNull LinearLayout avatarLayout, @NonNull View dividerView, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutInviteCode, @NonNull ProfileEditView myInviteCode,
      @NonNull CommonNextItemView nicknameView, @NonNull ProfileEditView parentInviteCode,
      @NonNull ProfileEditView profileView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.avatarLayout = avatarLayout;
    this.dividerView = dividerView;
    this.ivAvatar = ivAvatar;
    this.layoutInviteCode = layoutInviteCode;
    this.myInviteCode = myInviteCode;
    this.nicknameView = nicknameView;
    this.parentInviteCode = parentInviteCode;
    this.profileView = profileView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. addView below does, and with attachToParent true it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // The ten lookups run in the order below. id is reassigned before each, so after a break it
      // names the one that failed.
      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.my_invite_code;
      ProfileEditView myInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (myInviteCode == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      CommonNextItemView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.parent_invite_code;
      ProfileEditView parentInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (parentInviteCode == null) {
        break missingId;
      }

      id = R.id.profile_view;
      ProfileEditView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown even after all ten lookups succeeded.
      return new ActivityUserInfoBinding((LinearLayout) rootView, arrowIv, avatarLayout, dividerView,
          ivAvatar, layoutInviteCode, myInviteCode, nicknameView, parentInviteCode, profileView,
          titleBar);
    }
    // For instance, if every lookup up to nickname_view succeeds and parent_invite_code is absent,
    // the message names parent_invite_code. Later ids such as profile_view and title_bar are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
