/*
 * Binds a small LinearLayout row holding one text view for a number. The inflate overloads build
 * R.layout.item_kline_mini and hand it to bind. bind finds that single child or throws with its
 * resource name.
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

public final class ItemKlineMiniBinding implements ViewBinding {
  /**
   * The root type is LinearLayout, unlike the ConstraintLayout roots of the other rows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView klineMiniNumber;

  private ItemKlineMiniBinding(@NonNull LinearLayout rootView, @NonNull TextView klineMiniNumber) {
    this.rootView = rootView;
    this.klineMiniNumber = klineMiniNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKlineMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kline_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKlineMiniBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kline_mini_number;
      // This is the only lookup, so a failure here always names kline_mini_number.
      TextView klineMiniNumber = ViewBindings.findChildViewById(rootView, id);
      if (klineMiniNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemKlineMiniBinding((LinearLayout) rootView, klineMiniNumber);
    }
    // Converts the ID to its resource name, so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
