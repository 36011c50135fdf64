/*
 * Shows one stock's order book as a list: a header row, then one bid/ask row per gear, or a guide
 * row when the chosen US quote level isn't permitted. The market and saved preferences decide the
 * row count and the US level; startWatch subscribes to a realtime stream for that level and passes
 * each quote to updateQuote. updateQuote throttles redraws, rebuilds depthRows and copies values
 * into the rows already in displayItems. setGearCount rebuilds displayItems from depthRows, and
 * bindItemView renders each row, animating size changes and highlighting the price that matches
 * the host's title. The stream is dropped in onPause and restarted on resume, on a stock change or
 * on a US level switch.
 */
package com.fentalor.stock.module.trade.order;

import order.StallHeader;
import order.StallGuide;
import order.PositionPrices;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.stockquote.views.DeepLayout;
import com.fentalor.stock.module.quote.stockquote.views.GradePopup;
import com.fentalor.stock.module.quote.view.stockdetail.BrokerView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.views.ChangeAnimLayout;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.fentalor.stock.views.recycler.SlimInjector;
import com.fentalor.stock.views.recycler.inject.IViewInjector;
import com.fentalor.stock.views.state.StateLayout;
import com.yx.basic.base.BaseFragment;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.stream.RealtimeStream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.finance.QuoteFormatter;

import app.trade.NumberFormatter;

import stocktype.StockTypeUtil;

/**
 * Order-book ("stall") panel for one stock: a header row followed by one PositionPrices row per
 * gear, fed from a realtime quote stream. displayItems always holds a StallHeader at index 0,
 * so every loop over price rows starts at index 1.
 */
public class StallFragment extends BaseFragment {
    private StateLayout stateLayout;
    private ViewStub deepLayoutStub;
    private GradePopup gearPopup;
    private DeepLayout deepLayout;
    private BrokerView brokerView;
    private SlimAdapter adapter;

    private Stock stock;
    /**
     * Last quote received, kept even while the fragment is hidden, so onVisibleChange and
     * quoteRefreshTask can draw it later.
     */
    private QuoteInfo quoteInfo;
    /**
     * Number of price rows. setStock sets it per market, the gear popup changes it, and grey
     * quotes trim it to 5. It also picks the row height and text size in bindItemView, where 1
     * gear gives the large layout.
     */
    private int gearCount;
    /**
     * Set once a quote reports the grey flag, and the shown code never clears it. While it is set,
     * setStock caps HK gears at 5 and the popup offers only 1 and 5.
     */
    private boolean greyStock;
    /**
     * Limits the triangle and bold text to one price per bind pass. notifyAdapter and the row
     * click handlers reset it before each redraw.
     */
    private boolean highlightShown;
    /**
     * Wall-clock milliseconds of the last drawn quote and the last broker update, used for the 100
     * ms and 500 ms throttles.
     */
    private long lastQuoteUpdate;
    private long lastBrokerUpdate;
    /**
     * Header titles. updateQuote swaps them for pre- or post-market variants, and fillCryptosRows
     * restores the regular ones.
     */
    private int buyGearsTitleRes = R.string.buy_gears;
    private int sellGearsTitleRes = R.string.sell_gears;

    private final List<Object> displayItems = new ArrayList<>();
    /**
     * Full depth from the latest quote, one row per level, possibly longer than gearCount.
     * setGearCount copies the first gearCount rows from here.
     */
    private final List<PositionPrices> depthRows = new ArrayList<>();
    /**
     * Last bound size per key such as "2-buy", read by computeChange to drive the change
     * animation.
     */
    private final HashMap<String, Double> lastValues = new HashMap<>();
    /**
     * Handle of the current realtime subscription. It stays null until the first subscribe, so
     * onResume only restarts a stream that existed and was disposed.
     */
    private Disposable watchSubscription;
    /**
     * US depth level requested from the stream: 2 for the Nasdaq level, 5 for the national level,
     * 3 for grey stocks, or the raw quote permission when no saved choice applies.
     */
    private int usGearLevel = 2;

    public static StallFragment newInstance(Stock stock) {
        StallFragment fragment = new StallFragment();
        Bundle args = new Bundle();
        // The stock goes into the arguments so onCreate can read it back, including when the
        // framework recreates the fragment.
        args.putParcelable("key_stock", stock);
        fragment.setArguments(args);
        return fragment;
    }

    // ----- lifecycle -----

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            stock = (Stock) args.getParcelable("key_stock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews creates the adapter that notifyAdapter refreshes, so it has to run before
        // setStock builds the rows.
        View root = inflater.inflate(R.layout.stall_fragment, container, false);
        initViews(root);
        setStock(stock);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a throttled redraw still queued on the UI handler, so it cannot run after the
        // fragment leaves its activity.
        SingleManager.getHandlerTools().mUiHandler.removeCallbacks(quoteRefreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The stream is cancelled while paused and restarted in onResume.
        cancelWatch();
        if (deepLayout != null) {
            deepLayout.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (deepLayout != null) {
            deepLayout.onResume();
        }
        // Only a stream that was subscribed before and then disposed is restarted. If startWatch's
        // guards never let it subscribe, nothing starts here.
        if (watchSubscription != null && watchSubscription.isDisposed()) {
            startWatch();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resolves the US level. It starts from the market's quote permission and forces 3 for
        // grey stocks. For US stocks it then applies the saved switch choice: 1 (national) gives 5
        // with full US access and 2 without, and 0 (Nasdaq) gives 2. Example: permission 5 with
        // saved 0 gives 2. No saved value (-1) keeps 5.
        usGearLevel = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());
        if (stock.isGrey_flag()) {
            usGearLevel = 3;
        }
        int savedValue = stock.isUSStock() ? SettingsPrefs.getSettingsPrefs()
                .getInteger("KEY_stall_us_gear", -1) : -1;
        if (savedValue == 1) {
            usGearLevel = SingleManager.getUserInfo().isAllUSQuoteAccess()
                    ? 5
                    : 2;
        } else if (savedValue == 0) {
            usGearLevel = 2;
        }
        // Subscribes for the level just resolved.
        startWatch();
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {
        super.onVisibleChange(isVisible);
        // updateQuote only caches a quote while the fragment is hidden, so becoming visible draws
        // the cached one.
        if (isVisible && quoteInfo != null) {
            updateQuote(quoteInfo);
        }
    }

    // ----- public API -----

    public void setStock(Stock newStock) {
        // With no current stock, newStock is adopted, so the change check below finds no
        // difference and skips level resolution.
        if (stock == null) {
            stock = newStock;
        }
        // Only a different market or code re-resolves the level. Setting the same stock again
        // keeps the user's current choice.
        if (!newStock.getMarket().equals(stock.getMarket()) ||
                !newStock.getCode().equals(stock.getCode())) {
            // The level is resolved for the incoming stock, as onViewCreated does for the first.
            usGearLevel = SingleManager.getUserInfo().getQuotePermission(newStock.getMarket());
            if (newStock.isGrey_flag()) {
                usGearLevel = 3;
            }
            int savedLevel = newStock.isUSStock() ? SettingsPrefs.getSettingsPrefs()
                    .getInteger("KEY_stall_us_gear", -1) : -1;
            if (savedLevel == 1) {
                usGearLevel = SingleManager.getUserInfo().isAllUSQuoteAccess()
                        ? 5
                        : 2;
            } else if (savedLevel == 0) {
                usGearLevel = 2;
            }
        }
        stock = newStock;
        // The old depth and quote belong to the previous stock. Clearing them makes applyGearCount
        // build empty rows until the first quote arrives.
        depthRows.clear();
        quoteInfo = null;

        // HK and A-share counts come from the saved popup choice, default 5. For HK, a grey stock
        // above 5 is cut to 5; otherwise HK permission 2 forces 1. Example: saved 10 on a grey
        // stock gives 5. Saved 10, not grey, with permission 2 gives 1.
        if ("hk".equals(stock.getMarket())) {
            gearCount = SettingsPrefs.getSettingsPrefs()
                    .getInteger("key_trade_stall_count", 5);
            if (greyStock && gearCount > 5) {
                gearCount = 5;
            } else if (SingleManager.getUserInfo().getHKQuotePermission() == 2) {
                gearCount = 1;
            }
        } else if ("sh".equals(stock.getMarket())
                || "sz".equals(stock.getMarket())) {
            // A-shares never show more than 5 rows, matching the 1 and 5 options the popup offers
            // there.
            gearCount = SettingsPrefs.getSettingsPrefs()
                    .getInteger("key_trade_stall_count", 5);
            if (gearCount > 5) {
                gearCount = 5;
            }
        } else if ("us".equals(stock.getMarket())
                || "usoption".equals(stock.getMarket())) {
            // US stocks and US options show a single row.
            gearCount = 1;
        } else if (StockUtils.isCryptosMarket(stock.getMarket())) {
            gearCount = 5;
        }

        // A market matched by none of the branches keeps the previous gearCount. On a fresh
        // fragment that is 0, which gives a header with no rows.
        applyGearCount(gearCount);
        // Once the view is up the stream still watches the previous stock, so it is moved to this
        // one. The first call comes from onCreateView, before onViewCreated starts the stream.
        if (getView() != null) {
            cancelWatch();
            startWatch();
        }
    }

    public void updateQuote(QuoteInfo info) {
        quoteInfo = info;
        // While hidden the quote is only cached. onVisibleChange or quoteRefreshTask draws it
        // later.
        if (!isShowing()) {
            return;
        }

        // Updates arriving within 100 ms of the last refresh are re-posted instead of drawn
        long now = System.currentTimeMillis();
        long elapsed = now - lastQuoteUpdate;
        // Example: last draw at 1000 ms and an update at 1040 ms give elapsed 40. Any queued
        // refresh is removed and quoteRefreshTask is posted 40 ms later, where it draws whichever
        // quote is cached by then. lastQuoteUpdate only advances when a quote is actually drawn.
        if (elapsed < 100) {
            SingleManager.getHandlerTools().removeCallbacksFromUi(quoteRefreshTask);
            SingleManager.getHandlerTools().postDelayToUi(quoteRefreshTask, elapsed);
            return;
        }

        // The stub inflates the deep layout on its first switch to VISIBLE, which calls
        // onDeepLayoutInflated.
        if (StockTypeUtil.supportsDeepLayout(stock)) {
            deepLayoutStub.setVisibility(View.VISIBLE);
        } else {
            deepLayoutStub.setVisibility(View.GONE);
        }

        // deepLayout stays null until the stub has been inflated.
        if (deepLayout != null) {
            deepLayout.updateQuoteInfo(info);
        }
        lastQuoteUpdate = System.currentTimeMillis();

        // The stock path needs both quote data and a position (depth) quote. Otherwise the crypto
        // quote fields are tried.
        if (info.getQuote_data() != null && QuoteFormatter.positionQuote(info) != null) {
            double pclose;
            // The reference price for colouring follows the session: pre-market and regular hours
            // use getPclose, post-market uses getClose. The header titles switch to match.
            if (info.isSimpleHours()) {
                if (info.isSimplePreHours()) {
                    buyGearsTitleRes = R.string.stall_buy_gears_pre;
                    sellGearsTitleRes = R.string.stall_sell_gears_pre;
                    pclose = info.getQuote_data().getPclose();
                } else {
                    buyGearsTitleRes = R.string.stall_buy_gears_post;
                    sellGearsTitleRes = R.string.stall_sell_gears_post;
                    pclose = info.getQuote_data().getClose();
                }
            } else {
                buyGearsTitleRes = R.string.buy_gears;
                sellGearsTitleRes = R.string.sell_gears;
                pclose = info.getQuote_data().getPclose();
            }

            List<PositionQuoteData.PositionItem> positionList =
                    QuoteFormatter.positionQuote(info).getPosition_list();
            // An empty depth leaves both the shown rows and depthRows untouched.
            if (positionList == null || positionList.isEmpty()) {
                return;
            }
            // depthRows gets the full fresh depth first, so a gear change below or later can build
            // its rows from it.
            fillPositionRows(pclose, positionList);

            // A US level the user lacks permission for replaces the rows with a guide and stops
            // here. Level 5 without national permission shows the national guide; level 2 without
            // Nasdaq permission shows the Nasdaq guide.
            boolean isUsNationalTier = stock.isUSStock()
                    && usGearLevel == 5
                    && !SingleManager.getUserInfo().hasUsNationPermission();
            if (isUsNationalTier) {
                showUsGuide(1);
                return;
            }

            boolean isUsNasdaqTier = stock.isUSStock()
                    && usGearLevel == 2
                    && !SingleManager.getUserInfo().hasUsNasdaqPermission();
            if (isUsNasdaqTier) {
                showUsGuide(0);
                return;
            }

            // A grey flag on the quote caps gears at 5. applyGearCount then rebuilds the rows from
            // the depthRows just filled, so this update is already shown and the in-place loop is
            // skipped.
            Stock lastStock = info.getStock();
            if (lastStock != null && lastStock.isGrey_flag()) {
                greyStock = true;
                if (gearCount > 5) {
                    gearCount = 5;
                    applyGearCount(5);
                    return;
                }
            }

            // Values are copied into the existing row objects, starting after the header at index
            // 0. Row i takes level i-1. With 5 rows and 3 levels, rows 4 and 5 keep their earlier
            // values. The source item set here is what bindItemView checks for crypto strings.
            for (int i = 1; i < displayItems.size(); i++) {
                int dataIndex = i - 1;
                if (dataIndex >= positionList.size()) {
                    break;
                }
                PositionPrices row = (PositionPrices) displayItems.get(i);
                PositionQuoteData.PositionItem item = positionList.get(dataIndex);
                row.setBidPrice(item.getBid_price());
                row.setBidSize((double) item.getBid_size());
                row.setAskPrice(item.getAsk_price());
                row.setAskSize((double) item.getAsk_size());
                row.setSourceItem(item);
                // Each side's colour comes from its price's difference to the reference price
                // chosen above.
                row.setBidChange(StockUiUtils.getPriceTextColor(item.getBid_price() - pclose));
                row.setAskChange(StockUiUtils.getPriceTextColor(item.getAsk_price() - pclose));
            }
            notifyAdapter();
        } else if (info.getCryptos_quote_data() != null
                && info.getCryptos_position_quote() != null) {
            fillCryptosRows(info);
        }
    }

    public void updateBroker(QuoteInfo info) {
        if (!isShowing()) {
            return;
        }
        // Unlike quotes, broker updates arriving within 500 ms of the last one are dropped, not
        // re-posted.
        long now = System.currentTimeMillis();
        long elapsed = now - lastBrokerUpdate;
        if (elapsed < 500) {
            return;
        }
        lastBrokerUpdate = System.currentTimeMillis();
        // The view is fed every update that passes the throttle. It is shown only if
        // isHkBrokerVisible holds and the view now holds a broker quote.
        brokerView.updateDate(info);
        if (isHkBrokerVisible() && brokerView.getQuoteInfo() != null
                && brokerView.getQuoteInfo().getBroker_quote() != null) {
            brokerView.setVisibility(View.VISIBLE);
        } else {
            brokerView.setVisibility(View.GONE);
        }
    }

    public void notifyAdapter() {
        // Clearing the flag lets the next bind pass highlight one matching price again.
        highlightShown = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void dimBackground(float alpha) {
        Context ctx = getContext();
        // Dimming only applies when the context is an Activity. 0.8 is used while the gear popup
        // is open, and 1 restores full brightness.
        if (ctx instanceof Activity) {
            UIUtil.setBackgroundAlpha((Activity) ctx, alpha);
        }
    }

    // ----- initialisation -----

    private void initViews(View root) {
        brokerView = root.findViewById(R.id.broker_layout);
        brokerView.getContainerLayout().setPadding(0, 0, 0, 0);

        deepLayoutStub = root.findViewById(R.id.deep_layout);
        // The listener is registered before the visibility change below, because setting VISIBLE
        // inflates the stub right away.
        deepLayoutStub.setOnInflateListener(this::onDeepLayoutInflated);
        if (StockTypeUtil.supportsDeepLayout(stock)) {
            deepLayoutStub.setVisibility(View.VISIBLE);
        } else {
            deepLayoutStub.setVisibility(View.GONE);
        }

        stateLayout = root.findViewById(R.id.state_layout);
        // Content shows at once, and rows fill in as quotes arrive.
        stateLayout.showSuccessView();

        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Each row type gets its own layout and binder: StallGuide, PositionPrices and
        // StallHeader.
        adapter = SlimAdapter.create()
                .register(R.layout.stall_guide, new SlimInjector<StallGuide>() {
                    private void openMarketingPage(View view) {
                        // Builds the US quote marketing URL. levelType is 1 when the user lacks
                        // national permission and 0 otherwise, for example
                        // url?market=us&levelType=1.
                        String url = HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index");
                        String levelType = "levelType";
                        String param = "market";
                        String marketValue = "us";
                        String urlWithParams = String.format(
                                "%s?" + param + "=" + marketValue + "&" + levelType + "=%d",
                                url,
                                !SingleManager.getUserInfo().hasUsNationPermission() ? 1 : 0);
                        // Opens the page in the in-app web activity with an empty title.
                        CommonWebViewActivity.start(mActivity, "", urlWithParams);
                    }

                    @Override
                    public void onInject(StallGuide item, IViewInjector injector) {
                        // The guide's text is the string resource chosen in showUsGuide. A tap
                        // anywhere on the row opens the marketing page.
                        injector.text(R.id.tv_guide, ResourceUtils.getString(item.getText()));
                        injector.itemView().setOnClickListener(this::openMarketingPage);
                    }
                })
                .register(R.layout.stall_item, new SlimInjector<PositionPrices>() {
                    @Override
                    public void onInject(PositionPrices priceLevel, IViewInjector injector) {
                        bindItemView(priceLevel, injector);
                    }
                })
                .register(R.layout.stall_header, new SlimInjector<StallHeader>() {
                    private void onGearHeaderClick(StallHeader headerItem,
                                                   IViewInjector injector, View view) {
                        bindGearHeader(headerItem, injector);
                    }

                    // Ignored when the Nasdaq level (2) is already active. Otherwise the choice is
                    // saved, which resets the rows to one and restarts the stream, and the switch
                    // is updated. The Nasdaq guide appears if the user lacks that permission.
                    private void onUsNasdaqClick(IViewInjector injector, View view) {
                        if (usGearLevel == 2) {
                            return;
                        }
                        saveUsGearLevel(0);
                        injector.selected(R.id.tv_nasdaq, true);
                        injector.selected(R.id.tv_national, false);
                        boolean hasPermission;
                        if (SingleManager.getUserInfo().hasUsNasdaqPermission()) {
                            hasPermission = true;
                        } else {
                            hasPermission = false;
                        }
                        if (!hasPermission) {
                            showUsGuide(0);
                        }
                    }

                    // Ignored when the national level (5) is already active. Otherwise the choice
                    // is saved, the rows reset and the stream restarts, and the switch is updated.
                    // The national guide appears if the user lacks that permission.
                    private void onUsNationalClick(IViewInjector injector, View view) {
                        if (usGearLevel == 5) {
                            return;
                        }
                        saveUsGearLevel(1);
                        injector.selected(R.id.tv_nasdaq, false);
                        injector.selected(R.id.tv_national, true);
                        boolean hasPermission;
                        if (SingleManager.getUserInfo().hasUsNationPermission()) {
                            hasPermission = true;
                        } else {
                            hasPermission = false;
                        }
                        if (!hasPermission) {
                            showUsGuide(1);
                        }
                    }

                    @Override
                    public void onInject(StallHeader header, IViewInjector injector) {
                        // The gear count text is both the label and the click target that opens
                        // the popup.
                        TextView gearCountText = (TextView) injector.findViewById(R.id.stall_gears_tv);
                        gearCountText.setText(String.valueOf(header.getGears()));
                        injector.text(R.id.buy_gears_tv, getString(buyGearsTitleRes));
                        injector.text(R.id.sell_gears_tv, getString(sellGearsTitleRes));

                        // US stocks hide the gear selector. The Nasdaq/national switch is shown
                        // only with full US access. National is selected only at level 5 with that
                        // access, so level 5 without it still shows Nasdaq selected.
                        if ("us".equals(stock.getMarket())) {
                            injector.gone(R.id.stall_gears_layout);
                            if (SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                                injector.visible(R.id.view_us_grade);
                            } else {
                                injector.gone(R.id.view_us_grade);
                            }
                            if (usGearLevel == 5
                                    && SingleManager.getUserInfo().isAllUSQuoteAccess()) {
                                injector.selected(R.id.tv_nasdaq, false);
                                injector.selected(R.id.tv_national, true);
                            } else {
                                injector.selected(R.id.tv_nasdaq, true);
                                injector.selected(R.id.tv_national, false);
                            }
                            injector.clicked(R.id.tv_nasdaq, view -> onUsNasdaqClick(injector, view));
                            injector.clicked(R.id.tv_national, view -> onUsNationalClick(injector, view));
                        } else {
                            injector.visible(R.id.stall_gears_layout);
                            injector.gone(R.id.view_us_grade);
                            // Gear switching is offered for HK unless the quote permission is 2,
                            // and for every A-share. Other markets hide the selector.
                            boolean canSwitchHkGears =
                                    "hk".equals(stock.getMarket())
                                            && SingleManager.getUserInfo()
                                            .getQuotePermission(stock.getMarket())
                                            != 2;
                            boolean canSwitchAshareGears =
                                    "sh".equals(stock.getMarket())
                                            || "sz".equals(stock.getMarket());
                            if (canSwitchHkGears || canSwitchAshareGears) {
                                gearCountText.setOnClickListener(view ->
                                        onGearHeaderClick(header, injector, view));
                            } else if (stock.isCryptosCoin()) {
                                injector.gone(R.id.stall_gears_layout);
                            } else {
                                injector.gone(R.id.stall_gears_layout);
                            }
                        }

                        // The whole gear area forwards taps to the count text. It therefore opens
                        // the popup only where a listener was set above.
                        injector.findViewById(R.id.stall_gears_layout).setOnClickListener(
                                view -> gearCountText.performClick());
                    }
                })
                .attachTo(recyclerView);
        adapter.updateData(displayItems);
    }

    // ----- deep layout callback -----

    private void onDeepLayoutInflated(ViewStub stub, View inflated) {
        // Runs when the stub inflates. It sets depth grades 10, 20, 40 and 60, a 12 dp title
        // margin and 30 dp rows, then binds the current stock.
        deepLayout = (DeepLayout) inflated;
        deepLayout.setDeepGrade(Arrays.asList(10, 20, 40, 60));
        deepLayout.setTitleHorizontalMargin(UIUtil.dip2px(12));
        deepLayout.setDeepItemHeight(UIUtil.dip2px(30));
        deepLayout.setDeepCallBack(new StallFragmentCallback(this));
        deepLayout.attachStock(stock);
    }

    // ----- gear popup -----

    private void onGearSelected(TextView gearText, int selectedIndex, Integer gearValue) {
        // Applies the chosen count and saves it under the key setStock reads for HK and A-shares,
        // so the choice carries over to later stocks and sessions.
        gearText.setText(String.valueOf(gearValue));
        applyGearCount(gearValue);
        SettingsPrefs.getSettingsPrefs().saveInteger(
                "key_trade_stall_count", gearValue);
    }

    private void onGearPopupDismiss() {
        dimBackground(1f);
    }

    private void bindGearHeader(StallHeader header, IViewInjector injector) {
        TextView gearCountText = (TextView) injector.findViewById(R.id.stall_gears_tv);
        View popupAnchor = injector.findViewById(R.id.stall_gears_layout);
        // The popup is created once, starting at the current gearCount, and reused. Its selection
        // callback keeps the count text from this first open.
        if (gearPopup == null) {
            gearPopup = new GradePopup(getContext(), gearCount,
                    (position, item) -> onGearSelected(gearCountText, position, (Integer) item));
        }
        // The options are refreshed on every open: 1 and 5 after a grey quote or for A-shares,
        // only 5 for crypto coins, otherwise 1, 5 and 10.
        if (greyStock
                || "sh".equals(stock.getMarket())
                || "sz".equals(stock.getMarket())) {
            gearPopup.setData(Arrays.asList(1, 5));
        } else if (stock.isCryptosCoin()) {
            gearPopup.setData(Arrays.asList(5));
        } else {
            gearPopup.setData(Arrays.asList(1, 5, 10));
        }
        gearPopup.setOnDismissListener(this::onGearPopupDismiss);
        gearPopup.showAsDropDown(popupAnchor);
        // The background stays dimmed while the popup is open, and onGearPopupDismiss restores it.
        dimBackground(0.8f);
    }

    /**
     * Returns how much a size changed since the last bind under the same key, then stores the new
     * value. A null size counts as 0, and the first sighting of a key returns 0. Example: "1-buy"
     * last 300, now 500 returns 200. Keys are by position, so they are not tied to a price or a
     * stock.
     */
    private double computeChange(Double currentVal, String key) {
        if (currentVal == null) {
            currentVal = 0d;
        }
        double change = 0;
        Double lastVal = lastValues.get(key);
        if (lastVal != null) {
            change = currentVal - lastVal;
        }
        lastValues.put(key, currentVal);
        return change;
    }

    /**
     * Vibrates for 50 ms, then passes the tapped bid price text to the host unless it shows the
     * "--" placeholder. It then resets the highlight flag and redraws.
     */
    private void onBuyClick(OrderPageHost host, View view) {
        Vibrator vibrator =
                (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        TextView priceText = view.findViewById(R.id.buy_price_tv);
        CharSequence displayText = priceText.getText();
        if (displayText.equals("--")) {
            return;
        }
        host.showToast(displayText);
        highlightShown = false;
        adapter.notifyDataSetChanged();
    }

    // ----- guide / gear switching -----

    // 1 selects the national level, anything else the Nasdaq level
    private void saveUsGearLevel(int coID) {
        // The choice is saved as 1 or 0, the value onViewCreated and setStock read back.
        // showUsGuide(-1) drops any guide by resetting to one row, and startWatch requests the new
        // level. startWatch still refuses a level above the user's permission.
        usGearLevel = (coID == 1)
                ? 5
                : 2;
        SettingsPrefs.getSettingsPrefs().saveInteger("KEY_stall_us_gear", coID);
        showUsGuide(-1);
        startWatch();
    }

    /**
     * Rebuilds depthRows from every level in the quote, with sizes widened to double. These rows
     * carry no source item, so until the in-place loop sets one, bindItemView formats them
     * numerically.
     */
    private void fillPositionRows(double pclose, List<PositionQuoteData.PositionItem> positionList) {
        depthRows.clear();
        for (PositionQuoteData.PositionItem item : positionList) {
            PositionPrices row = new PositionPrices();
            row.setBidPrice(item.getBid_price());
            row.setBidSize((double) item.getBid_size());
            row.setAskPrice(item.getAsk_price());
            row.setAskSize((double) item.getAsk_size());
            row.setBidChange(StockUiUtils.getPriceTextColor(item.getBid_price() - pclose));
            row.setAskChange(StockUiUtils.getPriceTextColor(item.getAsk_price() - pclose));
            depthRows.add(row);
        }
    }

    // A negative level restores the rows; otherwise the rows are replaced by a guide
    private void showUsGuide(int mMarketingGearLevel) {
        // A negative level resets to a single row through setGearCount(1). Any other level removes
        // everything but the header and adds one guide row: 1 gives the national text, and any
        // other value gives the Nasdaq text.
        if (mMarketingGearLevel < 0) {
            setGearCount(1);
        } else {
            Iterator<Object> iterator = displayItems.iterator();
            while (iterator.hasNext()) {
                Object o = iterator.next();
                if (!(o instanceof StallHeader)) {
                    iterator.remove();
                }
            }
            displayItems.add(new StallGuide(mMarketingGearLevel == 1
                    ? R.string.us_national_guide
                    : R.string.us_nasdaq_guide));
            notifyAdapter();
        }
    }

    /**
     * Same as onBuyClick but for the ask side: vibrate, hand a real ask price to the host, reset
     * the highlight and redraw.
     */
    private void onSellClick(OrderPageHost host, View view) {
        Vibrator vibrator =
                (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        TextView priceText = view.findViewById(R.id.sell_price_tv);
        CharSequence displayText = priceText.getText();
        if (displayText.equals("--")) {
            return;
        }
        host.showToast(displayText);
        highlightShown = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Finds the largest bid or ask size over the shown rows, truncated to int. It is used as every
     * progress bar's max, so the biggest level fills its bar. Example: sizes 1200.7, 300 and 900
     * give 1200. Returns 0 when only the header exists.
     */
    private int maxVolume() {
        if (displayItems.size() <= 1) {
            return 0;
        }
        double max = 0;
        for (int i = 1; i < displayItems.size(); i++) {
            PositionPrices price = (PositionPrices) displayItems.get(i);
            if (price.getBidSizeValue() != null && price.getBidSizeValue() > max) {
                max = price.getBidSizeValue();
            }
            if (price.getAskSizeValue() != null && price.getAskSizeValue() > max) {
                max = price.getAskSizeValue();
            }
        }
        return (int) max;
    }

    /**
     * Grey stocks force both permission and level to 3. Three guards then end without subscribing:
     * permission below 2, level below 2, or level above permission. Example: permission 2 with a
     * saved national level 5 returns. The guards come before cancelWatch, so a refused request
     * leaves any current stream running.
     */
    private void startWatch() {
        int quotePermission = SingleManager.getUserInfo()
                .getQuotePermission(stock.getMarket());
        if (stock.isGrey_flag()) {
            quotePermission = 3;
            usGearLevel = 3;
        }
        if (quotePermission < 2) {
            return;
        }
        if (usGearLevel < 2) {
            return;
        }
        if (usGearLevel > quotePermission) {
            return;
        }
        cancelWatch();

        // Crypto coins ask for "all" order types, other stocks for "ob".
        String orderTypes = stock.isCryptosCoin()
                ? "all"
                : "ob";
        RealtimeStream stream = QuoteManager.buildRealtimeStream(
                new StockID(stock), 0, orderTypes, usGearLevel);
        int freq = GlobalSettingManager.get().getQuoteResendFreq();
        // Only data-source emissions without an error reach updateQuote. They arrive on the main
        // thread because updateQuote touches views.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, freq)
                .filter(DomainModelStream::isDataSource)
                .filter(s -> s.getError() == null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NextObserver<RealtimeStream>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept so cancelWatch and onResume can manage this subscription.
                        watchSubscription = d;
                    }

                    @Override
                    public void onNext(RealtimeStream s) {
                        super.onNext(s);
                        QuoteInfo info = s.getSingleInfo();
                        updateQuote(info);
                    }
                });
    }

    // ----- helpers -----

    private void cancelWatch() {
        // The handle is not cleared after disposing, so onResume can tell a paused stream from one
        // that never started.
        if (watchSubscription != null && !watchSubscription.isDisposed()) {
            watchSubscription.dispose();
        }
    }

    private void applyGearCount(int count) {
        setGearCount(count);
        // The host is the order form fragment whose pager holds this page (it implements OrderPageHost).
        OrderPageHost host = (OrderPageHost) getParentFragment();
        if (host != null) {
            host.onRequestRefresh();
        }
    }

    /**
     * Rebuilds displayItems as the header plus count rows, taking depth rows where available and
     * padding with empty rows. Example: count 10 with 5 depth rows gives the header, 5 filled rows
     * and 5 empty ones. Unlike applyGearCount, it does not ask the host to refresh.
     */
    private void setGearCount(int count) {
        gearCount = count;
        displayItems.clear();
        displayItems.add(new StallHeader(count));
        for (int i = 0; i < count; i++) {
            if (i < depthRows.size()) {
                displayItems.add(depthRows.get(i));
            } else {
                displayItems.add(new PositionPrices());
            }
        }
        notifyAdapter();
        // Keeps the popup's selected value in line with the rows now shown.
        if (gearPopup != null) {
            gearPopup.setSelectValue(count);
        }
    }

    private void bindItemView(PositionPrices row, IViewInjector injector) {
        // US rows label both sides with the level's venue name: Nasdaq at level 2, national at any
        // other level.
        if (stock.isUSStock()) {
            injector.visible(R.id.tv_us_bid_name);
            injector.text(R.id.tv_us_bid_name,
                    ResourceUtils.getString(
                            usGearLevel == 2
                                    ? R.string.stall_us_nasdaq
                                    : R.string.stall_us_national));
            injector.visible(R.id.tv_us_sell_name);
            injector.text(R.id.tv_us_sell_name,
                    ResourceUtils.getString(
                            usGearLevel == 2
                                    ? R.string.stall_us_nasdaq
                                    : R.string.stall_us_national));
        } else {
            injector.gone(R.id.tv_us_bid_name);
            injector.gone(R.id.tv_us_sell_name);
        }

        // Position 1 is the best level, right under the header, and gets the stronger buy and sell
        // backgrounds.
        if (injector.getItemPosition() == 1) {
            injector.background(R.id.left_layout, R.color.stall_buy_bg);
            injector.background(R.id.right_layout, R.color.stall_sell_bg);
        } else {
            injector.background(R.id.left_layout, R.color.stall_buy_second);
            injector.background(R.id.right_layout, R.color.stall_sell_second);
        }

        TextView buyPriceText = (TextView) injector.findViewById(R.id.buy_price_tv);
        buyPriceText.setTextColor(row.getBidColor());
        // A missing or zero price shows "--". Crypto rows use the quote's own price string, and
        // other rows use Utils.reBuildNum with 3.
        if (row.getBidPriceValue() == null || row.getBidPriceValue() == 0) {
            buyPriceText.setText("--");
        } else if (row.getSourceItem() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
            buyPriceText.setText(
                    ((CryptosPositionQuoteData.CryptosPositionItem) row.getSourceItem())
                            .getBid_price_str());
        } else {
            buyPriceText.setText(Utils.reBuildNum(3, row.getBidPriceValue()));
        }

        if (row.getBidSizeValue() == null) {
            injector.text(R.id.buy_count_tv, "--");
        } else if (row.getSourceItem() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
            injector.text(R.id.buy_count_tv,
                    ((CryptosPositionQuoteData.CryptosPositionItem) row.getSourceItem())
                            .getBid_size_str());
        } else {
            injector.text(R.id.buy_count_tv,
                    QuoteFormatter.formatWithDecimals(row.getBidSizeValue(), 3));
        }

        // Each side's animation gets the size change since this position was last bound.
        ChangeAnimLayout buyChangeLayout = (ChangeAnimLayout) injector.findViewById(R.id.layout_buy);
        buyChangeLayout.start(computeChange(row.getBidSizeValue(), injector.getItemPosition() + "-buy"));
        ChangeAnimLayout sellChangeLayout = (ChangeAnimLayout) injector.findViewById(R.id.layout_sell);
        sellChangeLayout.start(computeChange(row.getAskSizeValue(), injector.getItemPosition() + "-sell"));

        TextView sellPriceText = (TextView) injector.findViewById(R.id.sell_price_tv);
        sellPriceText.setTextColor(row.getAskColor());
        if (row.getAskPriceValue() == null || row.getAskPriceValue() == 0) {
            sellPriceText.setText("--");
        } else if (row.getSourceItem() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
            sellPriceText.setText(
                    ((CryptosPositionQuoteData.CryptosPositionItem) row.getSourceItem())
                            .getAsk_price_str());
        } else {
            sellPriceText.setText(Utils.reBuildNum(3, row.getAskPriceValue()));
        }

        if (row.getAskSizeValue() == null) {
            injector.text(R.id.sell_count_tv, "--");
        } else if (row.getSourceItem() instanceof CryptosPositionQuoteData.CryptosPositionItem) {
            injector.text(R.id.sell_count_tv,
                    ((CryptosPositionQuoteData.CryptosPositionItem) row.getSourceItem())
                            .getAsk_size_str());
        } else {
            injector.text(R.id.sell_count_tv,
                    QuoteFormatter.formatWithDecimals(row.getAskSizeValue(), 3));
        }

        int maxVol = maxVolume();

        ProgressBar buyProgress = (ProgressBar) injector.findViewById(R.id.buy_progress);
        // A missing or zero size empties the bar. Otherwise the bar is scaled against maxVolume,
        // with the size truncated to int.
        if (row.getBidSizeValue() == null || row.getBidSizeValue() == 0) {
            buyProgress.setProgress(0);
        } else {
            buyProgress.setMax(maxVol);
            buyProgress.setProgress(row.getBidSizeValue().intValue());
            buyProgress.setVisibility(View.VISIBLE);
        }

        ProgressBar sellProgress = (ProgressBar) injector.findViewById(R.id.sell_progress);
        if (row.getAskSizeValue() == null || row.getAskSizeValue() == 0) {
            sellProgress.setProgress(0);
        } else {
            sellProgress.setMax(maxVol);
            sellProgress.setProgress(row.getAskSizeValue().intValue());
            sellProgress.setVisibility(View.VISIBLE);
        }

        // The level number shows for non-US markets, and for HK only when the quote permission is
        // not 2. It is the adapter position, which equals the level because the header sits at
        // index 0.
        boolean orderVisible =
                !stock.isUSStock() && !stock.isUSStockOpt()
                        && (!stock.isHKStock()
                        || SingleManager.getUserInfo()
                        .getQuotePermission(stock.getMarket())
                        != 2);
        injector.visibility(R.id.order_tv, orderVisible ? View.VISIBLE : View.GONE);
        injector.text(R.id.order_tv, String.valueOf(injector.getItemPosition()));

        // Without a host, the highlight and the click handlers are skipped.
        OrderPageHost host = (OrderPageHost) getParentFragment();
        if (host == null) {
            return;
        }

        // The first bound price whose integer-formatted, comma-stripped text equals the host's
        // title gets the triangle and bold text. The bid is checked before the ask, and
        // highlightShown blocks further matches until the next notifyAdapter.
        String bidPrice = NumberFormatter.formatInteger(row.getBidPriceValue()).replace(",", "");
        if (!highlightShown && bidPrice.equals(host.getTitleText())) {
            injector.visible(R.id.buy_triangle);
            buyPriceText.getPaint().setFakeBoldText(true);
            highlightShown = true;
        } else {
            injector.invisible(R.id.buy_triangle);
            buyPriceText.getPaint().setFakeBoldText(false);
        }

        String askPrice = NumberFormatter.formatInteger(row.getAskPriceValue()).replace(",", "");
        if (!highlightShown && askPrice.equals(host.getTitleText())) {
            injector.visible(R.id.sell_triangle);
            sellPriceText.getPaint().setFakeBoldText(true);
            highlightShown = true;
        } else {
            injector.invisible(R.id.sell_triangle);
            sellPriceText.getPaint().setFakeBoldText(false);
        }

        injector.clicked(R.id.left_layout, view -> onBuyClick(host, view));
        injector.clicked(R.id.right_layout, view -> onSellClick(host, view));

        // A single gear uses a large layout: 44 dp rows, text size 15 (13 for HK) and 6 dp bars.
        // More gears use 27 dp rows, size 11 and 3 dp bars.
        int rowHeight = UIUtil.dip2px(gearCount == 1 ? 44 : 27);
        int textSize = (gearCount == 1) ? (QuoteFormatter.isHkMarket(quoteInfo) ? 13 : 15) : 11;
        int progressHeight = UIUtil.dip2px(gearCount == 1 ? 6 : 3);

        ViewGroup.LayoutParams rowParams = injector.itemView().getLayoutParams();
        rowParams.height = rowHeight;
        injector.itemView().setLayoutParams(rowParams);

        injector.textSize(R.id.tv_us_bid_name, textSize);
        injector.textSize(R.id.buy_price_tv, textSize);
        injector.textSize(R.id.buy_count_tv, textSize);
        injector.textSize(R.id.tv_us_sell_name, textSize);
        injector.textSize(R.id.sell_price_tv, textSize);
        injector.textSize(R.id.sell_count_tv, textSize);

        ViewGroup.LayoutParams buyParams = buyProgress.getLayoutParams();
        buyParams.height = progressHeight;
        buyProgress.setLayoutParams(buyParams);

        ViewGroup.LayoutParams sellParams = sellProgress.getLayoutParams();
        sellParams.height = progressHeight;
        sellProgress.setLayoutParams(sellParams);
    }

    /**
     * Crypto counterpart of the stock path. It sets the regular titles, rebuilds depthRows,
     * applies the grey cap, then copies values into the shown rows, with no US level checks.
     * parseDouble throws if the quote's pclose string is null or not numeric.
     */
    private void fillCryptosRows(QuoteInfo info) {
        buyGearsTitleRes = R.string.buy_gears;
        sellGearsTitleRes = R.string.sell_gears;

        double pclose = Double.parseDouble(info.getCryptos_quote_data().getPclose());

        List<CryptosPositionQuoteData.CryptosPositionItem> positionList =
                info.getCryptos_position_quote().getPosition_list();
        if (positionList == null || positionList.isEmpty()) {
            return;
        }

        fillCryptosPositionRows(pclose, positionList);

        Stock lastStock = info.getStock();
        if (lastStock != null && lastStock.isGrey_flag()) {
            greyStock = true;
            if (gearCount > 5) {
                gearCount = 5;
                applyGearCount(5);
                return;
            }
        }

        for (int i = 1; i < displayItems.size(); i++) {
            int dataIndex = i - 1;
            if (dataIndex >= positionList.size()) {
                break;
            }
            PositionPrices row = (PositionPrices) displayItems.get(i);
            CryptosPositionQuoteData.CryptosPositionItem item = positionList.get(dataIndex);
            row.setBidPrice(item.getBid_price());
            // Crypto sizes are set as given, without the cast to double used for stocks.
            row.setBidSize(item.getBid_size());
            row.setAskPrice(item.getAsk_price());
            row.setAskSize(item.getAsk_size());
            row.setSourceItem(item);
            row.setBidChange(StockUiUtils.getPriceTextColor(item.getBid_price() - pclose));
            row.setAskChange(StockUiUtils.getPriceTextColor(item.getAsk_price() - pclose));
        }
        notifyAdapter();
    }

    private void fillCryptosPositionRows(double pclose,
                                         List<CryptosPositionQuoteData.CryptosPositionItem> positionList) {
        // Same rebuild as fillPositionRows, for crypto levels. The rows carry no source item until
        // fillCryptosRows sets one in place.
        depthRows.clear();
        for (CryptosPositionQuoteData.CryptosPositionItem item : positionList) {
            PositionPrices row = new PositionPrices();
            row.setBidPrice(item.getBid_price());
            row.setBidSize(item.getBid_size());
            row.setAskPrice(item.getAsk_price());
            row.setAskSize(item.getAsk_size());
            row.setBidChange(StockUiUtils.getPriceTextColor(item.getBid_price() - pclose));
            row.setAskChange(StockUiUtils.getPriceTextColor(item.getAsk_price() - pclose));
            depthRows.add(row);
        }
    }

    /**
     * True only for non-grey HK stocks with HK quote permission 3 and a type1 of at most 2, or 4
     * or 5. Type1 3 and values above 5 are excluded.
     */
    private boolean isHkBrokerVisible() {
        return stock.isHKStock()
                && SingleManager.getUserInfo().getHKQuotePermission()
                == 3
                && !stock.isGrey_flag()
                && (stock.getType1() <= 1
                || stock.getType1() == 2 || stock.getType1() == 5
                || stock.getType1() == 4);
    }

    /**
     * Replays the latest cached quote. Because updateQuote overwrites quoteInfo, a delayed run
     * draws the newest value, and it can be throttled and re-posted again.
     */
    private final Runnable quoteRefreshTask = new Runnable() {
        @Override
        public void run() {
            if (quoteInfo != null) {
                updateQuote(quoteInfo);
            }
        }
    };
}
