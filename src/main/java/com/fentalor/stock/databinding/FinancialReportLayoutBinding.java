/*
 * Binds the financial report layout's views to typed fields, so callers can reach five report item
 * views, a gap layout and two selector text views without looking them up again. inflate adds the
 * layout's content straight into a parent the caller supplies, then runs bind on that parent, so
 * the parent itself becomes the root. bind searches the root for eight required ids in a fixed
 * order. It either builds a binding that holds all of them or throws, naming the first id it could
 * not find. Every field is final and is set once, by the private constructor that only bind calls.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.view.FinancialReportItemView;
import com.fentalor.stock.module.quote.market.view.GapLayout;

/** @noinspection ALL*/
public final class FinancialReportLayoutBinding implements ViewBinding {
    /**
     * The view the children were searched in; after inflate this is the caller's parent, not a
     * view created from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * bind fills the five item view fields from the ids financial_report_item_view_1 through
     * financial_report_item_view_5, in that order.
     */
    @NonNull
    public final FinancialReportItemView financialReportItemView1;

    @NonNull
    public final FinancialReportItemView financialReportItemView2;

    @NonNull
    public final FinancialReportItemView financialReportItemView3;

    @NonNull
    public final FinancialReportItemView financialReportItemView4;

    @NonNull
    public final FinancialReportItemView financialReportItemView5;

    @NonNull
    public final GapLayout gapReport;

    @NonNull
    public final TextView tvSelectFall;

    @NonNull
    public final TextView tvSelectRise;

    /**
     * Private, so a binding can only come from bind, which has already checked that every argument
     * is non-null.
     */
    private FinancialReportLayoutBinding(@NonNull View rootView,
            @NonNull FinancialReportItemView financialReportItemView1,
            @NonNull FinancialReportItemView financialReportItemView2,
            @NonNull FinancialReportItemView financialReportItemView3,
            @NonNull FinancialReportItemView financialReportItemView4,
            @NonNull FinancialReportItemView financialReportItemView5,
            @NonNull GapLayout gapReport, @NonNull TextView tvSelectFall,
            @NonNull TextView tvSelectRise) {
        this.rootView = rootView;
        this.financialReportItemView1 = financialReportItemView1;
        this.financialReportItemView2 = financialReportItemView2;
        this.financialReportItemView3 = financialReportItemView3;
        this.financialReportItemView4 = financialReportItemView4;
        this.financialReportItemView5 = financialReportItemView5;
        this.gapReport = gapReport;
        this.tvSelectFall = tvSelectFall;
        this.tvSelectRise = tvSelectRise;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FinancialReportLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below while
        // id still holds the id that failed. For example, if gap_report is absent, the five item
        // lookups succeed, id is left at R.id.gap_report and the exception names it.
        missingId: {
            id = R.id.financial_report_item_view_1;
            FinancialReportItemView financialReportItemView1 = ViewBindings.findChildViewById(rootView, id);
            if (financialReportItemView1 == null) {
                break missingId;
            }

            id = R.id.financial_report_item_view_2;
            FinancialReportItemView financialReportItemView2 = ViewBindings.findChildViewById(rootView, id);
            if (financialReportItemView2 == null) {
                break missingId;
            }

            id = R.id.financial_report_item_view_3;
            FinancialReportItemView financialReportItemView3 = ViewBindings.findChildViewById(rootView, id);
            if (financialReportItemView3 == null) {
                break missingId;
            }

            id = R.id.financial_report_item_view_4;
            FinancialReportItemView financialReportItemView4 = ViewBindings.findChildViewById(rootView, id);
            if (financialReportItemView4 == null) {
                break missingId;
            }

            id = R.id.financial_report_item_view_5;
            FinancialReportItemView financialReportItemView5 = ViewBindings.findChildViewById(rootView, id);
            if (financialReportItemView5 == null) {
                break missingId;
            }

            id = R.id.gap_report;
            GapLayout gapReport = ViewBindings.findChildViewById(rootView, id);
            if (gapReport == null) {
                break missingId;
            }

            id = R.id.tv_select_fall;
            TextView tvSelectFall = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectFall == null) {
                break missingId;
            }

            id = R.id.tv_select_rise;
            TextView tvSelectRise = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectRise == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views.
            return new FinancialReportLayoutBinding(rootView, financialReportItemView1,
                    financialReportItemView2, financialReportItemView3, financialReportItemView4,
                    financialReportItemView5, gapReport, tvSelectFall, tvSelectRise);
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FinancialReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // This enforces the @NonNull annotation at runtime, so a null parent fails here with the
        // message parent rather than deeper inside inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, LayoutInflater.inflate attaches the inflated
        // content to parent, so the layout's children end up inside parent.
        inflater.inflate(R.layout.financial_report_layout, parent);
        // Binding the parent rather than a separate inflated view works because the children now
        // live inside it; getRoot therefore returns parent.
        return bind(parent);
    }
}
