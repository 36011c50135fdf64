/*
 * Fills a profile tab for a quote that has a warrant record. It shows the code, name, expiry,
 * issuer, price ceiling and floor, ratio, issue volume, listed date, days remaining, and the
 * related stock's name and change. The data comes from a StockDetailViewModel shared with the
 * nearest StockDetailFragment ancestor, through three LiveData streams: the quote, the related
 * stock's quote and the warrant. Observers are attached in onResume and detached in onPause, so
 * the views change only while the tab is resumed. Ceiling and floor need both the quote and the
 * warrant, so whichever of the two arrives later repaints them. Tapping the related name opens
 * that stock's detail screen.
 */
package com.fentalor.stock.module.quote.stockquote.port.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailFragment;
import com.fentalor.stock.module.quote.stockquote.StockDetailViewModel;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import app.finance.QuoteFormatter;

public class InlineProfileFragment
        extends BaseStockTabFragment {
    /**
     * Scoped to the nearest StockDetailFragment ancestor, or to this fragment when there is none,
     * so it holds the same data the parent screen loads.
     */
    private StockDetailViewModel viewModel;

    /**
     * Last quote passed to updateQuote; it stays null until the first quote is delivered and is
     * what the name tap resolves the related stock from.
     */
    private QuoteInfo quoteInfo;
    private TextView tvNameControl;
    private TextView tvStockName;
    private TextView tvSubplus;
    private TextView tvStockCode;
    private TextView tvPriceFloor;
    private TextView tvPriceCeil;
    private TextView tvDateCome;
    private TextView tvChangeControl;
    private TextView tvDeadline;
    private TextView tvIssuer;
    private TextView tvRateExchange;
    private TextView tvNumPublish;

    /**
     * Kept as fields so that onPause removes the exact instances onResume added.
     */
    private Observer<QuoteInfo> relatedQuoteObserver = quoteInfo -> updateChange(quoteInfo);

    private Observer<StockWarrant> warrantObserver = stockWarrant -> updateWarrantViews(stockWarrant);

    @Override
    public int getTabKey() {
        return 501;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inline_profile;
    }

    @Override
    protected void initBaseView(View view) {
        super.initBaseView(view);

        // Walks up the parent chain; if no ancestor is a StockDetailFragment the loop ends with
        // fragment null, and the provider below falls back to this fragment.
        Fragment fragment = this;
        // 找到最近的父级StockDetailFragment
        while (fragment != null) {
            fragment = fragment.getParentFragment();
            if (fragment instanceof StockDetailFragment) {
                break;
            }
        }
        viewModel = new ViewModelProvider(fragment != null ? fragment : this).get(StockDetailViewModel.class);
        // Views must be bound before setListeners, which attaches the click handler to
        // tvNameControl.
        bindViews(view);
        setListeners();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching on pause and reattaching on resume means no view updates happen while paused;
        // on resume LiveData delivers the current value to each reattached observer, so the views
        // catch up.
        viewModel.getQuoteInfoLiveData().removeObserver(quoteObserver);
        viewModel.getRelatedQuoteLiveData().removeObserver(relatedQuoteObserver);
        viewModel.getWarrantLiveData().removeObserver(warrantObserver);
    }


    @Override
    public void onResume() {
        super.onResume();
        // quoteObserver is declared further down, but field initializers run at construction, so
        // it is already set here.
        viewModel.getQuoteInfoLiveData().observe(this, quoteObserver);
        viewModel.getRelatedQuoteLiveData().observe(this, relatedQuoteObserver);
        viewModel.getWarrantLiveData().observe(this, warrantObserver);
    }

    private Observer<QuoteInfo> quoteObserver = quoteInfo -> updateQuote(quoteInfo);

    /**
     * Runs on each warrant update; issuer, ratio, volume and dates come from the warrant alone.
     */
    private void updateWarrantViews(StockWarrant stockWarrant) {
        tvIssuer.setText(QuoteFormatter.issuerText(stockWarrant));
        
        // Ceiling and floor also need the quote, taken as the LiveData's current value, which is
        // null if no quote has arrived yet; updateQuote repaints both once it does.
        QuoteInfo underlayingInfo = viewModel.getQuoteInfoLiveData().getValue();
        tvPriceCeil.setText(QuoteFormatter.priceCeilingText(underlayingInfo, stockWarrant));
        tvPriceFloor.setText(QuoteFormatter.priceFloorText(underlayingInfo, stockWarrant));
        tvRateExchange.setText(QuoteFormatter.entRatioText(stockWarrant));
        tvNumPublish.setText(QuoteFormatter.issueVolText(stockWarrant));
        tvDateCome.setText(QuoteFormatter.listedDateText(stockWarrant));
        tvSubplus.setText(QuoteFormatter.daysRemainText(stockWarrant));
    }

    private void updateQuote(QuoteInfo quoteInfo) {
        this.quoteInfo = quoteInfo;
        // Mirror of updateWarrantViews: ceiling and floor are redrawn here only when a warrant is
        // already present, otherwise the warrant observer draws them later.
        StockWarrant stockWarrant = viewModel.getWarrantLiveData().getValue();
        if (stockWarrant != null) {
            tvPriceCeil.setText(QuoteFormatter.priceCeilingText(quoteInfo, stockWarrant));
            tvPriceFloor.setText(QuoteFormatter.priceFloorText(quoteInfo, stockWarrant));
        }

        
        tvNameControl.setText(QuoteFormatter.relatedNameText(quoteInfo));
        tvStockCode.setText(QuoteFormatter.stockCode(quoteInfo));
        tvStockName.setText(QuoteFormatter.stockNameText(quoteInfo));
        tvDeadline.setText(QuoteFormatter.expiryDateText(quoteInfo));
    }

    private void bindViews(View view) {
        tvNameControl = view.findViewById(R.id.tv_name_control);
        tvChangeControl = view.findViewById(R.id.tv_change_control);
        tvRateExchange = view.findViewById(R.id.tv_rate_exchange);
        tvNumPublish = view.findViewById(R.id.tv_num_publish);
        tvDateCome = view.findViewById(R.id.tv_date_come);
        tvDeadline = view.findViewById(R.id.tv_deadline);
        tvSubplus = view.findViewById(R.id.tv_subplus);
        tvStockCode = view.findViewById(R.id.tv_stock_code);
        tvStockName = view.findViewById(R.id.tv_stock_name);
        tvIssuer = view.findViewById(R.id.tv_issuer);
        tvPriceCeil = view.findViewById(R.id.tv_price_ceil);
        tvPriceFloor = view.findViewById(R.id.tv_price_floor);
    }

    private void setListeners() {
        tvNameControl.setOnClickListener(v -> onNameClicked(v));
    }

    private void onNameClicked(View v) {
        // A tap is ignored when no related stock can be resolved from the stored quote.
        SecuID underlayingSecuId = QuoteFormatter.relatedStock(quoteInfo);
        if (underlayingSecuId == null) {
            return;
        }
        StockDetailActivity.startActivity(mActivity, underlayingSecuId.getMarket(), underlayingSecuId.getCode());

    }

    /**
     * Fed only by the related stock's quote, so the change text and its color reflect that stock,
     * not this one.
     */
    private void updateChange(QuoteInfo quoteInfo) {
        tvChangeControl.setText(String.format("%s", QuoteFormatter.rocText(quoteInfo)));
        tvChangeControl.setTextColor(QuoteFormatter.changeColor(quoteInfo));
    }
}
