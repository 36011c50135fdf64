/*
 * Inflates the fragment_cash_flow layout and holds references to its charts: an inflow and an
 * outflow bar chart of one class, a net line chart and a pie chart. It also holds the text views
 * for the inflow, outflow, net, trend and turnover values, a chip container, an AI container and
 * two view stubs. Callers get an instance from inflate, which builds the tree and delegates to
 * bind, or from bind on a tree that is already inflated. bind fetches eighteen children by id in
 * declaration order and throws on the first one missing, so a layout lacking any of them cannot
 * produce a binding. No field other than rootView refers to the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.turnover.CapFlowBarChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetLineChart;

public final class FragmentCashFlowBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to ConstraintLayout, so an inflated root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chipLayout;

  @NonNull
  public final View dividerView;

  /**
   * inflowChart and outflowChart share the CapFlowBarChart type and are told apart only by the ids
   * inflow_chart and outflow_chart used in bind.
   */
  @NonNull
  public final CapFlowBarChart inflowChart;

  @NonNull
  public final LinearLayout layoutAi;

  @NonNull
  public final CapNetLineChart lineChart;

  @NonNull
  public final CapFlowBarChart outflowChart;

  @NonNull
  public final PieChart pieChart;

  /**
   * Holds the ViewStub itself, not the view it inflates; the field is final, so it keeps pointing
   * at the stub after inflation replaces the stub in the tree.
   */
  @NonNull
  public final ViewStub stubChip;

  @NonNull
  public final TextView tvInflow;

  @NonNull
  public final TextView tvInflowLabel;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvNetLabel;

  @NonNull
  public final TextView tvOutflow;

  @NonNull
  public final TextView tvOutflowLabel;

  @NonNull
  public final TextView tvTrend;

  @NonNull
  public final TextView tvTurnoverDistribution;

  @NonNull
  public final ViewStub viewStubAI;

  private FragmentCashFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chipLayout, @NonNull View dividerView,
      @NonNull CapFlowBarChart inflowChart, @NonNull LinearLayout layoutAi,
      @NonNull CapNetLineChart lineChart, @NonNull CapFlowBarChart outflowChart,
      @NonNull PieChart pieChart, @NonNull ViewStub stubChip, @NonNull TextView tvInflow,
      @NonNull TextView tvInflowLabel, @NonNull TextView tvNet, @NonNull TextView tvNetAmount,
      @NonNull TextView tvNetLabel, @NonNull TextView tvOutflow, @NonNull TextView tvOutflowLabel,
      @NonNull TextView tvTrend, @NonNull TextView tvTurnoverDistribution,
      @NonNull ViewStub viewStubAI) {
    this.rootView = rootView;
    this.chipLayout = chipLayout;
    this.dividerView = dividerView;
    this.inflowChart = inflowChart;
    this.layoutAi = layoutAi;
    this.lineChart = lineChart;
    this.outflowChart = outflowChart;
    this.pieChart = pieChart;
    this.stubChip = stubChip;
    this.tvInflow = tvInflow;
    this.tvInflowLabel = tvInflowLabel;
    this.tvNet = tvNet;
    this.tvNetAmount = tvNetAmount;
    this.tvNetLabel = tvNetLabel;
    this.tvOutflow = tvOutflow;
    this.tvOutflowLabel = tvOutflowLabel;
    this.tvTrend = tvTrend;
    this.tvTurnoverDistribution = tvTurnoverDistribution;
    this.viewStubAI = viewStubAI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies LayoutParams; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_cash_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashFlowBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that the exception after a break can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.chip_layout;
      // A null result means no view below rootView has this id, and the break skips every later
      // lookup.
      FrameLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inflow_chart;
      CapFlowBarChart inflowChart = ViewBindings.findChildViewById(rootView, id);
      if (inflowChart == null) {
        break missingId;
      }

      id = R.id.layout_ai;
      LinearLayout layoutAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CapNetLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.outflow_chart;
      CapFlowBarChart outflowChart = ViewBindings.findChildViewById(rootView, id);
      if (outflowChart == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.stub_chip;
      // The stub must still be in the tree when bind runs: an inflated ViewStub removes itself
      // from its parent. Binding a tree whose stub was already inflated would therefore break
      // here, with stub_chip named in the message; the same holds for viewStubAI, which is checked
      // last.
      ViewStub stubChip = ViewBindings.findChildViewById(rootView, id);
      if (stubChip == null) {
        break missingId;
      }

      id = R.id.tv_inflow;
      TextView tvInflow = ViewBindings.findChildViewById(rootView, id);
      if (tvInflow == null) {
        break missingId;
      }

      id = R.id.tv_inflow_label;
      TextView tvInflowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInflowLabel == null) {
        break missingId;
      }

      id = R.id.tv_net;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tv_net_amount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tv_net_label;
      TextView tvNetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetLabel == null) {
        break missingId;
      }

      id = R.id.tv_outflow;
      TextView tvOutflow = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflow == null) {
        break missingId;
      }

      id = R.id.tv_outflow_label;
      TextView tvOutflowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutflowLabel == null) {
        break missingId;
      }

      id = R.id.tv_trend;
      TextView tvTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrend == null) {
        break missingId;
      }

      id = R.id.tv_turnover_distribution;
      TextView tvTurnoverDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnoverDistribution == null) {
        break missingId;
      }

      id = R.id.viewStubAI;
      ViewStub viewStubAI = ViewBindings.findChildViewById(rootView, id);
      if (viewStubAI == null) {
        break missingId;
      }

      // All eighteen lookups passed, so every constructor argument is non-null, as the field
      // annotations require.
      return new FragmentCashFlowBinding((ConstraintLayout) rootView, chipLayout, dividerView,
          inflowChart, layoutAi, lineChart, outflowChart, pieChart, stubChip, tvInflow,
          tvInflowLabel, tvNet, tvNetAmount, tvNetLabel, tvOutflow, tvOutflowLabel, tvTrend,
          tvTurnoverDistribution, viewStubAI);
    }
    // Example: with every view present except tv_net_amount, the first eleven lookups succeed and
    // the twelfth breaks out with id equal to R.id.tv_net_amount. The message ends with that id's
    // resource name, and later ids such as tv_trend are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
