/*
 * Wraps the booking row layout so callers reach each of its views through a typed final field
 * instead of looking it up by ID. Both inflate overloads build the tree from
 * R.layout.item_ipocenter_booking and pass it to bind. bind looks up all 22 child views in a fixed
 * order and throws on the first one it cannot find. bind can also be called directly on a tree
 * inflated elsewhere. The private constructor only stores references, so every field points at a
 * view object inside the tree that getRoot returns.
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
import com.fentalor.stock.views.AutoSizeTextView;

public final class ItemIpocenterBookingBinding implements ViewBinding {
  /**
   * Root of the row, kept private and reachable only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyDateTitle;

  @NonNull
  public final TextView applyDateTv;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final TextView boardTv;

  @NonNull
  public final TextView bookedAmountTitle;

  @NonNull
  public final TextView bookedAmountTv;

  @NonNull
  public final TextView bookingEndTimeTitle;

  @NonNull
  public final TextView bookingTv;

  /**
   * Typed as a plain View, so any view class carrying this ID satisfies the lookup, but callers
   * get no TextView methods on it.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final TextView ecmBookingTitle;

  @NonNull
  public final TextView ecmBookingTv;

  /**
   * A nested ConstraintLayout with its own ID, separate from rootView; bind still finds views such
   * as ecmBookingTv by searching from the root, not through this container.
   */
  @NonNull
  public final ConstraintLayout ecmContainer;

  @NonNull
  public final ImageView ecmTipIv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ConstraintLayout marginContainer;

  @NonNull
  public final TextView remainAmountTitle;

  @NonNull
  public final TextView remainAmountTv;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView stockCodeTv;

  /**
   * Uses the app's AutoSizeTextView class, so the view bind finds under this ID must be of that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoSizeTextView stockNameTv;

  /**
   * Stores each reference as given, with no checks; it is reached only from bind, which has
   * already confirmed that every view is non-null.
   */
  private ItemIpocenterBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyDateTitle, @NonNull TextView applyDateTv,
      @NonNull TextView boardTitle, @NonNull TextView boardTv,
      @NonNull TextView bookedAmountTitle, @NonNull TextView bookedAmountTv,
      @NonNull TextView bookingEndTimeTitle, @NonNull TextView bookingTv, @NonNull View clickArea,
      @NonNull TextView ecmBookingTitle, @NonNull TextView ecmBookingTv,
      @NonNull ConstraintLayout ecmContainer, @NonNull ImageView ecmTipIv,
      @NonNull TextView endTimeTv, @NonNull ConstraintLayout marginContainer,
      @NonNull TextView remainAmountTitle, @NonNull TextView remainAmountTv,
      @NonNull TextView remainingTime, @NonNull TextView statusTitle, @NonNull TextView statusTv,
      @NonNull TextView stockCodeTv, @NonNull AutoSizeTextView stockNameTv) {
    this.rootView = rootView;
    this.applyDateTitle = applyDateTitle;
    this.applyDateTv = applyDateTv;
    this.boardTitle = boardTitle;
    this.boardTv = boardTv;
    this.bookedAmountTitle = bookedAmountTitle;
    this.bookedAmountTv = bookedAmountTv;
    this.bookingEndTimeTitle = bookingEndTimeTitle;
    this.bookingTv = bookingTv;
    this.clickArea = clickArea;
    this.ecmBookingTitle = ecmBookingTitle;
    this.ecmBookingTv = ecmBookingTv;
    this.ecmContainer = ecmContainer;
    this.ecmTipIv = ecmTipIv;
    this.endTimeTv = endTimeTv;
    this.marginContainer = marginContainer;
    this.remainAmountTitle = remainAmountTitle;
    this.remainAmountTv = remainAmountTv;
    this.remainingTime = remainingTime;
    this.statusTitle = statusTitle;
    this.statusTv = statusTv;
    this.stockCodeTv = stockCodeTv;
    this.stockNameTv = stockNameTv;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument; every public field is a
   * descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the row
   * is not attached; the caller must add it to a container itself.
   */
  @NonNull
  public static ItemIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpocenterBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that suit the parent's type. The attach
    // flag is always false, so any attaching is done by the next step.
    View root = inflater.inflate(R.layout.item_ipocenter_booking, parent, false);
    // When attachToParent is true, parent must be non-null. The row is added before bind runs, so
    // if bind throws, the row is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; rootView must be a ConstraintLayout, because the
   * return statement casts it.
   */
  @NonNull
  public static ItemIpocenterBookingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches. When a lookup returns null, the break leaves this
    // labeled block while id still names the missing view. Reaching the return means all 22 views
    // were found.
    missingId: {
      id = R.id.apply_date_title;
      TextView applyDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyDateTitle == null) {
        break missingId;
      }

      id = R.id.apply_date_tv;
      TextView applyDateTv = ViewBindings.findChildViewById(rootView, id);
      if (applyDateTv == null) {
        break missingId;
      }

      id = R.id.board_title;
      TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.board_tv;
      TextView boardTv = ViewBindings.findChildViewById(rootView, id);
      if (boardTv == null) {
        break missingId;
      }

      id = R.id.booked_amount_title;
      TextView bookedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookedAmountTitle == null) {
        break missingId;
      }

      id = R.id.booked_amount_tv;
      TextView bookedAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (bookedAmountTv == null) {
        break missingId;
      }

      id = R.id.booking_end_time_title;
      TextView bookingEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookingEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.booking_tv;
      TextView bookingTv = ViewBindings.findChildViewById(rootView, id);
      if (bookingTv == null) {
        break missingId;
      }

      id = R.id.click_area;
      View clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.ecm_booking_title;
      TextView ecmBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecmBookingTitle == null) {
        break missingId;
      }

      id = R.id.ecm_booking_tv;
      TextView ecmBookingTv = ViewBindings.findChildViewById(rootView, id);
      if (ecmBookingTv == null) {
        break missingId;
      }

      id = R.id.ecm_container;
      ConstraintLayout ecmContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecmContainer == null) {
        break missingId;
      }

      id = R.id.ecm_tip_iv;
      ImageView ecmTipIv = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipIv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.margin_container;
      ConstraintLayout marginContainer = ViewBindings.findChildViewById(rootView, id);
      if (marginContainer == null) {
        break missingId;
      }

      id = R.id.remain_amount_title;
      TextView remainAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainAmountTitle == null) {
        break missingId;
      }

      id = R.id.remain_amount_tv;
      TextView remainAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (remainAmountTv == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.status_title;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeTv == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      AutoSizeTextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (stockNameTv == null) {
        break missingId;
      }

      // Every lookup has succeeded; the root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemIpocenterBookingBinding((ConstraintLayout) rootView, applyDateTitle,
          applyDateTv, boardTitle, boardTv, bookedAmountTitle, bookedAmountTv,
          bookingEndTimeTitle, bookingTv, clickArea, ecmBookingTitle, ecmBookingTv, ecmContainer,
          ecmTipIv, endTimeTv, marginContainer, remainAmountTitle, remainAmountTv, remainingTime,
          statusTitle, statusTv, stockCodeTv, stockNameTv);
    }
    // Turns the failed integer ID into its resource name. For example, if board_tv is absent, the
    // block stops at the fourth lookup and the message shows a name ending in id/board_tv rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
