/*
 * Binds the item_warrant_type_selected layout, which has ten child views, to typed fields. Like
 * the unselected warrant item, it inflates the layout into a caller's parent and uses that parent
 * as the root. bind looks up each view by ID and stops at the first one missing, reporting it by
 * resource name. The fields are final and set once in the private constructor, so a binding always
 * holds the full set of ten views or is never created.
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

public final class ItemWarrantTypeSelectedBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when built through inflate this is the parent, so getRoot
   * returns the container and not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoSizeAppCompatTextView tvActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView tvCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView tvEffectiveDate;

  @NonNull
  public final AutoSizeAppCompatTextView tvExercisePrice;

  @NonNull
  public final TextView tvWarrantCode;

  @NonNull
  public final TextView tvWarrantName;

  @NonNull
  public final AutoSizeAppCompatTextView valueActualLever;

  @NonNull
  public final AutoSizeAppCompatTextView valueCallPrice;

  @NonNull
  public final AutoSizeAppCompatTextView valueEffectiveDate;

  @NonNull
  public final AutoSizeAppCompatTextView valueExercisePrice;

  private ItemWarrantTypeSelectedBinding(@NonNull View rootView,
      @NonNull AutoSizeAppCompatTextView tvActualLever,
      @NonNull AutoSizeAppCompatTextView tvCallPrice,
      @NonNull AutoSizeAppCompatTextView tvEffectiveDate,
      @NonNull AutoSizeAppCompatTextView tvExercisePrice, @NonNull TextView tvWarrantCode,
      @NonNull TextView tvWarrantName, @NonNull AutoSizeAppCompatTextView valueActualLever,
      @NonNull AutoSizeAppCompatTextView valueCallPrice,
      @NonNull AutoSizeAppCompatTextView valueEffectiveDate,
      @NonNull AutoSizeAppCompatTextView valueExercisePrice) {
    this.rootView = rootView;
    this.tvActualLever = tvActualLever;
    this.tvCallPrice = tvCallPrice;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvExercisePrice = tvExercisePrice;
    this.tvWarrantCode = tvWarrantCode;
    this.tvWarrantName = tvWarrantName;
    this.valueActualLever = valueActualLever;
    this.valueCallPrice = valueCallPrice;
    this.valueEffectiveDate = valueEffectiveDate;
    this.valueExercisePrice = valueExercisePrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantTypeSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is caught here with a NullPointerException naming "parent", because the
    // annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the inflated children to parent, which is what lets bind(parent)
    // find them right after.
    inflater.inflate(R.layout.item_warrant_type_selected, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantTypeSelectedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from tv_actual_lever through value_exercise_price in declaration order. Because
    // id is updated before each search, a break leaves it pointing at the view that failed. For
    // example, if every tv_ view is present but value_call_price is not, the error names
    // value_call_price.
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

      id = R.id.tv_effective_date;
      AutoSizeAppCompatTextView tvEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_exercise_price;
      AutoSizeAppCompatTextView tvExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExercisePrice == null) {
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

      id = R.id.value_actual_lever;
      AutoSizeAppCompatTextView valueActualLever = ViewBindings.findChildViewById(rootView, id);
      if (valueActualLever == null) {
        break missingId;
      }

      id = R.id.value_call_price;
      AutoSizeAppCompatTextView valueCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (valueCallPrice == null) {
        break missingId;
      }

      id = R.id.value_effective_date;
      AutoSizeAppCompatTextView valueEffectiveDate = ViewBindings.findChildViewById(rootView, id);
      if (valueEffectiveDate == null) {
        break missingId;
      }

      id = R.id.value_exercise_price;
      AutoSizeAppCompatTextView valueExercisePrice = ViewBindings.findChildViewById(rootView, id);
      if (valueExercisePrice == null) {
        break missingId;
      }

      // The constructor is reached only when all ten lookups returned non-null, which is what the
      // NonNull fields rely on.
      return new ItemWarrantTypeSelectedBinding(rootView, tvActualLever, tvCallPrice,
          tvEffectiveDate, tvExercisePrice, tvWarrantCode, tvWarrantName, valueActualLever,
          valueCallPrice, valueEffectiveDate, valueExercisePrice);
    }
    // The ID is turned into its resource name for the message, so the failure names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
