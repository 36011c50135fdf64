/*
 * Binds the item_company_act layout. inflate creates the view tree, and bind finds three TextViews
 * in it by id under a ConstraintLayout root. The holder exposes them as final fields named
 * context, date and title. bind needs all three and stops at the first missing one, throwing a
 * NullPointerException that names it.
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

public final class ItemCompanyActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView companyActContext;

  @NonNull
  public final TextView companyActDate;

  @NonNull
  public final TextView companyActTitle;

  private ItemCompanyActBinding(@NonNull ConstraintLayout root,
      @NonNull TextView companyActContext, @NonNull TextView companyActDate,
      @NonNull TextView companyActTitle) {
    this.root = root;
    this.companyActContext = companyActContext;
    this.companyActDate = companyActDate;
    this.companyActTitle = companyActTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCompanyActBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the return value is the inflated root rather than parent, which bind
    // casts below. Attaching is done separately.
    View root = inflater.inflate(R.layout.item_company_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyActBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is context, date, title. With context present and date missing, id holds
    // R.id.company_act_date at the break and the message names company_act_date.
    missingId: {
      id = R.id.company_act_context;
      TextView companyActContext = ViewBindings.findChildViewById(rootView, id);
      if (companyActContext == null) {
        break missingId;
      }

      id = R.id.company_act_date;
      TextView companyActDate = ViewBindings.findChildViewById(rootView, id);
      if (companyActDate == null) {
        break missingId;
      }

      id = R.id.company_act_title;
      TextView companyActTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyActTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException.
      return new ItemCompanyActBinding((ConstraintLayout) rootView, companyActContext,
          companyActDate, companyActTitle);
    }
    // The message carries the resource name rather than the raw integer, so the missing id is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
