/*
 * Builds a bottom-anchored, full-width settings sheet for a stock chart. Its controls take their
 * starting state from AppConfig prefs, SettingsPrefs and ConfigProvider, and each change is
 * written straight back. The constructor runs initDialog, which wires the adjust radios, shape
 * radios, checkboxes and action cards; show must be called afterwards to display the sheet. Each
 * radio check or checkbox toggle persists its value and then posts a ChartChangedEvent tagged with
 * sourceType on the RxBus. The action cards open other screens and dismiss the sheet, and the
 * reset link restores defaults after a confirmation.
 */
package com.fentalor.stock.module.quote.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.fentalor.stock.R;
import com.fentalor.stock.cryptos.CryptoDetailActivity;
import com.fentalor.stock.cryptos.StockDetailLandActivity;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.kcompare.KCompareSelectActivity;
import com.fentalor.stock.module.quote.stockquote.KLineSettingActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.quote.stockquote.land.ChartsLandLayout;
import com.fentalor.stock.module.quote.stockquote.land.StockQuoteLandActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.fentalor.stock.views.dialog.YXDialog;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.Feature;
import com.yx.quote.domainmodel.model.Stock;

import event.ChartChangedEvent;
import event.RefreshEvent;

import stocktype.StockTypeUtil;

import app.kline.AppConfig;
import app.kline.ConfigProvider;

import avgline.AvgLineSettings;

/** Bottom dialog with the chart display settings. */
public class ChartSettingDialog {

    /**
     * Must be an Activity, because the dialog builder and both Tip dialogs cast it and any other
     * Context throws ClassCastException; its concrete class also picks the landscape screen that
     * is opened.
     */
    private final Context context;
    private final Stock stock;
    /**
     * Field initializers, this one and shapeType included, run before the constructor body, so
     * initDialog already sees the stored values; adjust codes 0, 1 and 2 map to the no, former and
     * right radios.
     */
    private int adjustType = ConfigProvider.getAdjustedConfig().getAdjustType();
    /**
     * Passed into every ChartChangedEvent posted after a control change.
     */
    private int sourceType;

    public ChartSettingDialog(Context context, Stock stock, int sourceType) {
        this.context = context;
        this.stock = stock;
        this.sourceType = sourceType;
        initDialog();
    }

    private YXDialog dialog;

    private void initDialog() {
        dialog =
                YXDialog.newBuilder((Activity) context)
                        .setLayoutRes(R.layout.dialog_chart_setting)
                        .create();
        // The window may be null before attachment; when present, bottom gravity plus MATCH_PARENT
        // width and WRAP_CONTENT height turn the dialog into a sheet pinned to the screen bottom.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        initAdjustGroup();
        initShapeGroup();
        initCheckBoxes();
        dialog.findViewById(R.id.card_setting).setOnClickListener(this::onSettingClick);
        dialog.findViewById(R.id.card_compare).setOnClickListener(this::onCompareClick);
        // stock is dereferenced here and in initAdjustGroup without a null check, so the
        // constructor needs a non-null stock.
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_KLINE_COMPARE)
                || stock.isCryptosCoin()) {
            dialog.findViewById(R.id.card_compare).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.card_chip).setOnClickListener(this::onChipClick);
        // The chip card shows only when StockTypeUtil.supportChip returns true for this stock.
        boolean haveAll = StockTypeUtil.supportChip(stock);
        dialog.findViewById(R.id.card_chip).setVisibility(haveAll ? View.VISIBLE : View.GONE);
        dialog.findViewById(R.id.iv_full_screen).setOnClickListener(this::onFullScreenClick);
        dialog.findViewById(R.id.card_draw).setOnClickListener(this::onDrawClick);
        if (!SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_DRAWLINE)) {
            dialog.findViewById(R.id.card_draw).setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.reset_tv).setOnClickListener(this::onResetClick);
    }

    private CheckBox priceLineCheck;
    private CheckBox companyActCheck;
    private CheckBox fiveTypeCheck;
    private CheckBox avgPriceCheck;

    /**
     * The fallback defaults read here (price line on, company actions on, five-type off) match
     * what restoreDefaults writes, so keep both in step. Listeners are attached last so that
     * setting the initial state neither saves nor posts an event.
     */
    private void initCheckBoxes() {
        priceLineCheck = dialog.findViewById(R.id.rg_line_price);
        boolean priceLineOpen =
                AppConfig.getPrefs().getBoolean("key_kline_price_line_open", true);
        priceLineCheck.setChecked(priceLineOpen);

        SingleManager.getFeatureStrategy().isSupportFeature(Feature.STOCK_ENTRY_EXIT);

        companyActCheck = dialog.findViewById(R.id.rg_company_act);
        boolean companyActOpen =
                AppConfig.getPrefs().getBoolean("key_kline_company_act_open", true);
        companyActCheck.setChecked(companyActOpen);

        fiveTypeCheck = dialog.findViewById(R.id.check_ts_five_type);
        boolean fiveTypeOpen =
                AppConfig.getPrefs().getBoolean("key_line_five_ts_normal_open", false);
        fiveTypeCheck.setChecked(fiveTypeOpen);

        avgPriceCheck = dialog.findViewById(R.id.check_time_sharing_avg_price);
        boolean avgPriceOpen = AvgLineSettings.INSTANCE.isEnabled();
        avgPriceCheck.setChecked(avgPriceOpen);
        // The info icon opens a full-screen tip explaining the average-price line.
        dialog.findViewById(R.id.iv_avg_price_about)
                .setOnClickListener(
                        v -> {
                            showAvgPriceAbout(v);
                        });
        priceLineCheck.setOnCheckedChangeListener(checkListener);
        companyActCheck.setOnCheckedChangeListener(checkListener);
        fiveTypeCheck.setOnCheckedChangeListener(checkListener);
        avgPriceCheck.setOnCheckedChangeListener(checkListener);
    }

    private void showAvgPriceAbout(View v) {
        Tip.showFullDialog(
                (Activity) context,
                null,
                ResourceUtils.getString(R.string.ts_avg_price_about),
                ResourceUtils.getString(R.string.i_know),
                null,
                "",
                null,
                0,
                false,
                3);
    }

    /**
     * Writes all four checkbox states, not only the toggled one, so any toggle leaves storage
     * matching the whole panel. The average-price flag goes through AvgLineSettings rather than
     * the prefs.
     */
    private void savePriceSettings(CompoundButton buttonView, boolean isChecked) {
        String text = buttonView.getText().toString();
        AppConfig.getPrefs().saveBoolean("key_kline_price_line_open", priceLineCheck.isChecked());
        AppConfig.getPrefs()
                .saveBoolean("key_kline_company_act_open", companyActCheck.isChecked());

        AppConfig.getPrefs().saveBoolean("key_line_five_ts_normal_open", fiveTypeCheck.isChecked());
        AvgLineSettings.INSTANCE.setEnabled(avgPriceCheck.isChecked());
        SingleManager.getRxBus().post(new ChartChangedEvent(-1, sourceType));
    }

    private RadioButton noRightRadio;
    private RadioButton formerRightRadio;
    private RadioButton rightRadio;

    /**
     * The group shows only when the stored key_chart_type is above 1 and the stock is not a crypto
     * coin: a value of 2 shows it, and 0 or 1 hides it. A stored adjustType outside 0–2 leaves all
     * three radios unchecked.
     */
    private void initAdjustGroup() {
        View adjustGroupView = dialog.findViewById(R.id.adjust_group);
        if (SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0) > 1
                && !stock.isCryptosCoin()) {
            adjustGroupView.setVisibility(View.VISIBLE);
        } else {
            adjustGroupView.setVisibility(View.GONE);
        }
        noRightRadio = dialog.findViewById(R.id.power_no_radio);
        formerRightRadio = dialog.findViewById(R.id.power_former_radio);
        rightRadio = dialog.findViewById(R.id.power_right_radio);
        switch (adjustType) {
            case 0:
                noRightRadio.setChecked(true);
                break;
            case 1:
                formerRightRadio.setChecked(true);
                break;
            case 2:
                rightRadio.setChecked(true);
                break;
        }
        // On the first call, the listeners are attached after the initial check, so that check
        // saves nothing.
        noRightRadio.setOnCheckedChangeListener(powerListener);
        formerRightRadio.setOnCheckedChangeListener(powerListener);
        rightRadio.setOnCheckedChangeListener(powerListener);
    }

    /**
     * Shape codes are 0 for fill, 1 for stroke and 2 for the US line; any other stored value
     * leaves every shape radio unchecked.
     */
    private int shapeType = AppConfig.getPrefs().getInteger("key_shape_type", 0);
    private RadioButton strokeRadio;
    private RadioButton fillRadio;
    private RadioButton usLineRadio;

    private void initShapeGroup() {
        View shapeGroupView = dialog.findViewById(R.id.shape_group);
        // Uses the same key_chart_type threshold as the adjust group but ignores the crypto flag,
        // so chart type 2 shows this group even for a crypto coin.
        if (SettingsPrefs.getSettingsPrefs().getInteger("key_chart_type", 0) <= 1) {
            shapeGroupView.setVisibility(View.GONE);
        } else {
            shapeGroupView.setVisibility(View.VISIBLE);
        }
        fillRadio = dialog.findViewById(R.id.rg_fill);
        strokeRadio = dialog.findViewById(R.id.rg_stroke);
        usLineRadio = dialog.findViewById(R.id.rg_us_line);
        switch (shapeType) {
            case 0:
                fillRadio.setChecked(true);
                break;
            case 1:
                strokeRadio.setChecked(true);
                break;
            case 2:
                usLineRadio.setChecked(true);
                break;
        }
        fillRadio.setOnCheckedChangeListener(shapeListener);
        strokeRadio.setOnCheckedChangeListener(shapeListener);
        usLineRadio.setOnCheckedChangeListener(shapeListener);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Runs on both checking and unchecking. It clears all three radios, and on a check it
     * re-checks the tapped one and records its code. For example, tapping power_former_radio sets
     * adjustType to 1, stores it through setAdjustType and saveIfChanged, then posts the event.
     */
    private void onPowerChecked(CompoundButton buttonView, boolean isChecked) {
        clearAdjustRadios();
        if (isChecked) {
            int id = buttonView.getId();
            if (id == R.id.power_no_radio) {
                noRightRadio.setChecked(true);
                adjustType = 0;
            } else if (id == R.id.power_former_radio) {
                formerRightRadio.setChecked(true);
                adjustType = 1;
            } else if (id == R.id.power_right_radio) {
                rightRadio.setChecked(true);
                adjustType = 2;
            }
            ConfigProvider.getAdjustedConfig().setAdjustType(adjustType);
            ConfigProvider.getAdjustedConfig().saveIfChanged();
            SingleManager.getRxBus().post(new ChartChangedEvent(-1, sourceType));
        }
    }

    /**
     * Follows the same clear-then-recheck pattern as onPowerChecked; tapping rg_stroke, for
     * example, stores 1 under key_shape_type before posting.
     */
    private void onShapeChecked(CompoundButton buttonView, boolean isChecked) {
        clearShapeRadios();
        if (isChecked) {
            int id = buttonView.getId();
            if (id == R.id.rg_fill) {
                fillRadio.setChecked(true);
                shapeType = 0;
            } else if (id == R.id.rg_stroke) {
                strokeRadio.setChecked(true);
                shapeType = 1;
            } else if (id == R.id.rg_us_line) {
                usLineRadio.setChecked(true);
                shapeType = 2;
            }
            AppConfig.getPrefs().saveInteger("key_shape_type", shapeType);
            SingleManager.getRxBus().post(new ChartChangedEvent(-1, sourceType));
        }
    }

    /**
     * These are field initializers, so they are assigned before the constructor body runs
     * initDialog, which attaches them.
     */
    private final CompoundButton.OnCheckedChangeListener powerListener =
            (buttonView, isChecked) -> onPowerChecked(buttonView, isChecked);
    private final CompoundButton.OnCheckedChangeListener checkListener =
            (buttonView, isChecked) -> savePriceSettings(buttonView, isChecked);

    private final CompoundButton.OnCheckedChangeListener shapeListener =
            (buttonView, isChecked) -> onShapeChecked(buttonView, isChecked);

    private void clearAdjustRadios() {
        noRightRadio.setChecked(false);
        formerRightRadio.setChecked(false);
        rightRadio.setChecked(false);
    }

    private void clearShapeRadios() {
        fillRadio.setChecked(false);
        strokeRadio.setChecked(false);
        usLineRadio.setChecked(false);
    }

    /**
     * The chip card goes through onQuoteClick rather than openLandscape, so it is gated by quote
     * permission.
     */
    private void onChipClick(View v) {
        onQuoteClick();
    }

    private void onDrawClick(View v) {
        openLandscape(true);
    }

    private void onResetClick(View v) {

        showRestoreDialog();
    }

    private static void doNothing() {}

    /**
     * Confirm runs restoreDefaults; cancel runs the empty doNothing.
     */
    private void showRestoreDialog() {
        Tip.showConfirmDialog(
                (Activity) context,
                "",
                ResourceUtils.getString(R.string.kline_setting_restore),
                ResourceUtils.getString(R.string.confirm),
                this::restoreDefaults,
                ResourceUtils.getString(R.string.cancel),
                ChartSettingDialog::doNothing,
                false);
    }

    /**
     * The default adjust type is stored before initAdjustGroup runs, and the shape is reset to 0
     * before initShapeGroup, so each group re-syncs its radios with the restored value. The
     * checkbox values mirror the fallbacks in initCheckBoxes. The ChartChangedEvent posted here
     * carries no sourceType, and a RefreshEvent follows it.
     */
    private void restoreDefaults() {
        adjustType = ConfigProvider.getAdjustedConfig().getDefaultAdjustType();
        ConfigProvider.getAdjustedConfig().setAdjustType(adjustType);

        ConfigProvider.getAdjustedConfig().saveIfChanged();
        initAdjustGroup();
        shapeType = 0;
        AppConfig.getPrefs().saveInteger("key_shape_type", 0);
        initShapeGroup();
        priceLineCheck.setChecked(true);
        companyActCheck.setChecked(true);

        avgPriceCheck.setChecked(true);
        fiveTypeCheck.setChecked(false);
        AppConfig.getPrefs().saveBoolean("key_kline_price_line_open", priceLineCheck.isChecked());
        AppConfig.getPrefs().saveBoolean("key_kline_company_act_open", companyActCheck.isChecked());
        AvgLineSettings.INSTANCE.setEnabled(avgPriceCheck.isChecked());
        AppConfig.getPrefs().saveBoolean("key_line_five_ts_normal_open", fiveTypeCheck.isChecked());
        SingleManager.getRxBus().post(new ChartChangedEvent(-1));
        SingleManager.getRxBus().post(new RefreshEvent());
    }

    private void onSettingClick(View v) {
        openKLineSetting();
    }

    private void onCompareClick(View v) {
        openCompare();
    }

    private void onFullScreenClick(View v) {
        openLandscape(false);
    }

    /**
     * A nonzero permission for the stock's market opens the landscape chart with the quote panel.
     * It uses the detail activity's own intent extras when hosted there, stores key_chart_type 2,
     * clears ChartsLandLayout.sIsChipClosed and dismisses the sheet. A zero permission sends a
     * logged-out user to login and a logged-in user to a web page, and the sheet stays open in
     * both of those cases.
     */
    private void onQuoteClick() {
        int quotePermission = SingleManager.getUserInfo().getQuotePermission(stock.getMarket());

        if (quotePermission != 0) {
            Context context1 = context;
            if (context1 instanceof StockDetailActivity) {
                Bundle extras = ((StockDetailActivity) context).getIntentExtras();
                StockQuoteLandActivity.startActivity(context, extras, true, false);
            } else {
                StockQuoteLandActivity.startActivity(context, stock, true, false);
            }
            SettingsPrefs.getSettingsPrefs()
                    .saveInteger("key_chart_type", 2);
            ChartsLandLayout.sIsChipClosed = false;
            dialog.dismiss();
        } else {
            if (!SingleManager.getUserInfo().isLogin()) {
                LoginActivity.start(context);
            } else {
                // A US stock gets "?market=us", and every other market gets "?market=hk"; the
                // query is appended after the "#/index" route.
                String market = stock.isUSStock() ? "?market=us" : "?market=hk";
                CommonWebViewActivity.start(
                        context,
                        "",
                        HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + market);
            }
        }
    }

    private void openKLineSetting() {
        context.startActivity(new Intent(context, KLineSettingActivity.class));
        dialog.dismiss();
    }

    private void openCompare() {
        // A null stock returns without dismissing the sheet; a crypto coin passes a null id.
        if (stock == null) {
            return;
        }
        KCompareSelectActivity.start(context, stock.isCryptosCoin() ? null : stock.getId());
        dialog.dismiss();
    }

    /**
     * The target depends on the host. StockDetailActivity forwards its extras to
     * StockQuoteLandActivity, CryptoDetailActivity forwards its extras to StockDetailLandActivity,
     * and any other host passes the stock. The full-screen icon sends showQuote false and the draw
     * card sends true.
     */
    private void openLandscape(boolean showQuote) {
        Context context1 = context;
        if (context1 instanceof StockDetailActivity) {
            Bundle extras = ((StockDetailActivity) context).getIntentExtras();
            StockQuoteLandActivity.startActivity(context, extras, true, showQuote);
        } else if (context1 instanceof CryptoDetailActivity) {
            Bundle extras = ((CryptoDetailActivity) context).getIntentExtras();
            StockDetailLandActivity.startActivity(context, extras, true, showQuote);
        } else {
            StockQuoteLandActivity.startActivity(context, stock, true, showQuote);
        }
        dialog.dismiss();
    }
}
