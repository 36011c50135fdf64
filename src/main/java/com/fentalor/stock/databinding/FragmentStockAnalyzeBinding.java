/*
 * Gives typed access to the fragment_stock_analyze layout: a scroll root holding a content layout
 * and six ViewStub placeholders. An inflate overload builds the tree and calls bind, which looks
 * up all seven children by id and throws naming the first one absent. The stubs are only found
 * here, not inflated, so callers inflate the sections they need later.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.skin.widget.SkinCompatLinearLayout;

public final class FragmentStockAnalyzeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SkinCompatLinearLayout contentLayout;

  /**
   * A ViewStub can be inflated once; inflating it removes the stub from its parent, so a second
   * inflate on the same field throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubBroker;

  @NonNull
  public final ViewStub stubEmpty;

  @NonNull
  public final ViewStub stubGgt;

  @NonNull
  public final ViewStub stubSellingRatio;

  @NonNull
  public final ViewStub stubValuation;

  @NonNull
  public final ViewStub usStubSellingRatio;

  private FragmentStockAnalyzeBinding(@NonNull NestedScrollView rootView,
      @NonNull SkinCompatLinearLayout contentLayout, @NonNull ViewStub stubBroker,
      @NonNull ViewStub stubEmpty, @NonNull ViewStub stubGgt,
      @NonNull ViewStub stubSellingRatio, @NonNull ViewStub stubValuation,
      @NonNull ViewStub usStubSellingRatio) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.stubBroker = stubBroker;
    this.stubEmpty = stubEmpty;
    this.stubGgt = stubGgt;
    this.stubSellingRatio = stubSellingRatio;
    this.stubValuation = stubValuation;
    this.usStubSellingRatio = usStubSellingRatio;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params; addView attaches it when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockAnalyzeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first missing view.
    int id;
    // Lookups run in field order, and each break leaves id on the first missing view. For example,
    // if stub_ggt is absent, id is R.id.stub_ggt, and the two selling-ratio stubs and the
    // valuation stub are never looked up.
    missingId: {
      id = R.id.content_layout;
      SkinCompatLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.stub_broker;
      ViewStub stubBroker = ViewBindings.findChildViewById(rootView, id);
      if (stubBroker == null) {
        break missingId;
      }

      id = R.id.stub_empty;
      ViewStub stubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (stubEmpty == null) {
        break missingId;
      }

      id = R.id.stub_ggt;
      ViewStub stubGgt = ViewBindings.findChildViewById(rootView, id);
      if (stubGgt == null) {
        break missingId;
      }

      id = R.id.stub_selling_ratio;
      ViewStub stubSellingRatio = ViewBindings.findChildViewById(rootView, id);
      if (stubSellingRatio == null) {
        break missingId;
      }

      id = R.id.stub_valuation;
      ViewStub stubValuation = ViewBindings.findChildViewById(rootView, id);
      if (stubValuation == null) {
        break missingId;
      }

      id = R.id.us_stub_selling_ratio;
      ViewStub usStubSellingRatio = ViewBindings.findChildViewById(rootView, id);
      if (usStubSellingRatio == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all
      // seven lookups succeed.
      return new FragmentStockAnalyzeBinding((NestedScrollView) rootView, contentLayout, stubBroker,
          stubEmpty, stubGgt, stubSellingRatio, stubValuation, usStubSellingRatio);
    }
    // This resolves the id left by the break to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
