/*
 * Binds the item_dividend_transfer layout: a ConstraintLayout root with three required text views.
 * inflate builds the view tree and passes it to bind. bind finds the three children in order and
 * creates the instance only after all are found, so its fields are never null.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDividendTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAnnouncementDay;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvProgramDescription;

  private ItemDividendTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAnnouncementDay, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvProgramDescription) {
    this.rootView = rootView;
    this.tvAnnouncementDay = tvAnnouncementDay;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvProgramDescription = tvProgramDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividendTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividendTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root
    // instead, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dividend_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividendTransferBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The order of the lookups decides which id is reported: a row lacking both tv_effective_date
    // and tv_program_description reports tv_effective_date.
    missingId: {
      id = R.id.tv_announcement_day;
      TextView tvAnnouncementDay = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementDay == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_program_description;
      TextView tvProgramDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDescription == null) {
        break missingId;
      }

      return new ItemDividendTransferBinding((ConstraintLayout) rootView, tvAnnouncementDay,
          tvEffectiveDate, tvProgramDescription);
    }
    // id is the last id tried, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
