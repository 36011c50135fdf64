package com.fentalor.stock.module.quote.warrant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static com.fentalor.stock.module.quote.market.MarketTestBase.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.WarrantNetFlowActivity;
import com.fentalor.stock.module.quote.market.WarrantOverviewFrament;
import com.fentalor.stock.module.quote.market.MarketTestBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TestRuns;

/**
 * The warrant list (route warrant_all): the stand-ins' warrants and CBBCs, each with its price and
 * the figures computed against the underlying's price (leverage, moneyness, call distance); the
 * type filter; the underlying search opening its warrants and their CBBCs outstanding; the issuers' market-making scores and
 * the net flow by underlying and the index's rising/unchanged/falling counts from the warrants sub-tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantActivityTest extends MarketTestBase {

    @Test
    public void listShowsTheWarrantsWithTheirFigures() throws Exception {
        Activity activity = openRoute("warrant_all");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("TCENT HB 2712 R"));
        List<String> texts = texts(list);
        // the call: 385.2 / (0.28 x 100) = 13.76 times, (385.2 - 400) / 400 = -3.70% out of the money
        assertTrue(texts.toString(), texts.contains("TCENT HB 2706 C") && texts.contains("13.76") && texts.contains("-3.70%"));
        assertTrue(texts.toString(), texts.contains("TCENT PS 2703 P") && texts.contains("31 Mar, 2027"));

        // a finger on the Maturity title (the title row dragged until it shows whole) orders the rows by their maturity, latest first, then earliest first
        View maturity = activity.findViewById(R.id.title_container).findViewById(R.id.expiry_date_tv);
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = 0; i < 20 && !(maturity.getGlobalVisibleRect(shown) && shown.width() == maturity.getWidth()); i++) {
            TestRuns.drag(activity, activity.findViewById(R.id.hvs_title_scrollview), -60);
        }
        TestRuns.tap(activity, maturity);
        await(() -> maturities(list).equals(maturities(list).stream().sorted(java.util.Comparator.reverseOrder()).collect(java.util.stream.Collectors.toList())));
        assertTrue(maturities(list).toString(), maturities(list).size() > 3 && maturities(list).get(0).isAfter(maturities(list).get(maturities(list).size() - 1)));
        TestRuns.tap(activity, maturity);
        await(() -> maturities(list).size() > 3 && maturities(list).equals(maturities(list).stream().sorted().collect(java.util.stream.Collectors.toList())));

        // the type filter: Bull (the grid's first) confirmed leaves the callable bull contract only
        activity.findViewById(R.id.tv_warrant_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = pop.findViewById(R.id.layout_grid_view);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.text).performClick();
        pop.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(list).contains("TCENT HB 2706 C"));
        assertTrue(texts(list).toString(), texts(list).contains("TCENT HB 2712 R") && !texts(list).contains("TCENT PS 2703 P"));

        // the underlying search: TENCENT picked opens the list of its warrants
        activity.findViewById(R.id.warrant_search_tv).performClick();
        Activity search = Robolectric.buildActivity(WarrantStockSearchActivity.class, TestRuns.nextStarted()).setup().get();
        ((EditText) search.findViewById(R.id.search_key_et)).setText("TENCENT");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        await(() -> texts(found).contains("TENCENT"));
        found.getChildAt(0).performClick();
        Intent picked = TestRuns.nextStarted();
        Activity warrantsOf = Robolectric.buildActivity(WarrantActivity.class, picked).setup().get();
        RecyclerView its = warrantsOf.findViewById(R.id.recycler_view);
        await(() -> texts(its).contains("TCENT HB 2706 C"));
        // the top warrant of each type (warrantcbbc/top): names, the bear's call price, the long side's turnover share
        List<String> top = new java.util.ArrayList<>();
        waitFor(() -> { top.clear(); collect(warrantsOf.findViewById(R.id.layout_warrant_info), top); return top.contains("TCENT HB 2712 S"); });
        assertTrue(top.toString(), top.contains("TCENT PS 2703 P") && top.toString().contains("420.000"));

        // the price type filter: in the money leaves the bull and bear (strikes 340 and 430 about 385.2), not the call at 400
        warrantsOf.findViewById(R.id.tv_multi_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView types = filters.findViewById(R.id.layout_price_type);
        types.getAdapter().getView(1, null, types).findViewById(R.id.text).performClick();
        filters.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(its).contains("TCENT HB 2706 C"));
        assertTrue(texts(its).toString(), texts(its).contains("TCENT HB 2712 S") && !texts(its).contains("TCENT PS 2703 P"));

        // its CBBCs outstanding by call-price band (outstanding tab): the bear's 420 band above the close, the bull's 350 below
        warrantsOf.findViewById(R.id.rb_warrant_ratio).performClick();
        RecyclerView bands = warrantsOf.findViewById(R.id.list_view);
        waitFor(() -> texts(bands).contains("2.6[0.0]"));
        assertTrue(texts(bands).toString(), texts(bands).indexOf("420~425") < texts(bands).indexOf("350~355") && texts(bands).contains("5.0[0.0]"));

        // the issuers' scores, from the warrants sub-tab: the one-tick issuer that opens on time first
        Intent push = new Intent().putExtra("zaldavex_push_param", "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://market_warrants\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the HSI card's rising / unchanged / falling counts: the data file's five HK common stocks (TENCENT always up)
        View overview = find(main.getSupportFragmentManager(), WarrantOverviewFrament.class).getView();
        TextView rise = overview.findViewById(R.id.v_rise);
        await(() -> rise.length() > 0 && !"0".contentEquals(rise.getText()));
        int counted = 0;
        for (int id : new int[]{R.id.v_rise, R.id.v_flat, R.id.v_fall}) {
            counted += Integer.parseInt(overview.<TextView>findViewById(id).getText().toString());
        }
        assertEquals(5, counted);
        find(main.getSupportFragmentManager(), WarrantOverviewFrament.class).getView().findViewById(R.id.v_warrant_score).performClick();
        Intent scores = shadowOf(main).getNextStartedActivity();
        while (!scores.getComponent().getClassName().equals(WarrantBrokerScoreActivity.class.getName())) {
            scores = shadowOf(main).getNextStartedActivity();
        }
        RecyclerView issuers = Robolectric.buildActivity(WarrantBrokerScoreActivity.class, scores).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> texts(issuers).contains("Peak Securities"));
        assertTrue(texts(issuers).toString(), texts(issuers).indexOf("Harbour Bank") < texts(issuers).indexOf("Peak Securities"));
        assertTrue(texts(issuers).toString(), texts(issuers).contains("98.00%") && texts(issuers).contains("2.50"));

        // the net flow by underlying, from the sub-tab's flow card: TENCENT with its most traded warrant
        find(main.getSupportFragmentManager(), WarrantOverviewFrament.class).getView().findViewById(R.id.tv_title).performClick();
        RecyclerView flows = Robolectric.buildActivity(WarrantNetFlowActivity.class, TestRuns.nextStarted()).setup().get().findViewById(R.id.recycler_view);
        waitFor(() -> texts(flows).contains("TENCENT"));
        assertTrue(texts(flows).toString(), texts(flows).contains("00700"));
    }

    /**
     * A strike range of 390.03 to 390.03 keeps the call struck at 390.03 (the bounds went out
     * a unit low, 3900299, as 390.03 x 10000 falls just under the whole number).
     */
    @Test
    public void strikeRangeKeepsTheWarrantStruckAtItsBound() throws Exception {
        com.google.gson.JsonObject root = com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(
                standin.StandInData.DEFAULT_FILE), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        root.getAsJsonObject("market").getAsJsonArray("warrants").get(0).getAsJsonObject().addProperty("strike", 390.03);
        java.nio.file.Path file = java.nio.file.Files.createTempFile("standin", ".json");
        java.nio.file.Files.write(file, root.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        mStandIns.stop();
        mStandIns = TestRuns.launch(new standin.StandIns(standin.StandInData.load(file), 0, 0, 1000));

        Activity activity = openRoute("warrant_all");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("TCENT HB 2712 R"));
        activity.findViewById(R.id.tv_multi_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filters.<EditText>findViewById(R.id.et_price_low).setText("390.03");
        filters.<EditText>findViewById(R.id.et_price_up).setText("390.03");
        Thread.sleep(600);
        filters.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !texts(list).contains("TCENT HB 2712 R"));
        assertTrue(texts(list).toString(), texts(list).contains("TCENT HB 2706 C") && !texts(list).contains("TCENT PS 2703 P"));
    }

    /** The rows' maturities, top to bottom, as their Maturity cells read. */
    private static List<java.time.LocalDate> maturities(RecyclerView list) {
        List<java.time.LocalDate> dates = new java.util.ArrayList<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView cell = row == null ? null : row.itemView.findViewById(R.id.expiry_date_tv);
            if (cell != null && !"--".contentEquals(cell.getText())) {
                dates.add(java.time.LocalDate.parse(cell.getText(), java.time.format.DateTimeFormatter.ofPattern("d MMM, yyyy", java.util.Locale.ENGLISH)));
            }
        }
        return dates;
    }
}
