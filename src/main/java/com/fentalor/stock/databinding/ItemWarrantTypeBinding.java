/*
 * Binds the views of the item_warrant_type layout to typed fields, so callers can read them
 * without doing their own lookups. inflate adds the layout's contents straight into a
 * caller-supplied parent, and that parent becomes the binding's root. bind then finds seven child
 * views by ID, in a fixed order. The constructor is private, so a binding comes only from inflate
 * or bind, and each field keeps the view found at bind time.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class ItemWarrantTypeBinding implements ViewBinding {
  /**
   * After inflate this is the parent container that was passed in, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoSizeAppCompatTextView tvActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView tvCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView tvExercisePrice;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWarrantCode;

  @NonNull
  public final TextView tvWarrantName;

  private ItemWarrantTypeBinding(@NonNull View rootView,
      @NonNull AutoSizeAppCompatTextView tvActualLever,
      @NonNull AutoSizeAppCompatTextView tvCallPrice,
      @NonNull AutoSizeAppCompatTextView tvExercisePrice, @NonNull TextView tvMore,
      @NonNull TextView tvType, @NonNull TextView tvWarrantCode, @NonNull TextView tvWarrantName) {
    this.rootView = rootView;
    this.tvActualLever = tvActualLever;
    this.tvCallPrice = tvCallPrice;
    this.tvExercisePrice = tvExercisePrice;
    this.tvMore = tvMore;
    this.tvType = tvType;
    this.tvWarrantCode = tvWarrantCode;
    this.tvWarrantName = tvWarrantName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so a null parent is rejected here with a
    // NullPointerException named "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With only two arguments, the layout's contents are attached to parent, so their IDs can be
    // found beneath parent and bind can be called on parent itself.
    inflater.inflate(R.layout.item_warrant_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, and the first null result breaks out with id still naming that
    // view. For example, if tv_actual_lever exists but tv_call_price does not, the error names
    // tv_call_price.
    missingId: {
      id = R.id.tv_actual_lever;
      AutoSizeAppCompatTextView tvActualLever = ViewBindings.findChildViewById(rootView, id);
      if (tvActualLever == null) {
        break missingId;
      }

      id = R.id.tv_call_price;
      AutoSizeAppCompatTextView tvCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPrice == null) {
        break missingId;
      }

      id = R.id.tv_exercise_price;
      AutoSizeAppCompatTextView tvExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePrice == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_warrant_code;
      TextView tvWarrantCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantCode == null) {
        break missingId;
      }

      id = R.id.tv_warrant_name;
      TextView tvWarrantName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantName == null) {
        break missingId;
      }

      return new ItemWarrantTypeBinding(rootView, tvActualLever, tvCallPrice, tvExercisePrice,
          tvMore, tvType, tvWarrantCode, tvWarrantName);
    }
    // Turns the numeric ID into its resource name, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
