/*
 * Gives code typed, non-null references to the ID'd views of the fragment_option_analyze layout,
 * whose root is a NestedScrollView. The views fall into two mirrored buy and sell groups, plus a
 * nested calculator binding. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or call bind on a root that is already inflated. bind looks up
 * each ID in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. Only when all are found does it build the instance through the private constructor, so every
 * field is a final reference fixed at that moment.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.option.OptionAnalyzeView;
import com.fentalor.stock.views.AutoSizeAppCompatTextView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;
import com.brirotix.support.skin.widget.SkinCompatView;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once from the views bind found.
 */
public final class FragmentOptionAnalyzeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires; bind casts
     * the root it receives to this type, so the layout's root must be a NestedScrollView or bind
     * throws ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final Barrier buyBarrier;
    @NonNull
    public final OptionAnalyzeView buyChartView;
    @NonNull
    public final SkinCompatView buyGuideLine;
    @NonNull
    public final StateLayout buyStateLayout;
    @NonNull
    public final SkinCompatView buyViewTop;
    /**
     * A nested binding rather than a view: bind finds the calculator_layout view and passes it to
     * OptionsCalculatorBinding.bind, so that layout's own views are reached through this object.
     */
    @NonNull
    public final OptionsCalculatorBinding calculatorLayout;
    @NonNull
    public final SkinCompatView divider;
    @NonNull
    public final SkinCompatView dotBuyBalance;
    @NonNull
    public final SkinCompatView dotBuyStrike;
    @NonNull
    public final SkinCompatView dotSellBalance;
    @NonNull
    public final SkinCompatView dotSellStrike;
    @NonNull
    public final SkinCompatTextView labelBuyAdvantage;
    @NonNull
    public final SkinCompatTextView labelBuyWeakness;
    @NonNull
    public final SkinCompatTextView labelSellAdvantage;
    @NonNull
    public final SkinCompatTextView labelSellWeakness;
    @NonNull
    public final SkinCompatConstraintLayout layoutLossProfit;
    @NonNull
    public final SkinCompatView lineBuyLoss;
    @NonNull
    public final SkinCompatView lineSellLoss;
    @NonNull
    public final Barrier sellBarrier;
    @NonNull
    public final OptionAnalyzeView sellChartView;
    @NonNull
    public final SkinCompatView sellGuideLine;
    @NonNull
    public final StateLayout sellStateLayout;
    @NonNull
    public final SkinCompatView sellViewTop;
    /**
     * Bound to tv_bottom_desc; this field and the ones down to typeSell come from tv_-prefixed IDs
     * with the prefix dropped, and buyLabel, for one, comes from tv_buy.
     */
    @NonNull
    public final SkinCompatTextView bottomDesc;
    @NonNull
    public final SkinCompatTextView buyLabel;
    @NonNull
    public final SkinCompatTextView buyAdvantage;
    @NonNull
    public final SkinCompatTextView buyBalance;
    @NonNull
    public final SkinCompatTextView buyLoss;
    @NonNull
    public final SkinCompatTextView buyStrike;
    /**
     * Typed as AutoSizeAppCompatTextView rather than SkinCompatTextView, as are sellType, typeBuy
     * and typeSell; bind casts to this type, so the view under tv_buy_type must match it.
     */
    @NonNull
    public final AutoSizeAppCompatTextView buyType;
    @NonNull
    public final SkinCompatTextView buyUnit;
    @NonNull
    public final SkinCompatTextView buyWeakness;
    @NonNull
    public final SkinCompatTextView lossProfit;
    @NonNull
    public final SkinCompatTextView optionTypeBuy;
    @NonNull
    public final SkinCompatTextView optionTypeSell;
    @NonNull
    public final SkinCompatTextView sellLabel;
    @NonNull
    public final SkinCompatTextView sellAdvantage;
    @NonNull
    public final SkinCompatTextView sellBalance;
    @NonNull
    public final SkinCompatTextView sellLoss;
    @NonNull
    public final SkinCompatTextView sellStrike;
    @NonNull
    public final AutoSizeAppCompatTextView sellType;
    @NonNull
    public final SkinCompatTextView sellUnit;
    @NonNull
    public final SkinCompatTextView sellWeakness;
    @NonNull
    public final AutoSizeAppCompatTextView typeBuy;
    @NonNull
    public final AutoSizeAppCompatTextView typeSell;
    /**
     * Bound to view_divider, which is a separate ID from the one behind divider.
     */
    @NonNull
    public final SkinCompatView viewDivider;

    /**
     * Only stores each argument in its same-named field; bind has already checked every view for
     * null, so nothing is checked again here.
     */
    private FragmentOptionAnalyzeBinding(@NonNull NestedScrollView rootView, @NonNull Barrier buyBarrier,
            @NonNull OptionAnalyzeView buyChartView, @NonNull SkinCompatView buyGuideLine,
            @NonNull StateLayout buyStateLayout, @NonNull SkinCompatView buyViewTop,
            @NonNull OptionsCalculatorBinding calculatorLayout, @NonNull SkinCompatView divider,
            @NonNull SkinCompatView dotBuyBalance, @NonNull SkinCompatView dotBuyStrike,
            @NonNull SkinCompatView dotSellBalance, @NonNull SkinCompatView dotSellStrike,
            @NonNull SkinCompatTextView labelBuyAdvantage, @NonNull SkinCompatTextView labelBuyWeakness,
            @NonNull SkinCompatTextView labelSellAdvantage, @NonNull SkinCompatTextView labelSellWeakness,
            @NonNull SkinCompatConstraintLayout layoutLossProfit, @NonNull SkinCompatView lineBuyLoss,
            @NonNull SkinCompatView lineSellLoss, @NonNull Barrier sellBarrier,
            @NonNull OptionAnalyzeView sellChartView, @NonNull SkinCompatView sellGuideLine,
            @NonNull StateLayout sellStateLayout, @NonNull SkinCompatView sellViewTop,
            @NonNull SkinCompatTextView bottomDesc, @NonNull SkinCompatTextView buyLabel,
            @NonNull SkinCompatTextView buyAdvantage, @NonNull SkinCompatTextView buyBalance,
            @NonNull SkinCompatTextView buyLoss, @NonNull SkinCompatTextView buyStrike,
            @NonNull AutoSizeAppCompatTextView buyType, @NonNull SkinCompatTextView buyUnit,
            @NonNull SkinCompatTextView buyWeakness, @NonNull SkinCompatTextView lossProfit,
            @NonNull SkinCompatTextView optionTypeBuy, @NonNull SkinCompatTextView optionTypeSell,
            @NonNull SkinCompatTextView sellLabel, @NonNull SkinCompatTextView sellAdvantage,
            @NonNull SkinCompatTextView sellBalance, @NonNull SkinCompatTextView sellLoss,
            @NonNull SkinCompatTextView sellStrike, @NonNull AutoSizeAppCompatTextView sellType,
            @NonNull SkinCompatTextView sellUnit, @NonNull SkinCompatTextView sellWeakness,
            @NonNull AutoSizeAppCompatTextView typeBuy, @NonNull AutoSizeAppCompatTextView typeSell,
            @NonNull SkinCompatView viewDivider) {
        this.rootView = rootView;
        this.buyBarrier = buyBarrier;
        this.buyChartView = buyChartView;
        this.buyGuideLine = buyGuideLine;
        this.buyStateLayout = buyStateLayout;
        this.buyViewTop = buyViewTop;
        this.calculatorLayout = calculatorLayout;
        this.divider = divider;
        this.dotBuyBalance = dotBuyBalance;
        this.dotBuyStrike = dotBuyStrike;
        this.dotSellBalance = dotSellBalance;
        this.dotSellStrike = dotSellStrike;
        this.labelBuyAdvantage = labelBuyAdvantage;
        this.labelBuyWeakness = labelBuyWeakness;
        this.labelSellAdvantage = labelSellAdvantage;
        this.labelSellWeakness = labelSellWeakness;
        this.layoutLossProfit = layoutLossProfit;
        this.lineBuyLoss = lineBuyLoss;
        this.lineSellLoss = lineSellLoss;
        this.sellBarrier = sellBarrier;
        this.sellChartView = sellChartView;
        this.sellGuideLine = sellGuideLine;
        this.sellStateLayout = sellStateLayout;
        this.sellViewTop = sellViewTop;
        this.bottomDesc = bottomDesc;
        this.buyLabel = buyLabel;
        this.buyAdvantage = buyAdvantage;
        this.buyBalance = buyBalance;
        this.buyLoss = buyLoss;
        this.buyStrike = buyStrike;
        this.buyType = buyType;
        this.buyUnit = buyUnit;
        this.buyWeakness = buyWeakness;
        this.lossProfit = lossProfit;
        this.optionTypeBuy = optionTypeBuy;
        this.optionTypeSell = optionTypeSell;
        this.sellLabel = sellLabel;
        this.sellAdvantage = sellAdvantage;
        this.sellBalance = sellBalance;
        this.sellLoss = sellLoss;
        this.sellStrike = sellStrike;
        this.sellType = sellType;
        this.sellUnit = sellUnit;
        this.sellWeakness = sellWeakness;
        this.typeBuy = typeBuy;
        this.typeSell = typeSell;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the same NestedScrollView that bind received, so it is the view a caller adds to a
     * container or shows.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container is used to resolve the root's layout parameters and
     * nothing is attached; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static FragmentOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent but never lets the inflater attach, then attaches by hand when asked
     * and binds the new root.
     */
    @NonNull
    public static FragmentOptionAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach flag is always false, so it returns the layout's own root; with
        // true it would return parent, and bind would then search from parent and try to cast it
        // to NestedScrollView. Passing parent still lets the root's layout attributes be resolved
        // against it.
        View root = inflater.inflate(R.layout.fragment_option_analyze, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if an ID is missing the exception is thrown
        // while root is already inside parent.
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first ID not found below rootView, and
     * ClassCastException if a found view, or rootView itself, is not of its field's type.
     */
    @NonNull
    public static FragmentOptionAnalyzeBinding bind(@NonNull View rootView) {
        // Declared unassigned because each is assigned inside the null-check chains below; Java's
        // definite-assignment rules accept their later use, since the only path past each if is
        // the one where every assignment in it ran.
        OptionAnalyzeView buyChartView;
        SkinCompatView buyGuideLine;
        StateLayout buyStateLayout;
        SkinCompatView buyViewTop;
        View calculatorLayoutView;
        SkinCompatView divider;
        SkinCompatView dotBuyBalance;
        SkinCompatView dotBuyStrike;
        SkinCompatView dotSellBalance;
        SkinCompatView dotSellStrike;
        SkinCompatTextView labelBuyAdvantage;
        SkinCompatTextView labelBuyWeakness;
        SkinCompatTextView labelSellAdvantage;
        SkinCompatTextView labelSellWeakness;
        SkinCompatConstraintLayout layoutLossProfit;
        SkinCompatView lineBuyLoss;
        SkinCompatView lineSellLoss;
        Barrier sellBarrier;
        OptionAnalyzeView sellChartView;
        SkinCompatView sellGuideLine;
        StateLayout sellStateLayout;
        SkinCompatView sellViewTop;
        SkinCompatTextView bottomDesc;
        SkinCompatTextView buyLabel;
        SkinCompatTextView buyAdvantage;
        SkinCompatTextView buyBalance;
        SkinCompatTextView buyLoss;
        SkinCompatTextView buyStrike;
        AutoSizeAppCompatTextView buyType;
        SkinCompatTextView buyUnit;
        SkinCompatTextView buyWeakness;
        SkinCompatTextView lossProfit;
        SkinCompatTextView optionTypeBuy;
        SkinCompatTextView optionTypeSell;
        SkinCompatTextView sellLabel;
        SkinCompatTextView sellAdvantage;
        SkinCompatTextView sellBalance;
        SkinCompatTextView sellLoss;
        SkinCompatTextView sellStrike;
        AutoSizeAppCompatTextView sellType;
        SkinCompatTextView sellUnit;
        SkinCompatTextView sellWeakness;
        AutoSizeAppCompatTextView typeBuy;
        AutoSizeAppCompatTextView typeSell;
        SkinCompatView viewDivider;
        // id always holds the ID of the most recent lookup: each test in the chain assigns it
        // before searching, and the || chain stops at the first null. For example, if buy_barrier
        // and buy_chart_view are found but buy_guide_line is not, id equals R.id.buy_guide_line
        // when the throw runs.
        int id = R.id.buy_barrier;
        Barrier buyBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        // Covers the views up to calculator_layout; the chain ends there because
        // calculatorLayoutView has to be found before the nested binding can be made from it.
        if (buyBarrier == null || (buyChartView = (OptionAnalyzeView) ViewBindings.findChildViewById(rootView, (id = R.id.buy_chart_view))) == null || (buyGuideLine = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.buy_guide_line))) == null || (buyStateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, (id = R.id.buy_state_layout))) == null || (buyViewTop = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.buy_view_top))) == null || (calculatorLayoutView = ViewBindings.findChildViewById(rootView, (id = R.id.calculator_layout))) == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The nested layout is bound before any later ID is checked, so if
        // OptionsCalculatorBinding.bind throws, its exception is the one seen, even when a view
        // further down is also missing.
        OptionsCalculatorBinding calculatorLayout = OptionsCalculatorBinding.bind(calculatorLayoutView);
        // Same rule as the first chain: assign id, look up, and stop at the first null. The order
        // of the tests fixes which ID is reported when several are absent, and a wrong view type
        // throws ClassCastException at its cast before later IDs are tried.
        if ((divider = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.divider))) == null || (dotBuyBalance = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.dot_buy_balance))) == null || (dotBuyStrike = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.dot_buy_strike))) == null || (dotSellBalance = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.dot_sell_balance))) == null || (dotSellStrike = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.dot_sell_strike))) == null || (labelBuyAdvantage = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.label_buy_advantage))) == null || (labelBuyWeakness = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.label_buy_weakness))) == null || (labelSellAdvantage = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.label_sell_advantage))) == null || (labelSellWeakness = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.label_sell_weakness))) == null || (layoutLossProfit = (SkinCompatConstraintLayout) ViewBindings.findChildViewById(rootView, (id = R.id.layout_loss_profit))) == null || (lineBuyLoss = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.line_buy_loss))) == null || (lineSellLoss = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.line_sell_loss))) == null || (sellBarrier = (Barrier) ViewBindings.findChildViewById(rootView, (id = R.id.sell_barrier))) == null || (sellChartView = (OptionAnalyzeView) ViewBindings.findChildViewById(rootView, (id = R.id.sell_chart_view))) == null || (sellGuideLine = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.sell_guide_line))) == null || (sellStateLayout = (StateLayout) ViewBindings.findChildViewById(rootView, (id = R.id.sell_state_layout))) == null || (sellViewTop = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.sell_view_top))) == null || (bottomDesc = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_bottom_desc))) == null || (buyLabel = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy))) == null || (buyAdvantage = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_advantage))) == null || (buyBalance = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_balance))) == null || (buyLoss = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_loss))) == null || (buyStrike = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_strike))) == null || (buyType = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_type))) == null || (buyUnit = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_unit))) == null || (buyWeakness = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_buy_weakness))) == null || (lossProfit = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_loss_profit))) == null || (optionTypeBuy = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_option_type_buy))) == null || (optionTypeSell = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_option_type_sell))) == null || (sellLabel = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell))) == null || (sellAdvantage = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_advantage))) == null || (sellBalance = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_balance))) == null || (sellLoss = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_loss))) == null || (sellStrike = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_strike))) == null || (sellType = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_type))) == null || (sellUnit = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_unit))) == null || (sellWeakness = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_sell_weakness))) == null || (typeBuy = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_type_buy))) == null || (typeSell = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, (id = R.id.tv_type_sell))) == null || (viewDivider = (SkinCompatView) ViewBindings.findChildViewById(rootView, (id = R.id.view_divider))) == null) {
            // id here comes from the failed test in this chain, never from the first chain, since
            // this chain's first test reassigns it.
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Arguments must follow the constructor's parameter order; many neighbours share the type
        // SkinCompatTextView, so swapping two of them would still compile. The root is cast only
        // here, after all IDs are found.
        return new FragmentOptionAnalyzeBinding((NestedScrollView) rootView, buyBarrier, buyChartView, buyGuideLine, buyStateLayout, buyViewTop, calculatorLayout, divider, dotBuyBalance, dotBuyStrike, dotSellBalance, dotSellStrike, labelBuyAdvantage, labelBuyWeakness, labelSellAdvantage, labelSellWeakness, layoutLossProfit, lineBuyLoss, lineSellLoss, sellBarrier, sellChartView, sellGuideLine, sellStateLayout, sellViewTop, bottomDesc, buyLabel, buyAdvantage, buyBalance, buyLoss, buyStrike, buyType, buyUnit, buyWeakness, lossProfit, optionTypeBuy, optionTypeSell, sellLabel, sellAdvantage, sellBalance, sellLoss, sellStrike, sellType, sellUnit, sellWeakness, typeBuy, typeSell, viewDivider);
    }
}
