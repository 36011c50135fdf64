/*
 * Binds the mine_static_items layout, a LinearLayout of thirteen TextViews found by id, such as
 * about, feedback, help_center and setting. inflate builds the tree unattached, adds it to the
 * parent when asked, and then calls bind. bind looks up each child in a fixed order and either
 * returns a binding that holds all thirteen or throws, naming the first id it could not find.
 * Field names and ids do not always share a spelling: mine_questionnaire maps to questionnaireText
 * and online_service_tv to onlineServiceText, so match fields to the layout by id.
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

public final class MineStaticItemsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, while the child fields are public and used directly
   * by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView accountSecurityText;

  @NonNull
  public final TextView activityCenterText;

  @NonNull
  public final TextView couponCenterText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView getSecurityCodeText;

  @NonNull
  public final TextView helpCenterText;

  @NonNull
  public final TextView inviteFriendText;

  @NonNull
  public final TextView questionnaireText;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final TextView w8ConfirmText;

  @NonNull
  public final TextView onlineServiceText;

  @NonNull
  public final TextView settingText;

  /**
   * Private so every instance comes from bind, after each of the thirteen views has been found
   * non-null.
   */
  private MineStaticItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull TextView accountSecurityText, @NonNull TextView activityCenterText,
      @NonNull TextView couponCenterText, @NonNull TextView feedbackText,
      @NonNull TextView getSecurityCodeText, @NonNull TextView helpCenterText,
      @NonNull TextView inviteFriendText, @NonNull TextView questionnaireText,
      @NonNull TextView quoteText, @NonNull TextView w8ConfirmText,
      @NonNull TextView onlineServiceText, @NonNull TextView settingText) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.accountSecurityText = accountSecurityText;
    this.activityCenterText = activityCenterText;
    this.couponCenterText = couponCenterText;
    this.feedbackText = feedbackText;
    this.getSecurityCodeText = getSecurityCodeText;
    this.helpCenterText = helpCenterText;
    this.inviteFriendText = inviteFriendText;
    this.questionnaireText = questionnaireText;
    this.quoteText = quoteText;
    this.w8ConfirmText = w8ConfirmText;
    this.onlineServiceText = onlineServiceText;
    this.settingText = settingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineStaticItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineStaticItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mine_static_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineStaticItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Ids are checked in this order, with snake_case and camelCase spellings mixed. If about
      // through help_center are found but inviteFriend is missing, id holds inviteFriend at the
      // break and the exception names it. The remaining five ids are never looked up.
      id = R.id.about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.account_security;
      TextView accountSecurityText = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityText == null) {
        break missingId;
      }

      id = R.id.activityCenter;
      TextView activityCenterText = ViewBindings.findChildViewById(rootView, id);
      if (activityCenterText == null) {
        break missingId;
      }

      id = R.id.couponCenter;
      TextView couponCenterText = ViewBindings.findChildViewById(rootView, id);
      if (couponCenterText == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.getSecurityCode;
      TextView getSecurityCodeText = ViewBindings.findChildViewById(rootView, id);
      if (getSecurityCodeText == null) {
        break missingId;
      }

      id = R.id.help_center;
      TextView helpCenterText = ViewBindings.findChildViewById(rootView, id);
      if (helpCenterText == null) {
        break missingId;
      }

      id = R.id.inviteFriend;
      TextView inviteFriendText = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendText == null) {
        break missingId;
      }

      id = R.id.mine_questionnaire;
      TextView questionnaireText = ViewBindings.findChildViewById(rootView, id);
      if (questionnaireText == null) {
        break missingId;
      }

      id = R.id.mine_quote;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.mine_w8Confirm;
      TextView w8ConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (w8ConfirmText == null) {
        break missingId;
      }

      id = R.id.online_service_tv;
      TextView onlineServiceText = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceText == null) {
        break missingId;
      }

      id = R.id.setting;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new MineStaticItemsBinding((LinearLayout) rootView, aboutText, accountSecurityText,
          activityCenterText, couponCenterText, feedbackText, getSecurityCodeText, helpCenterText,
          inviteFriendText, questionnaireText, quoteText, w8ConfirmText, onlineServiceText,
          settingText);
    }
    // getResourceName turns the id held at the break into its package-qualified name, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
