/*
 * Shows a two-way scrolling list of holdings, one row per entry copied from the caller's list into
 * the inherited dataList. Each row is a StockHolder whose bindData fills name, code, profit,
 * price, value and amount texts from a HoldInfo, and masks most of them when hideAmounts is on.
 * Tapping a row toggles selectedPosition, which bindData reads to open that row's action bar. The
 * action buttons pass the row's entry and a numeric action code to the OnHoldActionListener.
 * Holders are reused, so bindData sets every view it changes in each branch.
 */
package com.fentalor.stock.module.trade.hold.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.hold.view.TradeTextColors;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;

import ui.clicks.RxViewClicks;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.trade.NumberFormatter;

import kotlin.Unit;

import app.finance.QuoteFormatter;

import app.feature.FeatureGate;

public class HoldRecordAdapter extends HVSRecyclerAdapter {

    private Context context;
    /**
     * Held by reference: later changes to the caller's list reach dataList only when refreshData
     * copies it again.
     */
    private List holdList;
    private LayoutInflater inflater;
    /**
     * May stay null; every action handler checks it before calling.
     */
    private OnHoldActionListener clickListener;
    /**
     * Adapter position whose action bar is open, or -1 for none; a single int, so at most one row
     * is open at a time.
     */
    private int selectedPosition = -1;
    /**
     * When true, bindData writes "***" over amounts, hides several fields and keeps the action bar
     * closed.
     */
    private boolean hideAmounts = false;

    public HoldRecordAdapter(Context context, List list) {
        // The superclass gets an empty list; rows appear once refreshData, at the end of this
        // constructor, copies holdList into dataList.
        super(context, new ArrayList(), R.layout.hold_trade_item, R.id.scroll_layout);
        this.context = context;
        this.holdList = list;
        this.inflater = LayoutInflater.from(context);
        refreshData();
    }

    public void setClickListener(OnHoldActionListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setHideAmounts(boolean hide) {
        this.hideAmounts = hide;
        // A full rebind is needed because masking changes every visible row, not one item.
        notifyDataSetChanged();
    }

    /**
     * Entries that are HoldInfo get type 1, anything else 0; createItemViewHolder ignores the type
     * and builds a StockHolder for both.
     */
    @Override public int getItemViewType(int position) {
        if (dataList.get(position) instanceof HoldInfo) {
            return 1;
        }

        return 0;
    }

    @Override public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The HoldInfo cast sits inside the try, so an entry of another type ends in the catch and
        // the row keeps whatever its views last showed.
        if (holder instanceof StockHolder) {
            try {
                ((StockHolder) holder).bindData((HoldInfo) dataList.get(position));
            } catch (Exception e) {
            }
        }

    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Replaces dataList with the current contents of holdList and rebinds all rows;
     * selectedPosition is not reset, so an open action bar stays on the same index.
     */
    public void refreshData() {
        dataList.clear();
        dataList.addAll(holdList);
        notifyDataSetChanged();
    }


    @Override protected HVSRecyclerViewHolder createItemViewHolder(View view, int type) {
        return new StockHolder(view);
    }

    /**
     * Views are looked up and click streams subscribed once per holder in the constructor, not on
     * each bind.
     */
    public class StockHolder extends HVSRecyclerViewHolder {
        public TextView amountText;
        public TextView buyButton;
        public TextView codeText;
        public TextView costPriceText;
        public View container;
        public TextView detailButton;
        public TextView latestPriceText;
        public TextView marketValueText;
        public TextView nameText;
        public View opLayout;
        public TextView profitText;
        public TextView profitRateText;
        public TextView quoteButton;

        public TextView smartOrderButton;
        public TextView sellButton;
        public TextView statusLabel;
        public TextView shareButton;
        public TextView warrantButton;

        public TextView todayProfitText;
        public TextView todayProfitPercentText;
        public View todayProfitLayout;

        public View alertExitLayout;

        public TextView alertPriceText;
        public TextView exitPriceText;

        /**
         * Snapshots of codeText's original background, tint and padding, taken before any bind
         * restyles it.
         */
        private Drawable codeTextBackground;
        private ColorStateList codeTextTint;
        private int[] codeTextPadding;

        public StockHolder(View view) {
            super(view);

            this.container = view.findViewById(R.id.container);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
            this.codeText = (TextView) view.findViewById(R.id.tv_code);
            this.codeTextBackground = codeText.getBackground();
            this.codeTextTint = codeText.getBackgroundTintList();
            this.codeTextPadding = new int[]{codeText.getPaddingLeft(), codeText.getPaddingTop(), codeText.getPaddingRight(), codeText.getPaddingBottom()};
            this.profitText = (TextView) view.findViewById(R.id.tv_hold_profit_v);
            this.profitRateText = (TextView) view.findViewById(R.id.tv_hold_profit_rate);
            this.latestPriceText = (TextView) view.findViewById(R.id.tv_now);
            this.costPriceText = (TextView) view.findViewById(R.id.tv_buy);
            this.marketValueText = (TextView) view.findViewById(R.id.tv_market_valut);
            this.amountText = (TextView) view.findViewById(R.id.tv_amount);
            this.statusLabel = (TextView) view.findViewById(R.id.tv_label);
            this.opLayout = view.findViewById(R.id.layout_op);

            this.detailButton = (TextView) view.findViewById(R.id.layout_detail);
            this.quoteButton = (TextView) view.findViewById(R.id.layout_quote);

            this.todayProfitText = (TextView) view.findViewById(R.id.tv_profit);
            this.todayProfitPercentText = (TextView) view.findViewById(R.id.tv_profit_percent);
            this.todayProfitLayout = view.findViewById(R.id.layout_today_profit);

            this.alertExitLayout = view.findViewById(R.id.layout_alert_and_exit_price);
            this.alertPriceText = view.findViewById(R.id.tv_alert_price);
            this.exitPriceText = view.findViewById(R.id.tv_exit_price);

            // Button labels and their 20dp top icons never change, so they are set once here
            // rather than in bindData.
            detailButton.setText(ResourceUtils.getString(R.string.detail));
            ResourceUtils.setTopDrawable(BaseApplication.get(), detailButton, R.drawable.icon_order_detail, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));
            quoteButton.setText(R.string.quotes);
            ResourceUtils.setTopDrawable(BaseApplication.get(), quoteButton, R.drawable.quote, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            this.buyButton = (TextView) view.findViewById(R.id.layout_trade_buy);
            buyButton.setText(R.string.buy);
            ResourceUtils.setTopDrawable(BaseApplication.get(), buyButton, R.drawable.ic_buy, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            this.sellButton = (TextView) view.findViewById(R.id.layout_trade_sell);
            sellButton.setVisibility(View.VISIBLE);
            sellButton.setText(R.string.sale);
            ResourceUtils.setTopDrawable(BaseApplication.get(), sellButton, R.drawable.ic_sell, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            this.smartOrderButton = view.findViewById(R.id.layout_smart_order);
            smartOrderButton.setVisibility(View.VISIBLE);
            smartOrderButton.setText(R.string.smart_trade2);
            ResourceUtils.setTopDrawable(BaseApplication.get(), smartOrderButton, R.drawable.icon_op_smart_order, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            this.warrantButton = view.findViewById(R.id.layout_warrant);
            warrantButton.setText(R.string.warrant);
            ResourceUtils.setTopDrawable(BaseApplication.get(), warrantButton, R.drawable.icon_op_warrant, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            this.shareButton = view.findViewById(R.id.layout_share);
            shareButton.setText(R.string.share);
            ResourceUtils.setTopDrawable(BaseApplication.get(), shareButton, R.drawable.ic_share_hold, UIUtil.dip2px(20.0F), UIUtil.dip2px(20.0F));

            // Row taps go straight to onItemClick; each action button's clicks pass through
            // throttleFirst, so only the first click in any one-second window fires and a quick
            // double tap sends one action.
            container.setOnClickListener((v) -> onItemClick(view, v));
            RxViewClicks.clicks(detailButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onDetailClick(v));
            RxViewClicks.clicks(quoteButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onQuoteClick(v));
            RxViewClicks.clicks(buyButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onBuyClick(v));
            RxViewClicks.clicks(sellButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onSellClick(v));
            RxViewClicks.clicks(smartOrderButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onSmartOrderClick(v));
            RxViewClicks.clicks(warrantButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onWarrantClick(v));
            RxViewClicks.clicks(shareButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((v) -> onShareClick(v));
        }

        /**
         * Each action handler reads the adapter position at click time and drops the click when no
         * listener is set or the position is out of range, such as -1 while the row is detached or
         * awaiting layout.
         */
        private void onShareClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 5);
        }

        private void onDetailClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 6);
        }

        private void onQuoteClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 0);
        }

        private void onBuyClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 1);
        }

        private void onSellClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 2);
        }

        private void onSmartOrderClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 3);
        }

        private void onWarrantClick(Unit v) {
            int position = getAdapterPosition();
            if (clickListener != null && position >= 0 && position < dataList.size())
                clickListener.onClick(dataList.get(position), 4);
        }

        /**
         * Tapping the open row closes it; tapping another row opens it and rebinds the old one.
         * Example: with row 2 open, tapping row 5 sets selectedPosition to 5 and rebinds rows 2
         * and 5; tapping row 5 again sets it to -1 and rebinds only row 5.
         */
        private void onItemClick(View contentView, View v) {
            int position = getAdapterPosition();

            if (position >= 0 && position < dataList.size()) {
                int last = selectedPosition;
                selectedPosition = selectedPosition == position ? -1 : position;
                if (selectedPosition != -1) {
                    int[] tabLoc = UIUtil.getLocation(contentView);
                    if (last == -1 || last > selectedPosition)
                        tabLoc[3] += UIUtil.dip2px(60.0F);
                    notifyItemChanged(last);
                }

            }
            notifyItemChanged(position);
        }

        /**
         * Every view gets a value in each branch because holders are reused; the masking block
         * runs last so it overwrites the values written above it.
         */
        public void bindData(HoldInfo stockHoldBean) {
            nameText.setText(stockHoldBean.getSymbolName());
            // The default code joins symbol and upper-cased market with a dot, e.g. symbol 700
            // with market hk gives 700.HK; the market branches below may replace or hide it.
            codeText.setText(stockHoldBean.getSymbol() +
                    "." + stockHoldBean.getStockMarket().toUpperCase());

            // The alert and force-sell price row shows only when currentIsHKDailyMarginAccount
            // returns true for the current user.
            alertExitLayout.setVisibility(SingleManager.getUserInfo().currentIsHKDailyMarginAccount() ? View.VISIBLE : View.GONE);

            // Profit colour follows the holding balance; with a null balance the colour is not set
            // here.
            if (stockHoldBean.getHoldingBalance() != null) {
                StockUiUtils.setPriceTextColor(stockHoldBean.getHoldingBalance(), profitText);
            }
            profitText.setText(Utils.addCommaForStr(2, String.valueOf(stockHoldBean.getHoldingBalance()), true));
            if (stockHoldBean.getHoldingBalancePercent() != null) {
                // The percent arrives as a fraction: 0.0512 is passed as 5.12, and a % is appended
                // after formatting.
                profitRateText.setText(Utils.reBuildNumWidthSign(2, stockHoldBean.getHoldingBalancePercent().doubleValue() * 100.0) + "%");
                StockUiUtils.setPriceTextColor(stockHoldBean.getHoldingBalancePercent(), profitRateText);
            } else {
                profitRateText.setText("--");
                // A missing percent uses the colour given for a zero change.
                profitRateText.setTextColor(StockUiUtils.getPriceTextColor(0.0));
            }

            if (stockHoldBean.getLatestPrice() != null) {
                // The latest price is shown as returned, without reformatting.
                latestPriceText.setText(stockHoldBean.getLatestPrice());
            } else {
                latestPriceText.setText("--");
            }
            if (stockHoldBean.getCostPrice() != null) {
                // With no cost price the text is reset to "--" below, so a recycled row does not
                // keep an older value.
                costPriceText.setText(NumberFormatter.formatInteger(stockHoldBean.getCostPrice()));
            } else {
                costPriceText.setText("--");
            }
            if (stockHoldBean.getMarketValue() != null) {
                marketValueText.setText(Utils.addCommaForStr(2, String.valueOf(stockHoldBean.getMarketValueRaw()), false));
            } else {
                marketValueText.setText("--");
            }
            // The pattern groups thousands and keeps at most four decimals rounded half up, so
            // 1234.56789 gives 1,234.5679 and 5 gives 5.
            amountText.setText(NumberFormatter.formatWithPattern(stockHoldBean.getCurrentAmount(), "###,##0.####", RoundingMode.HALF_UP));

            // The action bar opens only on the selected row, and never while amounts are hidden.
            opLayout.setVisibility(getBindingAdapterPosition() == selectedPosition && !hideAmounts ? View.VISIBLE : View.GONE);

            // Each bind hides the warrant and smart-order buttons and shows share, so the bar
            // offers quote, buy, sell, share and, when allowed, detail.
            warrantButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);

            smartOrderButton.setVisibility(View.GONE);

            // Crypto rows reuse codeText as a bordered market tag. The last branch restores the
            // background and padding captured when the holder was created.
            if (StockUtils.isCryptosMarket(stockHoldBean.getMarket())) {
                // 加密市场
                boolean isOslOrHash = SingleManager.getFeatureStrategy().isSupportFeaturesAnd(Feature.TRADE_ACCOUNT_OSL,
                        Feature.TRADE_ACCOUNT_HASHKEY);

                // When isSupportFeaturesAnd accepts the two account features, the market tag shows
                // and the name gets one line; otherwise the tag is hidden and the name may wrap to
                // two.
                nameText.setMaxLines(isOslOrHash ? 1 : 2);
                // The tag shows the market converted by StockUtils.convertMarketToServer instead
                // of the symbol.market text set at the top.
                codeText.setText(StockUtils.convertMarketToServer(stockHoldBean.getMarket()));
                codeText.setBackground(ResourceUtils.getDrawable(R.drawable.shape_stroke_1px_radius_2dp));
                codeText.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.getColor(R.color.textColorThird)));
                codeText.setPadding(UIUtil.dip2px(2.0F), UIUtil.dip2px(1.0F), UIUtil.dip2px(2.0F), UIUtil.dip2px(1.0F));
                codeText.setVisibility(isOslOrHash ? View.VISIBLE : View.GONE);
            } else if ("usoption".equalsIgnoreCase(stockHoldBean.getMarket())) {
                // US option rows hide the code and let the name wrap to two lines.
                nameText.setMaxLines(2);
                codeText.setVisibility(View.GONE);
            } else {
                nameText.setMaxLines(1);
                codeText.setBackground(codeTextBackground);
                codeText.setBackgroundTintList(codeTextTint);
                codeText.setPadding(codeTextPadding[0], codeTextPadding[1], codeTextPadding[2], codeTextPadding[3]);
                codeText.setVisibility(View.VISIBLE);
            }

            if (stockHoldBean.getTodayProfitLocal() != null) {
                double value = stockHoldBean.getTodayProfitLocal() == null ? 0 : stockHoldBean.getTodayProfitLocal();
                // Only positive values get a leading +; zero shows no sign.
                String p = value > 0 ? "+" : "";
                p = p + Utils.addCommaForNumStr(2, value);
                todayProfitText.setText(p);
                // Colour comes from QuoteFormatter.changeColorOf for the same value that is shown.
                todayProfitText.setTextColor(QuoteFormatter.changeColorOf(value));
            } else {
                todayProfitText.setText("--");
                TradeTextColors.applyDarkThirdTextColor(todayProfitText);
            }

            // The today's-profit block is hidden for crypto rows and shown for all others.
            todayProfitLayout.setVisibility(StockUtils.isCryptosMarket(stockHoldBean.getMarket()) ? View.GONE : View.VISIBLE);

            if (stockHoldBean.getTodayProfitPercentLocal() != null) {
                double value = stockHoldBean.getTodayProfitPercentLocal() == null ? 0 : stockHoldBean.getTodayProfitPercentLocal();
                String p = value > 0 ? "+" : "";
                p = p + Utils.addCommaForNumStr(2, value) + "%";
                todayProfitPercentText.setText(p);
                todayProfitPercentText.setTextColor(QuoteFormatter.changeColorOf(value));
            } else {
                todayProfitPercentText.setText("--");
                TradeTextColors.applyDarkThirdTextColor(todayProfitPercentText);
            }

            // US options never show the label. Otherwise quote level 0 shows the delay text ahead
            // of any trading-session state, and isBefore wins over isAfter if both are true.
            if ("usoption".equalsIgnoreCase(stockHoldBean.getMarket())) {
                statusLabel.setVisibility(View.GONE);
            } else {
                if (stockHoldBean.getQuoteLevelLocal() == 0) {
                    statusLabel.setText(ResourceUtils.getString(R.string.delay));
                    statusLabel.setVisibility(View.VISIBLE);
                } else if (stockHoldBean.isBefore() || stockHoldBean.isAfter()) {
                    int textId = stockHoldBean.isBefore() ? R.string.before_plate : R.string.after_plate;
                    statusLabel.setText(ResourceUtils.getString(textId));
                    statusLabel.setVisibility(View.VISIBLE);
                } else {
                    statusLabel.setVisibility(View.GONE);
                }
            }

            // Alert and exit prices are set on every bind, even when their row is hidden.
            alertPriceText.setText(stockHoldBean.getAlertPrice());
            exitPriceText.setText(stockHoldBean.getForceSellPrice());

            // Masked mode writes "***" and hides the code, amount, cost, rate and today-percent
            // views. The else branch shows them again and resets plain colours, since a reused
            // holder may have been masked. codeText is left alone there because the market branch
            // above already set its visibility.
            if (hideAmounts) {
                nameText.setText("***");
                marketValueText.setText("***");
                latestPriceText.setText("***");
                profitText.setText("***");
                todayProfitText.setText("***");

                codeText.setVisibility(View.GONE);
                amountText.setVisibility(View.GONE);
                costPriceText.setVisibility(View.GONE);
                profitRateText.setVisibility(View.GONE);
                todayProfitPercentText.setVisibility(View.GONE);
                alertPriceText.setText("***");
                exitPriceText.setText("***");
                TradeTextColors.applyDarkThirdTextColor(nameText);
                TradeTextColors.applyDarkThirdTextColor(marketValueText);
                TradeTextColors.applyDarkThirdTextColor(latestPriceText);
                TradeTextColors.applyDarkThirdTextColor(profitText);
            } else {
                nameText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                marketValueText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                latestPriceText.setTextColor(ResourceUtils.getColor(R.color.dark_default_text_color));
                amountText.setVisibility(View.VISIBLE);
                costPriceText.setVisibility(View.VISIBLE);
                profitRateText.setVisibility(View.VISIBLE);
                todayProfitPercentText.setVisibility(View.VISIBLE);
            }

            // The detail button needs both the hold-detail feature flag and a card type of 10, 11,
            // 30, 40, 41 or 999.
            boolean isSupportFeatures = FeatureGate.isEnabled(Feature.TRADE_ACCOUNT_HOLD_DETAIL);
            boolean isCardType = stockHoldBean.getAppCardTypeLocal() == 30 || stockHoldBean.getAppCardTypeLocal() == 40 || stockHoldBean.getAppCardTypeLocal() == 10
                    ||stockHoldBean.getAppCardTypeLocal()==999|| stockHoldBean.getAppCardTypeLocal() == 41 || stockHoldBean.getAppCardTypeLocal() == 11;
            detailButton.setVisibility(isSupportFeatures && isCardType ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Action codes: 0 quote, 1 buy, 2 sell, 3 smart order, 4 warrant, 5 share, 6 detail.
     */
    public interface OnHoldActionListener {
        /**
         * info is the dataList entry at the clicked position, typed Object; type is one of the
         * listed action codes.
         */
        void onClick(Object info, int type);
    }
}
