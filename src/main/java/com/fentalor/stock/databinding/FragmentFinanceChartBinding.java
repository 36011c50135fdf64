/*
 * Binds the finance chart layout: a LinearLayout root holding three FrameLayouts found under the
 * balance, cash-flow and income IDs. inflate builds the tree and calls bind, which must find all
 * three children or throws NullPointerException naming the first missing ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/** View binding for {@code res/layout/fragment_finance_chart.xml}. */
public final class FragmentFinanceChartBinding implements ViewBinding {
    @NonNull
    public final FrameLayout balanceLayout;

    @NonNull
    public final FrameLayout cashflowLayout;

    @NonNull
    public final FrameLayout incomeLayout;

    /**
     * Exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    private FragmentFinanceChartBinding(@NonNull final LinearLayout root,
            @NonNull final FrameLayout balanceLayout, @NonNull final FrameLayout cashflowLayout,
            @NonNull final FrameLayout incomeLayout) {
        this.root = root;
        this.balanceLayout = balanceLayout;
        this.cashflowLayout = cashflowLayout;
        this.incomeLayout = incomeLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFinanceChartBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFinanceChartBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params; the view is added below
        // only when attachToParent is set, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_finance_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFinanceChartBinding bind(@NonNull final View rootView) {
        int id;
        // id is assigned before each lookup, so when one returns null and the block is left, id
        // still names that view; e.g. if fl_finance_cashflow is absent, the balance lookup has
        // passed, the income lookup never runs, and the error reports the cashflow ID.
        missingId: {
            id = R.id.fl_finance_balance;
            FrameLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {break missingId;}
            id = R.id.fl_finance_cashflow;
            FrameLayout cashflowLayout = ViewBindings.findChildViewById(rootView, id);
            if (cashflowLayout == null) {break missingId;}
            id = R.id.fl_finance_income;
            FrameLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
            if (incomeLayout == null) {break missingId;}

            // Reached only when all three lookups succeed; the root must itself be a LinearLayout
            // or the cast throws ClassCastException.
            return new FragmentFinanceChartBinding((LinearLayout) rootView, balanceLayout,
                    cashflowLayout, incomeLayout);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
