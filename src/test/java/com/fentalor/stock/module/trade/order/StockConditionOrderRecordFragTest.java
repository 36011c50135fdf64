package com.fentalor.stock.module.trade.order;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.trade.hold.MultiAssetFragment;
import com.fentalor.stock.module.trade.views.OrderTypeBottomDialog;
import com.fentalor.stock.module.trade.views.OrderTypePopup;
import com.fentalor.stock.views.TradeInputViewV3;
import com.fentalor.stock.views.YxSlidingTabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Condition orders: for a user logged in and trade-unlocked, a condition order made from the condition
 * button of the detail page the stock_quote link opens (the form opens on the market's first condition type, "rises to trigger
 * price"); its entrust type row changes the entrust type only (enhanced limit), kept by the stand-in; the record (route all_smart_orders, its condition tab) lists it,
 * its edit changes its quantity (the asset page's condition tab then shows its price and quantity
 * apart from its order money, at 360dp), and its revoke cancels it. Likewise a smart order from the
 * smart button (Buy off until its trigger is typed, its confirm showing its trigger price), on the record's smart tab: its row reads the
 * trigger as a price, its edit opens on the price trigger (the record, left for the form and
 * resumed on return, then shows the edited quantity), and its revoke reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StockConditionOrderRecordFragTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void conditionAndSmartOrdersFromTheDetailPageListedAndCancelled() throws Exception {
        // logged in and trade-unlocked (on the order form); else the condition button opens the trade tab to unlock
        TradeOrderActivity form = TradeOrderActivityTest.openOrderForm(mStandIns);
        // a smart type chosen on the form opens with a trigger type checked (percent, as an unchecked
        // price is sent), its field read in percent (it read "Price breakout (HK dollar)" with none)
        TradeOrderActivityTest.chooseOrderType(form, "11");
        assertTrue(form.<RadioButton>findViewById(R.id.smart_trigger_ratio_radio).isChecked());
        assertEquals("(%)", form.<TextView>findViewById(R.id.smart_type_title_unit).getText().toString());
        TradeOrderActivity activity = formFromDetailButton(R.string.condition_order);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_trigger_price).getVisibility());

        // its entrust type row: enhanced limit changes the entrust type only, the condition stays
        String enhanced = OrderTypePopup.OrderType.fromCode("ELMT").getLabel();
        assertTrue(activity.findViewById(R.id.sub_order_type).isEnabled());
        activity.findViewById(R.id.sub_order_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (View type : rows(TradeOrderActivityTest.find(activity.getSupportFragmentManager(), OrderTypeBottomDialog.class).requireView().findViewById(R.id.rv))) {
            TextView title = type.findViewById(R.id.item_tv_title);
            if (title != null && enhanced.contentEquals(title.getText())) {
                type.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(enhanced, activity.<TextView>findViewById(R.id.sub_order_type).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_trigger_price).getVisibility());

        // buy 100 at 400 once the price rises to 399
        activity.<TradeInputViewV3>findViewById(R.id.trigger_price_input).getEditText().setText("399");
        TradeOrderActivityTest.type(activity, "400", "100");
        TradeOrderActivityTest.confirm(activity, R.id.btn_buy);
        await(() -> mStandIns.backend.conditionAndSmartOrders("80000001").get(0).size() == 1);
        JsonObject order = mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0);
        assertEquals("30", order.get("conditionType").getAsString());
        assertEquals("ELMT", order.get("entrustProp").getAsString());
        assertEquals(399.0, order.get("conditionPrice").getAsDouble(), 1e-9);
        assertEquals("0", order.get("finalStateFlag").getAsString());

        // the record's condition tab lists it; its revoke cancels it
        AllOrderActivity record = openRecord().get();
        ((View) record.<YxSlidingTabLayout>findViewById(R.id.stl).getTitleView(AllOrderActivity.OrderType.CONDITION_ORDER.ordinal()).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = TradeOrderActivityTest.find(record.getSupportFragmentManager(), StockConditionOrderRecordFrag.class)
                .getView().findViewById(R.id.rv);
        await(() -> rows(list).size() == 1);
        View row = rows(list).get(0);
        assertEquals("TENCENT(00700.HK)", row.<TextView>findViewById(R.id.tv_stock_name).getText().toString());
        // a one-way order: its trigger price shows, the two-way stop-profit/stop-loss rows do not
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_trigger_price_left).getVisibility());
        assertTrue(row.<TextView>findViewById(R.id.tv_trigger_price_left).getText().toString().contains("399"));
        assertEquals(View.GONE, row.findViewById(R.id.layout_stop_surplus_loss).getVisibility());
        row.findViewById(R.id.layout_item).performClick();

        // its edit opens the form on the order (trigger price kept): 200 shares at 390 instead of 100 at 400
        rows(list).get(0).findViewById(R.id.tv_edit).performClick();
        Intent[] edit = new Intent[1];
        await(() -> (edit[0] = shadowOf(record).getNextStartedActivity()) != null
                && TradeOrderActivity.class.getName().equals(edit[0].getComponent().getClassName()));
        TradeOrderActivity modify = Robolectric.buildActivity(TradeOrderActivity.class, edit[0]).setup().get();
        waitFor(() -> modify.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);
        assertEquals("399", modify.<TradeInputViewV3>findViewById(R.id.trigger_price_input).getText().toString().replaceAll("\\.0*$", ""));
        // 390 is above the market (385.20): the best-price tip comes first, then the change's confirm
        TradeOrderActivityTest.type(modify, "390", "200");
        Thread.sleep(600);
        modify.findViewById(R.id.btn_buy).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.best_price_tip_tv) != null);
        Dialog before = ShadowDialog.getLatestDialog();
        before.findViewById(R.id.confirm_tv).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "200".equals(mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0).get("entrustQty").getAsString()));
        assertEquals(390.0, mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0).get("entrustPrice").getAsDouble(), 1e-9);
        assertEquals("200", mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0).get("entrustQty").getAsString());

        // the trade tab's asset page (the today_order link) lists it on its condition order tab: its
        // price and quantity lie apart from its order money
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://today_order?market=hk"));
        Robolectric.buildActivity(SchemeActivity.class, link).setup();
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup();
        MainActivity main = shell.get();
        Intent[] trade = new Intent[1];
        await(() -> (trade[0] = shadowOf(main).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(trade[0].getComponent().getClassName()));
        shell.newIntent(trade[0]);
        await(() -> TradeOrderActivityTest.find(main.getSupportFragmentManager(), MultiAssetFragment.class) != null);
        View asset = TradeOrderActivityTest.find(main.getSupportFragmentManager(), MultiAssetFragment.class).requireView();
        ((View) asset.<YxSlidingTabLayout>findViewById(R.id.tab_layout).getTitleView(2).getParent()).performClick();
        await(() -> main.getWindow().getDecorView().findViewById(R.id.tv_entrust_qty) != null
                && main.<TextView>findViewById(R.id.tv_entrust_qty).getText().toString().contains("200"));
        shadowOf(Looper.getMainLooper()).idle();
        Rect quantity = box(main.findViewById(R.id.tv_entrust_qty));
        assertTrue(quantity.toShortString(), quantity.width() > 0);
        assertFalse(quantity + " " + box(main.findViewById(R.id.tv_total_price_title)), Rect.intersects(quantity, box(main.findViewById(R.id.tv_total_price_title))));
        assertFalse(quantity + " " + box(main.findViewById(R.id.tv_total_price)), Rect.intersects(quantity, box(main.findViewById(R.id.tv_total_price))));

        rows(list).get(0).findViewById(R.id.tv_revoke).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "1".equals(mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0).get("finalStateFlag").getAsString()));
        assertEquals("Cancelled", mStandIns.backend.conditionAndSmartOrders("80000001").get(0).get(0).get("statusName").getAsString());

        // the smart button: the market's first smart type (breakout buy), 100 at 400 once the price reaches 399
        TradeOrderActivity smart = formFromDetailButton(R.string.title_smart_order);
        assertEquals(View.VISIBLE, smart.findViewById(R.id.layout_smart).getVisibility());
        smart.findViewById(R.id.smart_trigger_price_radio).performClick();
        smart.<TradeInputViewV3>findViewById(R.id.smart_entrust_price_input).getEditText().setText("400");
        TradeOrderActivityTest.type(smart, "400", "100");
        // Buy stays off while the smart trigger is empty (it read the hidden trigger field, pre-filled with the price)
        assertFalse(smart.findViewById(R.id.btn_buy).isEnabled());
        smart.<TradeInputViewV3>findViewById(R.id.smart_trigger_price_input).getEditText().setText("399");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(smart.findViewById(R.id.btn_buy).isEnabled());
        // its confirm shows the trigger (not the order's total)
        Dialog smartConfirm = TradeOrderActivityTest.confirmDialog(smart, R.id.btn_buy);
        String trigger = smartConfirm.<TextView>findViewById(R.id.tv_trigger_condition).getText().toString();
        assertTrue(trigger, trigger.startsWith(smart.getString(R.string.price_breakout) + "399"));
        smartConfirm.findViewById(R.id.confirm_btn).performClick();
        await(() -> mStandIns.backend.conditionAndSmartOrders("80000001").get(1).size() == 1);
        JsonObject kept = mStandIns.backend.conditionAndSmartOrders("80000001").get(1).get(0);
        assertEquals("11", kept.get("conditionType").getAsString());
        assertEquals(399.0, kept.get("conditionValue").getAsDouble(), 1e-9);

        // the record opens on its smart tab, which lists it, its trigger read as a price (not a percent)
        ActivityController<AllOrderActivity> smartRecordScreen = openRecord();
        AllOrderActivity smartRecord = smartRecordScreen.get();
        RecyclerView smartList = TradeOrderActivityTest.find(smartRecord.getSupportFragmentManager(), StockSmartOrderRecordFrag.class)
                .getView().findViewById(R.id.rv);
        waitFor(() -> rows(smartList).size() == 1);
        assertEquals("TENCENT(00700.HK)", rows(smartList).get(0).<TextView>findViewById(R.id.tv_stock_name).getText().toString());
        String desc = rows(smartList).get(0).<TextView>findViewById(R.id.tv_desc).getText().toString();
        assertTrue(desc, desc.startsWith(smart.getString(R.string.price_breakout) + "399") && !desc.contains("%"));

        // its edit opens the form on the price trigger; changed to 200 shares, the trigger is sent as a price again
        rows(smartList).get(0).findViewById(R.id.tv_edit).performClick();
        Intent[] smartEdit = new Intent[1];
        await(() -> (smartEdit[0] = shadowOf(smartRecord).getNextStartedActivity()) != null
                && TradeOrderActivity.class.getName().equals(smartEdit[0].getComponent().getClassName()));
        smartRecordScreen.pause().stop();
        ActivityController<TradeOrderActivity> smartModifyScreen = Robolectric.buildActivity(TradeOrderActivity.class, smartEdit[0]).setup();
        TradeOrderActivity smartModify = smartModifyScreen.get();
        waitFor(() -> smartModify.<TradeInputViewV3>findViewById(R.id.smart_trigger_price_input).getText().length() > 0);
        assertTrue(smartModify.<RadioButton>findViewById(R.id.smart_trigger_price_radio).isChecked());
        TradeOrderActivityTest.type(smartModify, "400", "200");
        TradeOrderActivityTest.confirmDialog(smartModify, R.id.btn_buy).findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> "200".equals(kept.get("entrustQty").getAsString()));
        assertEquals("2", kept.get("conditionValueType").getAsString());
        assertEquals(399.0, kept.get("conditionValue").getAsDouble(), 1e-9);
        // back on the record, its row reads the edited quantity
        smartModifyScreen.pause();
        smartRecordScreen.restart().resume();
        smartModifyScreen.stop().destroy();
        await(() -> rows(smartList).size() == 1 && rows(smartList).get(0).<TextView>findViewById(R.id.tv_amount).getText().toString().endsWith("*200"));

        // its revoke cancels it: the list reloads, no row reads Active
        rows(smartList).get(0).findViewById(R.id.layout_item).performClick();
        rows(smartList).get(0).findViewById(R.id.tv_revoke).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "2".equals(mStandIns.backend.conditionAndSmartOrders("80000001").get(1).get(0).get("smartStatus").getAsString()));
        assertEquals("2", mStandIns.backend.conditionAndSmartOrders("80000001").get(1).get(0).get("smartStatus").getAsString());
        await(() -> rows(smartList).stream().noneMatch(r -> "Active".contentEquals(r.<TextView>findViewById(R.id.tv_status).getText())));
    }

    /** The order form the detail page of 00700 opens from its action button of that label (behind "more" when the bar is full). */
    private static TradeOrderActivity formFromDetailButton(int label) throws Exception {
        StockDetailActivity detail = open("stock_quote?market=hk&code=00700", StockDetailActivity.class).get();
        String condition = detail.getString(label);
        await(() -> button(detail.getWindow().getDecorView(), condition) != null
                || button(detail.getWindow().getDecorView(), detail.getString(R.string.more)) != null);
        View button = button(detail.getWindow().getDecorView(), condition);
        if (button == null) {
            // more than four buttons: the condition button is behind "more"
            button(detail.getWindow().getDecorView(), detail.getString(R.string.more)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            button = button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), condition);
        }
        button.performClick();
        Intent[] form = new Intent[1];
        // (the detail page may have started others before: the main screen under it)
        waitFor(() -> (form[0] = shadowOf(detail).getNextStartedActivity()) != null
                && TradeOrderActivity.class.getName().equals(form[0].getComponent().getClassName()));
        assertEquals(TradeOrderActivity.class.getName(), form[0].getComponent().getClassName());
        TradeOrderActivity activity = Robolectric.buildActivity(TradeOrderActivity.class, form[0]).setup().get();
        await(() -> activity.<TradeInputViewV3>findViewById(R.id.price_input).getText().length() > 0);
        return activity;
    }

    /** The record of condition and smart orders, as the all_smart_orders link opens it (on its smart tab). */
    private static ActivityController<AllOrderActivity> openRecord() {
        return open("all_smart_orders?market=hk", AllOrderActivity.class);
    }

    /** The screen of that type a goto link opens through SchemeActivity and the main shell, set up (its controller). */
    private static <T extends android.app.Activity> ActivityController<T> open(String route, Class<T> type) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://" + route));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, TestRuns.nextStarted()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity(type, next).setup();
    }

    /** The action button (its cell) whose label reads text, under root. */
    private static View button(View root, String text) {
        if (root.getId() == R.id.label && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View cell = root;
            while (!cell.hasOnClickListeners() && cell.getParent() instanceof View) {
                cell = (View) cell.getParent();
            }
            return cell;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = button(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view's bounds in its window. */
    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The list's rows, laid out as on a phone screen. */
    private static List<View> rows(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }
}
