/*
 * Shows a landscape list of stocks, each row with a horizontally scrollable set of quote columns,
 * and adds one tip row after the last stock. getItemCount adds the tip row and getItemViewType
 * marks the last position as the tip. onCreateViewHolder and onBindViewHolder then pick a holder
 * and a binder for each type. Quote values come from SingleManager's PriveRa manager, keyed by
 * stock and scene, and bindQuoteViews writes them into either the main or the _sub column views.
 * setDataList keeps indexById in step with the list, so indexOfId can find a stock's row without
 * scanning.
 */
package com.fentalor.stock.module.quote.optional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.hvscroll.HVSRecyclerAdapter;
import com.fentalor.stock.views.hvscroll.HVSRecyclerViewHolder;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.finance.QuoteFormatter;

public class PriveRaLandAdapter extends HVSRecyclerAdapter<Stock> {

    /**
     * View types returned by getItemViewType. onCreateViewHolder also accepts 0 for the grey row
     * layout, so these values must differ from 0 and from each other.
     */
    private final int tipViewType = 1;
    private final int stockViewType = 2;
    /**
     * Maps each stock id to its position in the list last passed to setDataList and is rebuilt on
     * every such call. ConcurrentHashMap rejects null keys, so every stock needs a non-null id,
     * and indexOfId must not be called with null.
     */
    private Map<String,Integer> indexById = new ConcurrentHashMap<>();

    /**
     * Scene code passed to getQuoteInfo on every bind and checked in bindTip, where scenes 2 and 3
     * never get the delayed-quote tip.
     */
    private int scene;

    public PriveRaLandAdapter(Context context,int scene) {
        // No initial list is given, so stock rows appear only after setDataList.
        // R.id.scroll_layout is handed to the base class as the id of each row's horizontal scroll
        // view.
        super(context, null, R.layout.layout_privera_land_item, R.id.scroll_layout);
        this.scene = scene;

    }

    /**
     * Fills the quote columns of one row. When isDisplayView is true it writes into the main
     * views, and when false into the matching _sub views; both callers here pass true. Every text
     * comes from QuoteFormatter. The now, change and rate-of-change columns share the single color
     * from changeColor.
     */
    private void bindQuoteViews(HVSRecyclerViewHolder viewHolder, QuoteInfo quoteInfo, boolean isDisplayView) {
        final int changeColor = QuoteFormatter.changeColor(quoteInfo);
        viewHolder.setText2(isDisplayView ? R.id.now_tv : R.id.now_tv_sub, QuoteFormatter.nowText(quoteInfo))
                .setTextColor2(isDisplayView ? R.id.now_tv : R.id.now_tv_sub, changeColor)
                .setText2(isDisplayView ? R.id.volume_tv : R.id.volume_tv_sub, QuoteFormatter.volumeWithUnit(quoteInfo))
                .setText2(isDisplayView ? R.id.amount_tv : R.id.amount_tv_sub, QuoteFormatter.amountText(quoteInfo))
                .setText2(isDisplayView ? R.id.turnover_rate_tv : R.id.turnover_rate_tv_sub, QuoteFormatter.turnoverRateText(quoteInfo))
                .setText2(isDisplayView ? R.id.pe_ratio_tv : R.id.pe_ratio_tv_sub, QuoteFormatter.peText(quoteInfo))
                .setText2(isDisplayView ? R.id.amp_tv : R.id.amp_tv_sub, QuoteFormatter.amplitudeText(quoteInfo))
                .setText2(isDisplayView ? R.id.market_value_tv : R.id.market_value_tv_sub, QuoteFormatter.marketValueText(quoteInfo))
                .setText2(isDisplayView ? R.id.volume_ratio_tv : R.id.volume_ratio_tv_sub, QuoteFormatter.volumeRatioText(quoteInfo))
                .setText2(isDisplayView ? R.id.pb_ratio_tv : R.id.pb_ratio_tv_sub, QuoteFormatter.pbText(quoteInfo));

        // Without a quote or its quote data there is no trading status to test, so change and rate
        // of change are left to QuoteFormatter, which receives the quote as is, null included.
        if(quoteInfo == null || quoteInfo.getQuote_data() == null){
            viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, QuoteFormatter.changeText(quoteInfo))
                    .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, QuoteFormatter.rocText(quoteInfo))
                    .setText2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.thisYearRocText(quoteInfo))
                    .setText2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.days5PctChangeText(quoteInfo))
                    .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                    .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor)
                    .setTextColor2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 11))
                    .setTextColor2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 12));
        }else{
            QuoteData quote_data = quoteInfo.getQuote_data();
            // In this branch and the one above, the this-year column takes its color from
            // changeColorByPeriod with 11 and the five-day column with 12.
            viewHolder.setText2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.thisYearRocText(quoteInfo))
                    .setText2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.days5PctChangeText(quoteInfo))
                    .setTextColor2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 11))
                    .setTextColor2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 12));
            // Trading statuses 1, 3, 4 and 5 all show "--" for change and rate of change; the
            // year and five-day columns are filled above for every status.
            if(quote_data.getTrading_status()==1){
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor);
            }else if(quote_data.getTrading_status()==3){
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor);
            }else if(quote_data.getTrading_status()==5){
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor);
            }else if(quote_data.getTrading_status()==4){
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, "--")
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, "--")
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                          .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor);
            }else{
                // Any status other than 1, 3, 4 or 5 shows the formatted change and rate of
                // change. For example, a status of 2 lands here, while a status of 3 would show
                // "--".
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, QuoteFormatter.changeText(quoteInfo))
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, QuoteFormatter.rocText(quoteInfo))
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor);
                viewHolder.setText2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, QuoteFormatter.changeText(quoteInfo))
                        .setText2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, QuoteFormatter.rocText(quoteInfo))
                        .setText2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.thisYearRocText(quoteInfo))
                        .setText2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.days5PctChangeText(quoteInfo))
                        .setTextColor2(isDisplayView ? R.id.roc_tv : R.id.roc_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.change_tv : R.id.change_tv_sub, changeColor)
                        .setTextColor2(isDisplayView ? R.id.this_year_tv : R.id.this_year_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 11))
                        .setTextColor2(isDisplayView ? R.id.day5_tv : R.id.day5_tv_sub, QuoteFormatter.changeColorByPeriod(quoteInfo, 12));
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the
     * adapter shows.
     */
    public List getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // Adds one position for the tip row. With 5 stocks the count is 6 and position 5 is the
        // tip; when the base count is 0, the tip is the only row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the tip and every other position is a stock row, so this
        // method never returns 0.
        if (position == getItemCount() - 1) {
            return tipViewType;
        }
        return stockViewType;
    }

    @Override
    public void onBindViewHolder(HVSRecyclerViewHolder holder, int position) {
        // The base class binds first, then this method fills the row by holder type. The tip row
        // is recognised by its holder class, not by its position.
        super.onBindViewHolder(holder, position);
        if (holder instanceof TipHolder){
            ((TipHolder) holder).bindTip();
        }else if (holder instanceof GreyStockHolder){
            ((GreyStockHolder) holder).bindStock((Stock) getItem(position));
        }else {
            Stock stock = (Stock) getItem(position);
            // The quote is fetched again on every bind, so a rebind picks up whatever the manager
            // holds at that moment for this stock and scene.
            QuoteInfo quoteInfo = SingleManager.getPriveRaManager().getQuoteInfo(stock, true, scene );
            ((TextView) holder.getView(R.id.stock_name_tv)).setText(stock != null ? stock.getName() : "--");
            // Joins the code and the upper-cased market with a dot: code "ABC" with market "us"
            // gives "ABC.US". A null stock shows "--".
            holder.setText2(R.id.stock_code_tv,stock != null ? stock.getCode() + "." + stock.getMarket().toUpperCase() : "--");
            bindQuoteViews(holder, quoteInfo, true);

            // The delay label shows only when a quote exists, the stock is not an OTC fund and its
            // quote level is 0. Every other case hides it, so a recycled view never keeps an old
            // label.
            if (quoteInfo != null && !stock.isOtcFundStock()) {
                holder.getView(R.id.tv_delay).setVisibility(quoteInfo.getQuote_level() == 0 ? View.VISIBLE : View.GONE);
            } else {
                holder.getView(R.id.tv_delay).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public HVSRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tip rows and view type 0 get their own layouts. Any other type, including stockViewType,
        // falls through to the base class.
        if (viewType == tipViewType){
            return new TipHolder(inflater.inflate(R.layout.optional_stock_add_item_land, parent, false));
        }else if (viewType == 0){
            return new GreyStockHolder(inflater.inflate(R.layout.layout_privera_grey_land_item, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setDataList(List list) {
        // The base list is set first, then the id index is rebuilt from scratch so that ids from
        // the previous list cannot linger. If an id repeats, the later position wins: for one id
        // at positions 2 and 7, indexOfId returns 7.
        super.setDataList(list);
        indexById.clear();
        if (list != null && list.size() > 0){
            for (int i = 0; i < list.size(); i++) {
                // Each element is cast to Stock, so the list must hold only Stock objects.
                indexById.put(((Stock)list.get(i)).getId(),i);
            }
        }
    }

    /**
     * Returns a stock's row by id, or -1 if the last setDataList did not contain it. Because the
     * tip row follows every stock, this index is also the adapter position.
     */
    public int indexOfId(String id){
        Integer i = indexById.get(id);
        if(i!=null) {
            return i;
        }else return -1;
    }


    /**
     * Row holder for view type 0. It uses its own layout and shows only the main quote columns.
     */
    public class GreyStockHolder extends HVSRecyclerViewHolder{

        public GreyStockHolder(View itemView) {
            super(itemView);
            setItemListener(forwardingListener);
            // Scrolling at creation puts a new row at horizontal offset scrollXOffset instead of
            // 0. If the scroll view is missing, this step is skipped.
            View srollView = getView(scrollViewId);
            if (srollView != null){
                srollView.scrollTo(scrollXOffset, 0);
            }
        }

        public void bindStock(Stock stock){
            ((TextView) getView(R.id.stock_name_tv)).setText(stock != null ? stock.getName() : "--");
            setText2(R.id.stock_code_tv, stock != null ? stock.getCode() + "." + stock.getMarket().toUpperCase() : "--")
            ;
            // Uses the same quote lookup as the default row, keyed by the stock and the adapter's
            // scene.
            QuoteInfo quoteInfo = SingleManager.getPriveRaManager().getQuoteInfo(stock, true, scene );
            bindQuoteViews(this, quoteInfo, true);

            // bindQuoteViews is called with true, so the _sub views are never filled here. All
            // thirteen are hidden, one for each column that bindQuoteViews can write.
            getView(R.id.now_tv_sub).setVisibility(View.GONE);
            getView(R.id.roc_tv_sub).setVisibility(View.GONE);
            getView(R.id.change_tv_sub).setVisibility(View.GONE);
            getView(R.id.turnover_rate_tv_sub).setVisibility(View.GONE);
            getView(R.id.volume_tv_sub).setVisibility(View.GONE);
            getView(R.id.amount_tv_sub).setVisibility(View.GONE);
            getView(R.id.amp_tv_sub).setVisibility(View.GONE);
            getView(R.id.volume_ratio_tv_sub).setVisibility(View.GONE);
            getView(R.id.market_value_tv_sub).setVisibility(View.GONE);
            getView(R.id.pe_ratio_tv_sub).setVisibility(View.GONE);
            getView(R.id.pb_ratio_tv_sub).setVisibility(View.GONE);
            getView(R.id.this_year_tv_sub).setVisibility(View.GONE);
            getView(R.id.day5_tv_sub).setVisibility(View.GONE);
        }

    }

    /**
     * Holder for the tip row after the last stock. It shows a quote-permission hint with a button
     * that leads to login or to a detail page.
     */
    public class TipHolder extends HVSRecyclerViewHolder{

        public RelativeLayout tipLayout;
        public TextView tipText;
        public TextView buttonText;

        public TipHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundColor(
                    ResourceUtils.getColorInt(BaseApplication.get(), R.color.colorForeground));
            // Hides the add control of the shared layout, since this row only shows the tip.
            itemView.findViewById(R.id.layout_add).setVisibility(View.GONE);
            tipLayout = itemView.findViewById(R.id.tips_layout);
            tipText = itemView.findViewById(R.id.tv_tip_for_quote_permission);
            buttonText = itemView.findViewById(R.id.tv_btn_for_quote_permission);
        }

        private void onLoginClick(View view){
            LoginActivity.start(PriveRaLandAdapter.this.context);
        }

        private void onDetailClick(View view){
            // Builds the quotes page address with HttpDomainPath and opens it in the in-app web
            // view with an empty title.
            String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index");
            CommonWebViewActivity.start(PriveRaLandAdapter.this.context, "", url);
        }

        public void bindTip(){
            tipLayout.setVisibility(View.VISIBLE);
            // The button is rebound on each bind, so it follows the current login state: logged-in
            // users go to the detail page and everyone else to the login screen.
            if(SingleManager.getUserInfo().isLogin()){
                buttonText.setText(ResourceUtils.getString(R.string.get_detail));
                buttonText.setOnClickListener(this::onDetailClick);
            }else{
                buttonText.setText(ResourceUtils.getString(R.string.login));
                buttonText.setOnClickListener(this::onLoginClick);
            }

            //BMP权限提示：第21只自选股为港股
            if (SingleManager.getUserInfo().getHKQuotePermission() == 1
                    && dataList.size() > 20
                    && TextUtils.equals(dataList.get(20).getMarket(), "hk")) {
                // Reached only when the HK quote permission is 1 and the 21st stock, at index 20,
                // has market "hk". With 25 stocks and that stock in "hk", this tip shows. With
                // exactly 20 stocks the size test fails, and the delay check below runs instead.
                tipText.setText(R.string.tip_quote_permission_bmp);
                tipText.setText(R.string.title_bmp_quote_permission);
            }
            //延时行情权限提示
            else if (SingleManager.getUserInfo().getHKQuotePermission() == 0
                    && scene != 2
                    && scene != 3
                    && dataList.size() > 0) {
                tipText.setText(R.string.tip_quote_permission_delay);
                tipText.setText(R.string.title_delay_quote_permission);
                // The login state decides the final delay text: logged-in users see
                // tip_quote_permission_delay and others see the no-login variant, replacing the
                // text set just above.
                if(SingleManager.getUserInfo().isLogin()){
                    tipText.setText(R.string.tip_quote_permission_delay);
                }else{
                    tipText.setText(R.string.tip_quote_permission_delay_no_login);
                }
            } else {
                // Any other case, such as HK permission 0 with scene 2 or 3, or an empty list,
                // hides the whole tip area. The row itself still holds the last position.
                tipLayout.setVisibility(View.GONE);
            }
        }
    }

}
