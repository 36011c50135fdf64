/*
 * Shows a stock's capital flow: inflow, outflow and net amounts with a pie chart and two bar
 * charts, a net-flow trend line, an optional chip distribution panel and an optional AI report
 * panel. Views are bound and placeholder data is drawn once in initBaseView, which must first
 * obtain the view model shared with an enclosing StockDetailFragment. Every onResume restarts the
 * two quote streams, which end at pause, and reloads chip and AI data. The chip and AI panels live
 * in ViewStubs whose inflate callbacks store chipView and aiBinding, and NewsClickBinder renders
 * AI entries through getAiBinding.
 */
package com.fentalor.stock.module.quote.stockquote;

import kotlin.jvm.functions.Function1;

import com.trello.rxlifecycle4.android.FragmentEvent;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.TypefaceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.fentalor.stock.R;
import com.fentalor.stock.databinding.IncludeStockAiViewBinding;
import com.fentalor.stock.module.ai.AiLoader;
import com.fentalor.stock.module.ai.bean.StockTradingResponse;
import com.fentalor.stock.module.quote.stockquote.views.StockChipView;
import com.fentalor.stock.module.quote.view.turnover.CapFlowBarChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetLineChart;
import com.fentalor.stock.module.quote.view.turnover.CapNetLineData;
import com.fentalor.stock.module.quote.view.turnover.CapNetPoints;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.CapFlowData;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.quote.data.ChipDistributionData;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;

import app.finance.QuoteFormatter;

import ui.clicks.RxViewClicks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import kotlin.Unit;

import formatter.DecimalValueFormatter;

import ai.assistant.AiViewHelper;

import stocktype.StockTypeUtil;

public class StockCashFlowFragment extends BaseFragment {

    private TextView inflowText;
    private TextView outflowText;
    private TextView netAmountText;
    private TextView trendText;
    private PieChart pieChart;
    private CapFlowBarChart inflowChart;
    private CapFlowBarChart outflowChart;
    private CapNetLineChart netLineChart;
    /**
     * Scoped to the enclosing StockDetailFragment when there is one, so its stock and live data
     * are shared; viewModel.stock is read throughout view setup.
     */
    private StockDetailViewModel viewModel;
    private ViewStub chipStub;
    private StockChipView chipView;
    /**
     * Handles of the current cap-flow and cap-net subscriptions, kept so a repeated watch call can
     * dispose the earlier stream first.
     */
    private io.reactivex.rxjava3.disposables.Disposable flowDisposable;
    private io.reactivex.rxjava3.disposables.Disposable netDisposable;
    private ViewStub aiStub;
    /**
     * Null until the AI stub inflates; the network callback checks for null, and NewsClickBinder
     * only runs from listeners set after inflation.
     */
    private IncludeStockAiViewBinding aiBinding;

    @Override protected int getLayoutId() {
        return R.layout.fragment_cash_flow;
    }

    @Override protected void initBaseView(View view) {
        super.initBaseView(view);
        // 向上查找 StockDetailFragment，找不到时使用自身
        Fragment detailFragment = this;
        // The first step already moves to the parent, so this fragment itself is never tested; the
        // loop ends at the first StockDetailFragment ancestor, or with null after the root, which
        // scopes the view model to this fragment alone.
        while (detailFragment != null){
            Fragment parentFragment = detailFragment.getParentFragment();
            detailFragment = parentFragment;
            if (parentFragment instanceof StockDetailFragment){
                // 找到 StockDetailFragment 并退出；
                break;
            }
        }

        // The chart, trend-line and AI setup below read viewModel.stock, so the view model must be
        // obtained before them.
        viewModel = new ViewModelProvider(detailFragment == null? this: detailFragment).get(StockDetailViewModel.class);
        initCharts(view);
        initLineChart(view);
        initChipStub(view);
        initAiStub(view);
    }

    private void initChipStub(View view) {
        chipStub = view.findViewById(R.id.stub_chip);
        if (chipStub == null) {
            return;
        }
        // Inflation happens later, when loadChipData makes the stub visible; the listener then
        // stores the inflated view.
        chipStub.setOnInflateListener(this::onChipInflated);
    }

    private void onChipInflated(ViewStub stub, View inflated) {
        // The inflated root must be a StockChipView, otherwise this cast throws.
        chipView = (StockChipView) inflated;
    }

    @Override public void onResume() {
        super.onResume();
        // The quote stream subscriptions end at PAUSE, so each resume has to start them again.
        refreshData();
    }

    private void refreshData() {
        watchCapFlow();
        watchCapNet();
        loadChipData();
        loadAiTrading();
    }

    private void watchCapFlow() {
        SecuID stock = viewModel.stock;
        if (TextUtils.isEmpty(stock.getId())) {
            return;
        }
        // Disposing a still-live earlier subscription keeps two cap-flow streams from updating the
        // same views.
        if (flowDisposable != null && !flowDisposable.isDisposed()) {
            flowDisposable.dispose();
        }
        // The stream is watched at the app's time-sharing frequency and ends at the fragment's
        // PAUSE event. Only successful data-source events pass, and they are delivered on the main
        // thread because the handler writes to views.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildCapFlowStream(stock),
                        GlobalSettingManager.get().getTimeSharingFreq())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CapFlowStream>() {
                    @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        super.onSubscribe(d);
                        // The handle is stored at subscribe time so the next watchCapFlow call can
                        // dispose it.
                        flowDisposable = d;
                    }

                    @Override public void onNext(CapFlowStream stream) {
                        super.onNext(stream);
                        handleCapFlowStream(stream);
                    }
                });
    }

    private void handleCapFlowStream(CapFlowStream stream) {
        // A null stream or null data leaves the previous figures on screen; nothing is cleared.
        if (stream == null || stream.getData() == null) {
            return;
        }
        renderCapFlow(stream.getData());
    }

    private void watchCapNet() {
        SecuID stock = viewModel.stock;
        if (TextUtils.isEmpty(stock.getId())) {
            return;
        }
        if (netDisposable != null && !netDisposable.isDisposed()) {
            netDisposable.dispose();
        }
        // Same pipeline as the cap-flow watch; only the stream type and the handler differ.
        QuoteModelHelper.getQuoteManager()
                .beginWatchStream(QuoteManager.buildCapNetStream(stock),
                        GlobalSettingManager.get().getTimeSharingFreq())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .filter(DomainModelStream::isDataSource)
                .filter(DomainModelStream::isSuccessed)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<CapNetStream>() {

                    @Override public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
                        super.onSubscribe(d);
                        netDisposable = d;
                    }

                    @Override public void onNext(CapNetStream stream) {
                        super.onNext(stream);
                        handleCapNetStream(stream);
                    }
                });
    }

    private void handleCapNetStream(CapNetStream stream) {
        // Empty or missing data resets only the unit label to the dash placeholder; the line chart
        // keeps what it last drew.
        if (stream == null || Check.isEmpty(stream.getDatas())) {
            trendText.setText(getString(R.string.unit_str, "--"));
        } else {
            // A non-empty stream replaces the chart data, and the label shows the amount-unit
            // string formatted with a fixed character.
            netLineChart.setData(new CapNetLineData(stream));
            trendText.setText(
                    getString(R.string.stock_finance_wam, "\u5143"));
        }
    }

    private void loadChipData() {
        // Unsupported stock types leave the chip stub untouched, so the panel is never inflated
        // for them.
        if (!StockTypeUtil.isChipSupported(viewModel.getQuoteInfoLiveData().getValue())) {
            return;
        }
        // On the first call, making the stub visible inflates it, and the inflate listener sets
        // chipView synchronously, so chipView is usable on the next lines; later calls only change
        // visibility.
        chipStub.setVisibility(View.VISIBLE);
        int level = SingleManager.getUserInfo().getQuotePermission(viewModel.stock.getMarket());
        // Permission levels 0 and 6 show the level guide and skip loading; any other level hides
        // the guide and requests chip data.
        if (level == 0 || level == 6) {
            chipView.showLevelGuide(viewModel.stock);
            return;
        }
        chipView.dismissLevelGuide();
        viewModel.loadChip();
        // The method reference creates a new observer on every resume, so the ones this fragment
        // added earlier are removed first and only one stays registered.
        viewModel.getChipLiveData().removeObservers(this);
        viewModel.getChipLiveData().observe(this, this::showChipData);
    }

    private void showChipData(ChipDistributionData.ListData data) {
        // A null value keeps the previous chart; values arrive through the live data observer
        // registered in loadChipData.
        if (data == null) {
            return;
        }
        chipStub.setVisibility(View.VISIBLE);
        chipView.parseData(data);
        // Each update assigns the listener again, replacing the previous one, so one tap opens one
        // detail screen.
        chipView.setOnClickListener(this::openChipDetail);
    }

    private void openChipDetail(View v) {
        ChipDetailActivity.launch(mActivity, viewModel.stock);
    }

    //== 空数据初始化。
    private void initCharts(View view) {
        // 初始化饼状图
        Stock stock = viewModel.stock;
        // The tip text is built once; stocks that pass isHKStock get an extra prefix string as the
        // format argument, others an empty string.
        String tips = getString(R.string.analytics_money_definition,
                stock.isHKStock() ? getString(R.string.turnover_tips_hk_prefix) : "");
        String confirm = getString(R.string.i_know);
        // throttleFirst passes the first click and drops others for 500 ms, so a quick double tap
        // opens only one dialog.
        RxViewClicks.clicks(view.findViewById(R.id.tv_turnover_distribution))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(
                        new NextObserver<Unit>() {
                            @Override
                            public void onNext(Unit event) {
                                super.onNext(event);
                                //showTips
                                YXDialog.newBuilder(mActivity)
                                        .setContent(tips)
                                        .setConfirmText(confirm)
                                        .setConfirmListener(null)
                                        .setContentGravity(Gravity.START)
                                        .show();
                            }
                        });
        inflowText = (TextView) view.findViewById(R.id.tv_inflow);
        outflowText = (TextView) view.findViewById(R.id.tv_outflow);
        netAmountText = (TextView) view.findViewById(R.id.tv_net_amount);
        // This local shadows the field; the field is assigned only when the layout has a pie
        // chart, and initDefaultCharts checks it for null.
        PieChart pieChart = (PieChart) view.findViewById(R.id.pie_chart);
        if (pieChart != null) {
            this.pieChart = pieChart;
            // 设置图表四周内边距，上下也留出扇区外数值标签的位置
            pieChart.setExtraOffsets(30, 24, 30, 24);

            pieChart.setDrawHoleEnabled(true); // 绘制饼图中心的空心部分
            pieChart.setHoleColor(Color.TRANSPARENT); // 空心的颜色
            // The radius is a percentage of the pie's radius, so 75 leaves a ring a quarter of the
            // radius wide.
            pieChart.setHoleRadius(75f); // 空心的圆的半径

            // 设置空心中心的文字
            pieChart.setCenterText(ResourceUtils.getString(R.string.analytics_money_distribution));
            pieChart.setCenterTextColor(getResources().getColor(R.color.textColorHint)); // 颜色
            pieChart.setCenterTextSizePixels(UIUtil.sp2px(16f)); // 字体大小
            pieChart.setDrawCenterText(true); // 确保中心文字被绘制
            // 可选的一些设置
            pieChart.setTransparentCircleRadius(0); // 空心和扇区之间的透明圆的半径
            pieChart.setRotationEnabled(true); //可以旋转
            // Each slice label then shows its share of the total, e.g. slices of 5, 3 and 2 read
            // 50, 30 and 20.
            pieChart.setUsePercentValues(true); //百分比
            pieChart.setDrawEntryLabels(false); //不显示扇区的label
            pieChart.getDescription().setEnabled(false);//不显示右下角描述

            pieChart.setHighlightPerTapEnabled(false); // 取消单击高亮
            pieChart.getLegend().setEnabled(false); // 禁用图例显示
        }

        inflowChart = (CapFlowBarChart) view.findViewById(R.id.inflow_chart);
        outflowChart = (CapFlowBarChart) view.findViewById(R.id.outflow_chart);
        // Placeholders are drawn as soon as the chart views are found, so the charts show a flat
        // state before the first stream update.
        initDefaultCharts();
    }

    private void initLineChart(View view) {
        // 初始化资金走势图
        netLineChart = (CapNetLineChart) view.findViewById(R.id.line_chart);
        trendText = (TextView) view.findViewById(R.id.tv_trend);
        trendText.setText(getString(R.string.unit_str, "--"));
        loadEmptyNetData();
    }

    private void loadEmptyNetData() {
        List<CapNetData> emptyDatas = new ArrayList<CapNetData>();
        // An empty CapNetStream for the current stock gives the line chart an empty dataset rather
        // than no data at all.
        CapNetStream emptyStream = new CapNetStream(viewModel.stock, 1);
        emptyStream.setDatas(emptyDatas);
        netLineChart.setData(new CapNetLineData(emptyStream));
    }

    private void initDefaultCharts() {
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> pieColors = new ArrayList<>();
        String[] stockFlowTitles = getResources().getStringArray(R.array.turnover_single);

        List<CapNetPoints.RankedItem> outflowDatas = new ArrayList<>();
        // With nothing to split, the pie gets one full slice of 100 in the flat color, with values
        // hidden.
        PieEntry emptyEntry = new PieEntry(100f);
        pieEntries.add(emptyEntry);
        int emptyColor = getResources().getColor(R.color.flat);
        pieColors.add(emptyColor);
        for (int i = 0; i < 3; i++) {
            CapNetPoints.RankedItem rankedItem = new CapNetPoints.RankedItem();
            // Labels come from turnover_single; the modulo keeps the index in range if that array
            // has fewer than three entries.
            rankedItem.setLabel(stockFlowTitles[(i) % stockFlowTitles.length]);
            rankedItem.setRank(emptyColor);
            rankedItem.setValue(0D);
            outflowDatas.add(rankedItem);
        }
        CapNetPoints.RankedItem outMaxRankItem = Collections.max(outflowDatas);
        List<CapNetPoints.RankedItem> inflowDatas = new ArrayList<>();
        // Building inflow from index 2 down to 0 and then reversing gives the same 0, 1, 2 label
        // order as outflow, matching the loop shape used for real data.
        for (int i = 2; i >= 0; i--) {
            CapNetPoints.RankedItem rankedItem = new CapNetPoints.RankedItem();
            rankedItem.setLabel(stockFlowTitles[(i) % stockFlowTitles.length]);
            rankedItem.setRank(emptyColor);
            rankedItem.setValue(0D);
            inflowDatas.add(rankedItem);
        }
        Collections.reverse(inflowDatas);
        CapNetPoints.RankedItem inMaxRankItem = Collections.max(inflowDatas);
        // With every value zero, biggestValue is 0 here; both bar charts receive this same value.
        double biggestValue = Math.max(inMaxRankItem.getValue(), outMaxRankItem.getValue());
        // The null checks allow layouts that omit a bar chart.
        if (inflowChart != null) {
            inflowChart.setData(new CapNetPoints(inflowDatas, biggestValue));
        }
        if (outflowChart != null) {
            outflowChart.setData(new CapNetPoints(outflowDatas, biggestValue));
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(pieColors);
        pieDataSet.setDrawValues(false);
        PieData pieData = new PieData(pieDataSet);
        if (pieChart != null) {
            pieChart.setData(pieData);
            pieChart.invalidate();
        }
    }
    //== 模块填充, 接口返回空数据，不处理。

    private void renderCapFlow(CapFlowData data) {
        // Each amount goes through formatAmount, which enlarges the first decimal number and
        // restyles the first matching character.
        inflowText.setText(formatAmount(data.getIn()));
        outflowText.setText(formatAmount(data.getOut()));
        netAmountText.setText(formatAmount(data.getNetin()));

        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> pieColors = new ArrayList<>();
        String[] stockFlowTitles = getResources().getStringArray(R.array.turnover_single);

        int[] colors = getResources().getIntArray(R.array.outflowColors);
        List<CapNetPoints.RankedItem> outflowDatas = new ArrayList<>();
        // Outflow values, in the order bout, mout, sout, line up by index with the turnover_single
        // labels and the outflowColors entries.
        double[] outflowValues =
                new double[] { data.getBout(), data.getMout(), data.getSout() };

        for (int i = 0; i < outflowValues.length; i++) {
            // Here i stays below the array length, so the modulo never changes the value index;
            // labels and colors use it to tolerate shorter resource arrays.
            double outflowValue = outflowValues[i % outflowValues.length];
            CapNetPoints.RankedItem rankedItem = new CapNetPoints.RankedItem();
            rankedItem.setLabel(stockFlowTitles[(i) % stockFlowTitles.length]);
            rankedItem.setRank(colors[(i) % colors.length]);
            rankedItem.setValue(outflowValue);
            outflowDatas.add(rankedItem);
            // Zero values still become bar items, so each bar chart always has three rows. Leaving
            // them out of the pie avoids empty slices and labels.
            if (outflowValue != 0) {// 饼状图数据不添空的数据进去
                pieEntries.add(new PieEntry((float) outflowValue, rankedItem.getLabel()));
                pieColors.add(rankedItem.getRank());
            }
        }
        // Collections.max picks by RankedItem's natural ordering; the chosen item's value feeds
        // biggestValue below.
        CapNetPoints.RankedItem outMaxRankItem = Collections.max(outflowDatas);
        colors = getResources().getIntArray(R.array.inflowColors);
        List<CapNetPoints.RankedItem> inflowDatas = new ArrayList<>();
        double[] inflowValues = new double[] { data.getBin(), data.getMin(), data.getSin() };
        // Inflow runs from index 2 to 0, so its pie slices follow the outflow ones as sin, min,
        // bin. For example, bout 5, mout 0, sout 3, bin 2, min 0, sin 4 give slices bout, sout,
        // sin, bin; the bar list is reversed afterwards to bin, min, sin.
        for (int i = 2; i >= 0; i--) {
            double inflowValue = inflowValues[i % inflowValues.length];
            CapNetPoints.RankedItem rankedItem = new CapNetPoints.RankedItem();
            rankedItem.setLabel(stockFlowTitles[(i) % stockFlowTitles.length]);
            rankedItem.setRank(colors[(i) % colors.length]);
            rankedItem.setValue(inflowValue);
            inflowDatas.add(rankedItem);

            if (inflowValue != 0) {// 饼状图数据不添空的数据进去
                pieEntries.add(new PieEntry((float) inflowValue, rankedItem.getLabel()));
                pieColors.add(rankedItem.getRank());
            }
        }

        Collections.reverse(inflowDatas);
        CapNetPoints.RankedItem inMaxRankItem = Collections.max(inflowDatas);
        // Both bar charts receive the same biggestValue, so their bars are drawn against one
        // reference value.
        double biggestValue = Math.max(inMaxRankItem.getValue(), outMaxRankItem.getValue());
        inflowChart.setData(new CapNetPoints(inflowDatas, biggestValue));
        outflowChart.setData(new CapNetPoints(outflowDatas, biggestValue));

        // A biggestValue of 0 or less swaps the pie for the single flat 100 slice used by the
        // placeholder. This also covers the case where every value was zero and no pie entry was
        // added.
        if (biggestValue <= 0) {
            pieEntries.clear();
            pieColors.clear();
            pieEntries.add(new PieEntry(100f));
            pieColors.add(getResources().getColor(R.color.flat));
        }

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(pieColors);
        // Value labels are drawn only for real data; the placeholder slice shows none.
        if (biggestValue > 0) {
            pieDataSet.setDrawValues(true);
        } else {
            pieDataSet.setDrawValues(false);
        }
        pieDataSet.setValueTextSize(12f);
        pieDataSet.setValueTextColor(
                ResourceUtils.getColor(R.color.dark_default_text_color));
        pieDataSet.setValueTypeface(Typeface.DEFAULT);
        pieDataSet.setSliceSpace(0.2f);
        pieDataSet.setSelectionShift(0.3f);
        pieDataSet.setValueLinePart1Length(0.3f);
        // Labels sit outside the slices on connecting lines whose second segment has zero length;
        // the top and bottom extra offsets set in initCharts leave room for them.
        pieDataSet.setValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLineVariableLength(true);
        pieDataSet.setValueLinePart2Length(0f);
        pieDataSet.setValueLineWidth(5f);

        PieData pieData = new PieData(pieDataSet);
        // The pattern groups thousands and keeps two decimals, e.g. 37.5 becomes 37.50 and 1234.5
        // becomes 1,234.50.
        pieData.setValueFormatter(new DecimalValueFormatter(new DecimalFormat("###,###,##0.00")));
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    private void selectDaily(Function1 newsClickBinder, View v) {
        // Selecting one tab deselects the other, so exactly one is selected; loadAiTrading relies
        // on this to re-render only the current tab.
        aiBinding.tvAiMorningAndEveningNews.setSelected(true);
        aiBinding.tvAiWeeklyReport.setSelected(false);
        // The binder receives the clicked tab, whose tag holds the entry to render.
        newsClickBinder.invoke(v);
    }

    private void selectWeekly(Function1 newsClickBinder, View v) {
        aiBinding.tvAiMorningAndEveningNews.setSelected(false);
        aiBinding.tvAiWeeklyReport.setSelected(true);
        newsClickBinder.invoke(v);
    }

    private void initAiStub(View stockView) {
        aiStub = (ViewStub) stockView.findViewById(R.id.viewStubAI);
        if (aiStub != null) {
            // The panel is inflated only when AI is enabled and the stock passes isStandStock;
            // otherwise aiBinding stays null, since this runs once per view setup.
            if (AiViewHelper.isAiEnabled() && viewModel.stock.isStandStock()) {
                aiStub.setOnInflateListener(this::onAiInflated);
                // The inflate listener is attached before the stub is made visible, because
                // visibility triggers inflation at once and runs onAiInflated.
                aiStub.setVisibility(View.VISIBLE);
                stockView.findViewById(R.id.layout_ai).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * AI视图填充的回调。
     *
     * @param viewStub 插入ViewStub
     * @param v        填充后的视图
     */
    private void onAiInflated(ViewStub viewStub, View v) {
        // Both tab listeners share one binder, which reaches the panel through getAiBinding; that
        // returns non-null once the next line has run.
        NewsClickBinder newsClickBinder = new NewsClickBinder(StockCashFlowFragment.this);
        aiBinding = IncludeStockAiViewBinding.bind(v);
        // The daily tab starts selected, so the first trading response renders the daily entry.
        aiBinding.tvAiMorningAndEveningNews.setSelected(true);
        aiBinding.tvAiMorningAndEveningNews.setOnClickListener(v1 ->
                selectDaily(newsClickBinder, v1));
        aiBinding.tvAiWeeklyReport.setOnClickListener(v1 -> selectWeekly(newsClickBinder, v1));
    }

    /**
     * Package-private so NewsClickBinder can reach the panel; returns null before the AI stub has
     * inflated.
     */
    IncludeStockAiViewBinding getAiBinding() {
        return aiBinding;
    }

    private void loadAiTrading() {
        if (!AiViewHelper.isAiEnabled()) {
            return;
        }
        // Same conditions as initAiStub, so the request is skipped whenever no panel can exist.
        if (viewModel.stock == null || !viewModel.stock.isStandStock()) {
            return;
        }
        // bindToLifecycle ends the request at the event matching the one current when it started;
        // started from onResume, that event is pause.
        new AiLoader()
                .getTrading(viewModel.stock.getId())
                .compose(bindToLifecycle())
                .subscribe(
                        new NextObserver<BaseResponse<StockTradingResponse>>() {
                            @Override
                            public void onNext(BaseResponse<StockTradingResponse> tradingResponse) {
                                super.onNext(tradingResponse);
                                // A response that arrives while aiBinding is still null is
                                // dropped; the next resume requests again.
                                if (tradingResponse.isSuccess() && aiBinding != null) {
                                    StockTradingResponse data = tradingResponse.getData();
                                    aiBinding.groupAiContent.setVisibility(View.VISIBLE);
                                    aiBinding.layoutAiEmpty.setVisibility(View.GONE);
                                    // The daily and weekly entries are stored as view tags, which
                                    // NewsClickBinder reads when a tab is clicked.
                                    aiBinding.tvAiMorningAndEveningNews.setTag(
                                            data.getTradingDaily());
                                    aiBinding.tvAiWeeklyReport.setTag(data.getTradingWeekly());
                                    // performClick runs the selected tab's listener, so the tag
                                    // just stored is rendered at once; only one tab is selected,
                                    // so one render happens.
                                    if (aiBinding.tvAiMorningAndEveningNews.isSelected()) {
                                        aiBinding.tvAiMorningAndEveningNews.performClick();
                                    }
                                    if (aiBinding.tvAiWeeklyReport.isSelected()) {
                                        aiBinding.tvAiWeeklyReport.performClick();
                                    }
                                }
                            }
                        });
    }

    //== 支持方法

    private void applySpan(CharacterStyle span, String key, SpannableString str) {
        // Null or empty text is returned unstyled.
        if (str == null) {
            return;
        }
        String origin = str.toString();
        if (TextUtils.isEmpty(origin)) {
            return;
        }
        // 只对第一个匹配的片段设置样式
        Pattern pattern = Pattern.compile(key);
        // key is compiled as a regular expression on each call, and the span position is found by
        // searching origin for the matched text; in "-1.50" the number pattern matches all of it,
        // giving start 0 and end 5.
        Matcher matcher = pattern.matcher(origin);
        if (matcher.find()) {
            String group = matcher.group();
            int start = origin.indexOf(group);
            int end = start + group.length();
            // SPAN_EXCLUSIVE_INCLUSIVE does not extend the style over text inserted at the start,
            // but does over text inserted at the end.
            str.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private SpannableString formatAmount(double value) {
        String amount = QuoteFormatter.formatAmount(value);
        SpannableString spannableString = new SpannableString(amount);
        // The size span covers the first signed decimal number; the pattern needs a dot, so an
        // amount without a decimal part gets no enlarged digits.
        applySpan(new AbsoluteSizeSpan(UIUtil.sp2px(18f)), "-?\\d+[.]\\d+",
                spannableString);
        // The second span sets the default typeface on the first character in the given Unicode
        // range, if there is one.
        applySpan(new TypefaceSpan("default"), "[\u4e00-\u9fa5]", spannableString);
        return spannableString;
    }
}
