/*
 * Maps the fragment_warrant_profile layout onto typed view references. inflate builds the tree
 * from the layout resource and passes its root to bind. bind looks up twenty children by id, casts
 * the root to NestedScrollView and stores everything in one holder with final fields. Nineteen of
 * the children are SkinCompat widgets, and viewProfileRecoverPrice is a plain LinearLayout. bind
 * either returns a fully populated instance or throws, so callers never see a partly filled
 * binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class FragmentWarrantProfileBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind throws ClassCastException if the layout's root is not a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * SkinCompatLinearLayout found by its own id, content_layout, like every other child; it is not
   * the root.
   */
  @NonNull
  public final SkinCompatLinearLayout contentLayout;

  /**
   * The six profile_ text views are looked up together, right after content_layout, in the order
   * of their id names.
   */
  @NonNull
  public final SkinCompatTextView profileCleanForm;

  @NonNull
  public final SkinCompatTextView profileIssuer;

  @NonNull
  public final SkinCompatTextView profileRecoveryPrice;

  @NonNull
  public final SkinCompatTextView profileStockCode;

  @NonNull
  public final SkinCompatTextView profileStockName;

  @NonNull
  public final SkinCompatTextView profileStockProperty;

  /**
   * The twelve tv_ text views follow, again in the order of their id names, from tv_brief5 to
   * tv_title_brief.
   */
  @NonNull
  public final SkinCompatTextView tvBrief5;

  @NonNull
  public final SkinCompatTextView tvChangeControl;

  @NonNull
  public final SkinCompatTextView tvCountPerhand;

  @NonNull
  public final SkinCompatTextView tvDateCome;

  @NonNull
  public final SkinCompatTextView tvDateLast;

  @NonNull
  public final SkinCompatTextView tvDeadline;

  @NonNull
  public final SkinCompatTextView tvNameControl;

  @NonNull
  public final SkinCompatTextView tvNumPublish;

  @NonNull
  public final SkinCompatTextView tvPriceRuler;

  @NonNull
  public final SkinCompatTextView tvRateExchange;

  @NonNull
  public final SkinCompatTextView tvSubplus;

  @NonNull
  public final SkinCompatTextView tvTitleBrief;

  /**
   * The only child typed as a plain LinearLayout rather than a SkinCompat widget. Its id,
   * view_profile_recover_price, is distinct from profile_recovery_price, which belongs to a text
   * view.
   */
  @NonNull
  public final LinearLayout viewProfileRecoverPrice;

  /**
   * Private, so every instance comes from bind with all twenty views already found and non-null.
   */
  private FragmentWarrantProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull SkinCompatLinearLayout contentLayout,
      @NonNull SkinCompatTextView profileCleanForm, @NonNull SkinCompatTextView profileIssuer,
      @NonNull SkinCompatTextView profileRecoveryPrice,
      @NonNull SkinCompatTextView profileStockCode,
      @NonNull SkinCompatTextView profileStockName,
      @NonNull SkinCompatTextView profileStockProperty, @NonNull SkinCompatTextView tvBrief5,
      @NonNull SkinCompatTextView tvChangeControl, @NonNull SkinCompatTextView tvCountPerhand,
      @NonNull SkinCompatTextView tvDateCome, @NonNull SkinCompatTextView tvDateLast,
      @NonNull SkinCompatTextView tvDeadline, @NonNull SkinCompatTextView tvNameControl,
      @NonNull SkinCompatTextView tvNumPublish, @NonNull SkinCompatTextView tvPriceRuler,
      @NonNull SkinCompatTextView tvRateExchange, @NonNull SkinCompatTextView tvSubplus,
      @NonNull SkinCompatTextView tvTitleBrief,
      @NonNull LinearLayout viewProfileRecoverPrice) {
    // Stores the references in the same order bind passes them; constructor parameters and fields
    // match one to one.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.profileCleanForm = profileCleanForm;
    this.profileIssuer = profileIssuer;
    this.profileRecoveryPrice = profileRecoveryPrice;
    this.profileStockCode = profileStockCode;
    this.profileStockName = profileStockName;
    this.profileStockProperty = profileStockProperty;
    this.tvBrief5 = tvBrief5;
    this.tvChangeControl = tvChangeControl;
    this.tvCountPerhand = tvCountPerhand;
    this.tvDateCome = tvDateCome;
    this.tvDateLast = tvDateLast;
    this.tvDeadline = tvDeadline;
    this.tvNameControl = tvNameControl;
    this.tvNumPublish = tvNumPublish;
    this.tvPriceRuler = tvPriceRuler;
    this.tvRateExchange = tvRateExchange;
    this.tvSubplus = tvSubplus;
    this.tvTitleBrief = tvTitleBrief;
    this.viewProfileRecoverPrice = viewProfileRecoverPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; attaching is always false here, and the optional addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_warrant_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout missing any of the twenty ids fails here rather than later
    // when a field is read.
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block with id still set to that lookup's id, skipping
    // the return and reaching the throw.
    missingId: {
      // Lookups run in alphabetical order of id name. If both tv_deadline and tv_subplus are
      // missing, only tv_deadline is reported, and the other shows up once it is fixed.
      id = R.id.content_layout;
      SkinCompatLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.profile_clean_form;
      SkinCompatTextView profileCleanForm = ViewBindings.findChildViewById(rootView, id);
      if (profileCleanForm == null) {
        break missingId;
      }

      id = R.id.profile_issuer;
      SkinCompatTextView profileIssuer = ViewBindings.findChildViewById(rootView, id);
      if (profileIssuer == null) {
        break missingId;
      }

      id = R.id.profile_recovery_price;
      SkinCompatTextView profileRecoveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (profileRecoveryPrice == null) {
        break missingId;
      }

      id = R.id.profile_stock_code;
      SkinCompatTextView profileStockCode = ViewBindings.findChildViewById(rootView, id);
      if (profileStockCode == null) {
        break missingId;
      }

      id = R.id.profile_stock_name;
      SkinCompatTextView profileStockName = ViewBindings.findChildViewById(rootView, id);
      if (profileStockName == null) {
        break missingId;
      }

      id = R.id.profile_stock_property;
      SkinCompatTextView profileStockProperty = ViewBindings.findChildViewById(rootView, id);
      if (profileStockProperty == null) {
        break missingId;
      }

      // A missing tv_brief5 stops the search here, so none of the later tv_ lookups are attempted.
      id = R.id.tv_brief5;
      SkinCompatTextView tvBrief5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief5 == null) {
        break missingId;
      }

      id = R.id.tv_change_control;
      SkinCompatTextView tvChangeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeControl == null) {
        break missingId;
      }

      id = R.id.tv_count_perhand;
      SkinCompatTextView tvCountPerhand = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPerhand == null) {
        break missingId;
      }

      id = R.id.tv_date_come;
      SkinCompatTextView tvDateCome = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCome == null) {
        break missingId;
      }

      id = R.id.tv_date_last;
      SkinCompatTextView tvDateLast = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLast == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      SkinCompatTextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_name_control;
      SkinCompatTextView tvNameControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameControl == null) {
        break missingId;
      }

      id = R.id.tv_num_publish;
      SkinCompatTextView tvNumPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPublish == null) {
        break missingId;
      }

      id = R.id.tv_price_ruler;
      SkinCompatTextView tvPriceRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRuler == null) {
        break missingId;
      }

      id = R.id.tv_rate_exchange;
      SkinCompatTextView tvRateExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRateExchange == null) {
        break missingId;
      }

      id = R.id.tv_subplus;
      SkinCompatTextView tvSubplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubplus == null) {
        break missingId;
      }

      id = R.id.tv_title_brief;
      SkinCompatTextView tvTitleBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrief == null) {
        break missingId;
      }

      // Last lookup; its id differs from profile_recovery_price by more than a suffix, so the two
      // are separate views.
      id = R.id.view_profile_recover_price;
      LinearLayout viewProfileRecoverPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileRecoverPrice == null) {
        break missingId;
      }

      // Only reached when all twenty lookups returned views; the root cast here is the one that
      // can throw ClassCastException.
      return new FragmentWarrantProfileBinding((NestedScrollView) rootView, contentLayout,
          profileCleanForm, profileIssuer, profileRecoveryPrice, profileStockCode, profileStockName,
          profileStockProperty, tvBrief5, tvChangeControl, tvCountPerhand, tvDateCome, tvDateLast,
          tvDeadline, tvNameControl, tvNumPublish, tvPriceRuler, tvRateExchange, tvSubplus,
          tvTitleBrief, viewProfileRecoverPrice);
    }
    // getResourceName turns the kept numeric id into a resource name for the message; an id the
    // resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException whose text ends in the resource name,
    // e.g. a name ending in id/tv_subplus.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
