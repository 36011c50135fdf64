/*
 * Wraps a person row in the list: a LinearLayout root with one TextView holding the name. inflate
 * builds the row, optionally adds it to a parent, and delegates to bind. bind finds
 * personNameTextView and either returns a binding or throws with the missing id's resource name.
 * Callers get the root back through getRoot to hand to a list or container.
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

public final class ListItemAddressbookPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personNameTextView;

  private ListItemAddressbookPersonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personNameTextView) {
    this.rootView = rootView;
    this.personNameTextView = personNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddressbookPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout XML's root attributes,
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddressbookPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params. Attaching is done
    // separately, so bind sees the same tree whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.list_item_addressbook_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddressbookPersonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.personNameTextView;
      // Finds the name view below the root. A null result breaks to the error path with id still
      // holding personNameTextView.
      TextView personNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (personNameTextView == null) {
        break missingId;
      }

      return new ListItemAddressbookPersonBinding((LinearLayout) rootView, personNameTextView);
    }
    // getResourceName turns the integer id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
