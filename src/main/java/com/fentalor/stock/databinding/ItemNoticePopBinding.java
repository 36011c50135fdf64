/*
 * Binds the item_notice_pop layout: a LinearLayout root with one required TextView child. inflate
 * creates the view tree and hands it to bind, which finds that child and throws a
 * NullPointerException naming the ID if it is absent.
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

public final class ItemNoticePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeNameTv;

  private ItemNoticePopBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeNameTv) {
    this.rootView = rootView;
    this.noticeNameTv = noticeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so inflate returns the row itself. With
    // attachToParent true, a null parent throws.
    View root = inflater.inflate(R.layout.item_notice_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticePopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the single failed lookup jump to the shared error path below, with id
    // still set to R.id.notice_name_tv.
    missingId: {
      id = R.id.notice_name_tv;
      TextView noticeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeNameTv == null) {
        break missingId;
      }

      return new ItemNoticePopBinding((LinearLayout) rootView, noticeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
