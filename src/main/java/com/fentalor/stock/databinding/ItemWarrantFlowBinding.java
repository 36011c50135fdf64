/*
 * Binds the item_warrant_flow layout's views directly inside a caller-supplied parent instead of
 * creating a standalone root. inflate adds the layout's contents to parent and then binds parent
 * itself, so getRoot returns that parent and all ten child views are looked up beneath it. bind
 * checks the ten ids in a fixed order and throws NullPointerException naming the first one
 * missing. No cast is applied to the root, so any View type is accepted. There is no one-argument
 * inflate and no attach flag: the content is always attached.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWarrantFlowBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or whatever view was given to bind. It belongs to the
   * caller and is not created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * A ConstraintLayout Guideline. The assignment in bind throws ClassCastException if the view
   * under line_center has another type.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView indexTitle1;

  @NonNull
  public final TextView indexTitle2;

  @NonNull
  public final TextView indexValue1;

  @NonNull
  public final TextView indexValue2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View block;

  private ItemWarrantFlowBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull Guideline lineCenter, @NonNull View lineTop, @NonNull View topDivider,
      @NonNull TextView indexTitle1, @NonNull TextView indexTitle2, @NonNull TextView indexValue1,
      @NonNull TextView indexValue2, @NonNull TextView title, @NonNull View block) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lineCenter = lineCenter;
    this.lineTop = lineTop;
    this.topDivider = topDivider;
    this.indexTitle1 = indexTitle1;
    this.indexTitle2 = indexTitle2;
    this.indexValue1 = indexValue1;
    this.indexValue2 = indexValue2;
    this.title = title;
    this.block = block;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here, with the message parent, before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not kept. Binding parent then finds the new children because they now sit inside
    // it.
    inflater.inflate(R.layout.item_warrant_flow, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWarrantFlowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // With ten lookups in sequence, only the first missing one is reported. For example, if
    // tv_index_value_1 and v_block are both missing, id ends at R.id.tv_index_value_1 and only
    // that name appears in the message.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.line_top;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_index_title_1;
      TextView indexTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_index_title_2;
      TextView indexTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (indexTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_index_value_1;
      TextView indexValue1 = ViewBindings.findChildViewById(rootView, id);
      if (indexValue1 == null) {
        break missingId;
      }

      id = R.id.tv_index_value_2;
      TextView indexValue2 = ViewBindings.findChildViewById(rootView, id);
      if (indexValue2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_block;
      View block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      // rootView is passed without a cast, so getRoot returns a plain View and any root type is
      // accepted.
      return new ItemWarrantFlowBinding(rootView, bottomDivider, lineCenter, lineTop, topDivider,
          indexTitle1, indexTitle2, indexValue1, indexValue2, title, block);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
