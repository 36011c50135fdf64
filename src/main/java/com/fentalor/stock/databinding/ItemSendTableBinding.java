/*
 * Binds the item_send_table layout, a LinearLayout row holding five TextViews, to the fields
 * applyDate, book, companyName, preSubscribe and state. The static inflate overloads create the
 * view and pass its root to bind. bind looks up all five ids in a fixed order and throws on the
 * first one missing. Callers then fill the row through the public fields.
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

public final class ItemSendTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyDate;

  @NonNull
  public final TextView book;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView preSubscribe;

  @NonNull
  public final TextView state;

  private ItemSendTableBinding(@NonNull LinearLayout rootView, @NonNull TextView applyDate,
      @NonNull TextView book, @NonNull TextView companyName, @NonNull TextView preSubscribe,
      @NonNull TextView state) {
    this.rootView = rootView;
    this.applyDate = applyDate;
    this.book = book;
    this.companyName = companyName;
    this.preSubscribe = preSubscribe;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the view receives LayoutParams suited to that
   * parent but is left detached for the caller to add.
   */
  @NonNull
  public static ItemSendTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendTableBinding bind(@NonNull View rootView) {
    int id;
    // Trace with tv_book missing: tv_apply_date resolves, tv_book returns null, and the break
    // fires with id equal to R.id.tv_book. tv_company_name, tv_pre_subscribe and tv_state are
    // never checked, so the message reports only the first absent view.
    missingId: {
      id = R.id.tv_apply_date;
      TextView applyDate = ViewBindings.findChildViewById(rootView, id);
      if (applyDate == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_pre_subscribe;
      TextView preSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (preSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping two of these
      // same-typed TextViews would still compile but would bind the wrong views to the fields.
      return new ItemSendTableBinding((LinearLayout) rootView, applyDate, book, companyName,
          preSubscribe, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
