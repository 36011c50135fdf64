/*
 * Binds the profile introduction layout. bind finds the ev_introduce EditText, the title bar and
 * the tv_input_num TextView under the root LinearLayout. inflate builds that tree from the layout
 * resource before handing it to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityUpdateProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText evIntroduce;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInputNum;

  /**
   * Reached only from bind, once all three children are non-null.
   */
  private ActivityUpdateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText evIntroduce, @NonNull TitleBar titleBar, @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.evIntroduce = evIntroduce;
    this.titleBar = titleBar;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true it is added to parent afterwards, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // ev_introduce is checked first, then title_bar, then tv_input_num, and that order decides
      // which id an error names.
      id = R.id.ev_introduce;
      EditText evIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (evIntroduce == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      return new ActivityUpdateProfileBinding((LinearLayout) rootView, evIntroduce, titleBar,
          tvInputNum);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // tv_input_num gives a message ending in id/tv_input_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
