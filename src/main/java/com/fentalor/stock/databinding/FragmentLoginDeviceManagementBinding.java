/*
 * Builds a typed holder for the three children of the fragment_login_device_management layout.
 * inflate turns the layout into a view tree and passes its root to bind. bind finds each child by
 * id, in order, and either returns the holder or throws a NullPointerException naming the first id
 * it could not find. The root is cast to, and returned as, a LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class FragmentLoginDeviceManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loginHistory;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalDevice;

  private FragmentLoginDeviceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loginHistory, @NonNull RecyclerView recyclerView,
      @NonNull TextView totalDevice) {
    this.rootView = rootView;
    this.loginHistory = loginHistory;
    this.recyclerView = recyclerView;
    this.totalDevice = totalDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginDeviceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginDeviceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_device_management, parent, false);
    // The inflate call above never attaches, so attaching happens only here; a null parent with
    // attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginDeviceManagementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // With login_history missing, id stays R.id.login_history and neither of the other two
      // lookups runs.
      id = R.id.login_history;
      TextView loginHistory = ViewBindings.findChildViewById(rootView, id);
      if (loginHistory == null) {
        break missingId;
      }

      // The same recycler_view id is used by other layouts; the search is limited to this
      // rootView, so it only finds the RecyclerView inside this tree.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_device;
      TextView totalDevice = ViewBindings.findChildViewById(rootView, id);
      if (totalDevice == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout, even when all
      // three children were found.
      return new FragmentLoginDeviceManagementBinding((LinearLayout) rootView, loginHistory,
          recyclerView, totalDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
