/*
 * Shows a warrant's profile tab, filling text fields from three LiveData streams of a
 * StockDetailViewModel: the main quote, a related quote and warrant details. initBaseView finds
 * the view model, binds the views and shows the recovery-price block for HK CBBCs. onResume
 * subscribes the three observers and onPause removes them. The recovery price needs the quote for
 * its price_base precision and the warrant for the value, so whichever of updateQuote and
 * updateWarrant runs second fills it. Tapping the related-name text opens the detail screen of the
 * related stock derived from the last quote.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Utils;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import app.finance.QuoteFormatter;

public class WarrantProfileFragment extends BaseStockTabFragment {

    private TextView stockCode;
    private TextView stockName;
    private TextView nameControl;
    private TextView issuer;
    private TextView stockProperty;
    private TextView cleanForm;

    private StockDetailViewModel viewModel;

    private TextView changeControl;
    private TextView countPerHand;
    private TextView priceRuler;
    private TextView rateExchange;
    private TextView numPublish;
    private TextView dateCome;
    private TextView dateLast;
    private TextView deadline;
    private TextView subplus;
    private View recoverPriceView;
    private TextView recoveryPrice;

    /**
     * Last quote passed to updateQuote, read by onStockCodeClick; null until the first quote is
     * delivered.
     */
    private QuoteInfo quoteInfo;

    /**
     * Observers are kept in fields so that onPause can remove the same instances that onResume
     * registered.
     */
    private Observer<QuoteInfo> quoteInfoObserver = this::updateQuote;

    /**
     * The related quote only drives the change text and its color, not any other field.
     */
    private Observer<QuoteInfo> relatedQuoteObserver = quoteInfo -> updateChangeControl(quoteInfo);

    private Observer<StockWarrant> warrantObserver = this::updateWarrant;

    @Override
    public int getTabKey() {
        return 500;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_warrant_profile;
    }

    @Override
    protected void initBaseView(View rootView) {
        super.initBaseView(rootView);
        // Share the view model of the enclosing StockDetailFragment when there is one
        Fragment parent = this;
        do {
            parent = parent.getParentFragment();
            if (parent instanceof StockDetailFragment) {
                break;
            }
        } while (parent != null);

        viewModel = new ViewModelProvider(parent != null ? parent : this).get(StockDetailViewModel.class);
        bindViews(rootView);
        setListeners();

        // The value present at view creation is checked here, and later quotes in updateQuote.
        // The recovery-price block starts hidden in the layout and is never hidden again here.
        QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            // 若有需要展示回收价（只有牛熊证才有），显示该区块
            if (quoteInfo.getStock().isHKCbbc()) {
                recoverPriceView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindViews(View rootView) {
        LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
        // The divider drawable is applied to the content layout that holds the profile rows.
        contentLayout.setDividerDrawable(ResourceUtils.getDrawable(R.drawable.divider));

        stockCode = rootView.findViewById(R.id.profile_stock_code);
        stockName = rootView.findViewById(R.id.profile_stock_name);
        nameControl = rootView.findViewById(R.id.tv_name_control);
        issuer = rootView.findViewById(R.id.profile_issuer);
        stockProperty = rootView.findViewById(R.id.profile_stock_property);
        cleanForm = rootView.findViewById(R.id.profile_clean_form);
        changeControl = rootView.findViewById(R.id.tv_change_control);
        countPerHand = rootView.findViewById(R.id.tv_count_perhand);
        priceRuler = rootView.findViewById(R.id.tv_price_ruler);
        rateExchange = rootView.findViewById(R.id.tv_rate_exchange);
        numPublish = rootView.findViewById(R.id.tv_num_publish);
        dateCome = rootView.findViewById(R.id.tv_date_come);
        dateLast = rootView.findViewById(R.id.tv_date_last);
        deadline = rootView.findViewById(R.id.tv_deadline);
        subplus = rootView.findViewById(R.id.tv_subplus);
        recoverPriceView = rootView.findViewById(R.id.view_profile_recover_price);
        recoveryPrice = rootView.findViewById(R.id.profile_recovery_price);
    }

    private void setListeners() {
        // The related-name text is the clickable view, although the handler is named after the
        // stock code.
        nameControl.setOnClickListener(this::onStockCodeClick);
    }

    private void onStockCodeClick(View view) {
        // Uses the quote stored by updateQuote; when no related stock can be derived the tap does
        // nothing.
        SecuID relatedStock = QuoteFormatter.relatedStock(quoteInfo);
        if (relatedStock == null) {
            return;
        }
        StockDetailActivity.startActivity(getContext(), relatedStock.getMarket(), relatedStock.getCode());
    }

    /**
     * Maps warrant_character codes 1 to 4 to string resources; any other code, for example 0 or 5,
     * shows "--".
     */
    private String describeWarrantType(int warrantCharacter) {
        switch (warrantCharacter) {
            case 1:
                return ResourceUtils.getString(R.string.stock_detail_call_warrant);
            case 2:
                return ResourceUtils.getString(R.string.warrant_type_three);
            case 3:
                return ResourceUtils.getString(R.string.ibbc_bull);
            case 4:
                return ResourceUtils.getString(R.string.ibbc_bear);
            default:
                return "--";
        }
    }

    private void updateChangeControl(QuoteInfo quoteInfo) {
        // Text and color both come from the related quote, not the main one.
        changeControl.setText(String.format("%s", QuoteFormatter.rocText(quoteInfo)));
        changeControl.setTextColor(QuoteFormatter.rocColor(quoteInfo));
    }

    /**
     * Stores the quote for click handling, then refreshes the quote-derived fields.
     */
    public void updateQuote(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
        nameControl.setText(QuoteFormatter.relatedNameText(quoteInfo));
        countPerHand.setText(QuoteFormatter.tradingUnitText(quoteInfo));
        priceRuler.setText(QuoteFormatter.strikePriceText(quoteInfo));
        rateExchange.setText(QuoteFormatter.conversionRatioText(quoteInfo));
        dateLast.setText(QuoteFormatter.lastTradingDateText(quoteInfo));
        deadline.setText(QuoteFormatter.expiryDateText(quoteInfo));
        // 若有需要展示回收价（只有牛熊证才有），显示该区块并按精度填充
        if (quoteInfo != null && quoteInfo.getStock() != null && quoteInfo.getStock().isHKCbbc()) {
            recoverPriceView.setVisibility(View.VISIBLE);
            // If the warrant has not arrived yet, the price is left as is and updateWarrant fills
            // it later.
            StockWarrant stockWarrant = viewModel.getWarrantLiveData().getValue();
            if (stockWarrant != null) {
                recoveryPrice.setText(Utils.reBuildNum(quoteInfo.getPrice_base(),
                        stockWarrant.getRecovery_price()));
            }
        }
    }

    public void updateWarrant(StockWarrant stockWarrant) {
        // A null warrant is ignored, so the fields keep whatever they showed before.
        if (stockWarrant == null) {
            return;
        }

        stockCode.setText(stockWarrant.getSecu_code());
        stockName.setText(stockWarrant.getSecu_name());
        issuer.setText(stockWarrant.getIssuer());

        stockProperty.setText(describeWarrantType(stockWarrant.getWarrant_character()));
        cleanForm.setText(describeSettlementMode(stockWarrant.getSettlement_mode()));
        dateCome.setText(QuoteFormatter.listedDateText(stockWarrant));
        subplus.setText(QuoteFormatter.daysRemainText(stockWarrant));
        numPublish.setText(QuoteFormatter.issueVolText(stockWarrant));

        // Precision comes from the main quote's price_base, so the recovery price is filled here
        // only if a quote is already loaded when the warrant arrives. A quote that arrives later
        // fills it in updateQuote.
        QuoteInfo quoteInfo = viewModel.getQuoteInfoLiveData().getValue();
        // 若有需要展示回收价（只有牛熊证才有），获取其合适的精度
        if (quoteInfo != null && quoteInfo.getStock() != null) {
            // This path only sets the text; visibility of the block relies on initBaseView or
            // updateQuote having already shown it.
            if (quoteInfo.getStock().isHKCbbc()) {
                recoveryPrice.setText(Utils.reBuildNum(quoteInfo.getPrice_base(),
                        stockWarrant.getRecovery_price()));
            }
        }
    }

    /**
     * Maps settlement codes 1, 2 and 99 to string resources; any other value, for example 3, shows
     * "--".
     */
    private String describeSettlementMode(int settlementMode) {
        switch (settlementMode) {
            case 1:
                return ResourceUtils.getString(R.string.stock_detail_cash_settlement);
            case 2:
                return ResourceUtils.getString(R.string.stock_detail_stock_settlement);
            case 99:
                return ResourceUtils.getString(R.string.stock_other);
            default:
                return "--";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal here stops delivery from onPause onward, while the lifecycle-bound observers
        // would otherwise still be active until onStop.
        viewModel.getQuoteInfoLiveData().removeObserver(quoteInfoObserver);
        viewModel.getRelatedQuoteLiveData().removeObserver(relatedQuoteObserver);
        viewModel.getWarrantLiveData().removeObserver(warrantObserver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each re-registered observer receives the current LiveData value straight away, so fields
        // catch up on changes made while paused.
        viewModel.getQuoteInfoLiveData().observe(this, quoteInfoObserver);
        viewModel.getRelatedQuoteLiveData().observe(this, relatedQuoteObserver);
        viewModel.getWarrantLiveData().observe(this, warrantObserver);
    }
}
