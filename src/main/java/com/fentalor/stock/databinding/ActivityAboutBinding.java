/*
 * Binds the activity_about layout to eleven typed view fields plus its LinearLayout root. inflate
 * builds the view tree and hands the root to bind. bind looks up each required child id in a fixed
 * order and constructs the binding only after all of them are found. The first lookup that returns
 * null ends the search, and bind throws a NullPointerException whose message carries that id's
 * resource name. So a layout change that drops or renames one of these ids shows up at bind time
 * instead of as a later null field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

/**
 * Field names differ from the layout ids they are read from. For example, logoImage comes from
 * iv_logo and appLinkTv from app_link, so search the layout by id, not by field name.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appLinkTv;

  @NonNull
  public final TextView disclaimerTv;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView allRightTv;

  @NonNull
  public final TextView intro1Tv;

  @NonNull
  public final TextView intro2Tv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView registerAgreementTv;

  @NonNull
  public final TextView versionInfoTv;

  @NonNull
  public final TextView versionOpTv;

  /**
   * The constructor is private, so instances are created only by bind, which passes it only views
   * it has already found.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView appLinkTv,
      @NonNull TextView disclaimerTv, @NonNull ImageView logoImage, @NonNull TitleBar titleBar,
      @NonNull TextView allRightTv, @NonNull TextView intro1Tv, @NonNull TextView intro2Tv,
      @NonNull TextView privacyPolicyTv, @NonNull TextView registerAgreementTv,
      @NonNull TextView versionInfoTv, @NonNull TextView versionOpTv) {
    this.rootView = rootView;
    this.appLinkTv = appLinkTv;
    this.disclaimerTv = disclaimerTv;
    this.logoImage = logoImage;
    this.titleBar = titleBar;
    this.allRightTv = allRightTv;
    this.intro1Tv = intro1Tv;
    this.intro2Tv = intro2Tv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.registerAgreementTv = registerAgreementTv;
    this.versionInfoTv = versionInfoTv;
    this.versionOpTv = versionOpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees the inflated root rather than parent.
    // attachToParent only adds that root to parent afterwards.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id of the view that
    // could not be found.
    int id;
    missingId: {
      id = R.id.app_link;
      TextView appLink = ViewBindings.findChildViewById(rootView, id);
      if (appLink == null) {
        break missingId;
      }

      id = R.id.disclaimer_tv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      // The ImageView is found under iv_logo and stored as logoImage.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_right;
      TextView tvAllRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRight == null) {
        break missingId;
      }

      id = R.id.tv_intro_1;
      TextView tvIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_intro_2;
      TextView tvIntro2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // tv_version_op is the last id checked. The binding is built only once this lookup and every
      // earlier one have succeeded.
      id = R.id.tv_version_op;
      TextView tvVersionOp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionOp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element has another type fails
      // here with a ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, appLink, disclaimerTv, ivLogo,
          titleBar, tvAllRight, tvIntro1, tvIntro2, tvPrivacyPolicy, tvRegisterAgreement,
          tvVersionInfo, tvVersionOp);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
