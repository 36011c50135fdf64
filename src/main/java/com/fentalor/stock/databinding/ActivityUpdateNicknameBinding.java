/*
 * Binds the nickname editing layout. After inflation, bind finds the clear icon, nickname field,
 * save button and title bar under the root LinearLayout and stores them in public final fields.
 * Instances come only from bind, so a returned binding always has all four children. A layout
 * lacking one of them fails with an exception that names it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearNicknameIv;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityUpdateNicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearNicknameIv, @NonNull EditText nicknameEt, @NonNull Button saveBtn,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearNicknameIv = clearNicknameIv;
    this.nicknameEt = nicknameEt;
    this.saveBtn = saveBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView below does that only on request, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // Lookups run in field order. The first absent id ends the search, so only one missing view
      // is reported even if several are absent.
      id = R.id.clear_nickname_iv;
      ImageView clearNicknameIv = ViewBindings.findChildViewById(rootView, id);
      if (clearNicknameIv == null) {
        break missingId;
      }

      id = R.id.nickname_et;
      EditText nicknameEt = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEt == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivityUpdateNicknameBinding((LinearLayout) rootView, clearNicknameIv, nicknameEt,
          saveBtn, titleBar);
    }
    // If clear_nickname_iv and nickname_et exist but save_btn does not, id is R.id.save_btn here,
    // and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
