/*
 * Binds a gap layout's key label, oval logo image and two value labels, with the layout inflated
 * directly into a caller's container. inflate attaches the views to parent and binds parent, so
 * getRoot returns that container. bind finds the four children by id and throws, naming the first
 * one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class GapLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gapKey;

  @NonNull
  public final ImageView gapLayoutOvalLogo;

  @NonNull
  public final TextView gapValue1;

  @NonNull
  public final TextView gapValue2;

  private GapLayoutBinding(@NonNull View rootView, @NonNull TextView gapKey,
      @NonNull ImageView gapLayoutOvalLogo, @NonNull TextView gapValue1,
      @NonNull TextView gapValue2) {
    this.rootView = rootView;
    this.gapKey = gapKey;
    this.gapLayoutOvalLogo = gapLayoutOvalLogo;
    this.gapValue1 = gapValue1;
    this.gapValue2 = gapValue2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout's views are attached to it
    // and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches, and its return value is unused. Calling it twice on one parent
    // adds the views twice, and bind then picks up the first match of each id.
    inflater.inflate(R.layout.gap_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GapLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.gap_key;
      TextView gapKey = ViewBindings.findChildViewById(rootView, id);
      if (gapKey == null) {
        break missingId;
      }

      id = R.id.gap_layout_oval_logo;
      ImageView gapLayoutOvalLogo = ViewBindings.findChildViewById(rootView, id);
      if (gapLayoutOvalLogo == null) {
        break missingId;
      }

      id = R.id.gap_value1;
      TextView gapValue1 = ViewBindings.findChildViewById(rootView, id);
      if (gapValue1 == null) {
        break missingId;
      }

      id = R.id.gap_value2;
      TextView gapValue2 = ViewBindings.findChildViewById(rootView, id);
      if (gapValue2 == null) {
        break missingId;
      }

      // Reached only when the key, the logo and both values were all found.
      return new GapLayoutBinding(rootView, gapKey, gapLayoutOvalLogo, gapValue1, gapValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
