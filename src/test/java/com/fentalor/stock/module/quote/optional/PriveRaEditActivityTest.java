package com.fentalor.stock.module.quote.optional;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.SettingsActivity;
import com.google.gson.JsonElement;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.quote.domainmodel.model.Stock;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Editing the watchlist from its manager icon, logged in on the login screen with smart sort off in
 * Settings: a stock moved to the top and a stock deleted (confirmed in its dialog) change the list
 * on the screen and the watchlist the backend keeps, with the per-market groups the app derives.
 */
@RunWith(RobolectricTestRunner.class)
public class PriveRaEditActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // a rerun in this JVM: the watchlist manager this app built read the earlier test's user
        // and prefs (its first launch's default watchlist already given), so one built, as the app
        // builds it, for the fresh ones
        TestRuns.freshStatics();
        PriveRaManager built = SingleManager.getPriveRaManager();
        SingleManager.putSingle(new PriveRaManager());
        // the one put aside saves its watchlist 1 s later: on a first try into the guest's file, which
        // the new one reads its default watchlist back from once the start-up configs are in (an empty
        // list, kept by the backend too, when that save came between); a new process has no such save
        java.lang.reflect.Field save = PriveRaManager.class.getDeclaredField("mSaveDisposable");
        save.setAccessible(true);
        ((Disposable) save.get(built)).dispose();
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void movedAndDeletedStocksAreKeptByTheBackend() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        LoginActivityTest.logIn(controller);
        // the user's own order: smart sort turned off in Settings (Mine tab)
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        while (!SettingsActivity.class.getName().equals(settings.getComponent().getClassName())) {
            settings = shadowOf(main).getNextStartedActivity();
        }
        CompoundButton smartSort = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get().findViewById(R.id.smart_sort_switch);
        if (smartSort.isChecked()) {
            smartSort.performClick();
        }
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_optional);
        waitFor(() -> SingleManager.getPriveRaManager().getGroup(0) != null && SingleManager.getPriveRaManager().getVersion() > 0);
        List<String> before = ids();
        // the app uploads one change at a time, each 500 ms after it: the added stocks and smart sort
        // off kept by the backend before the edits
        waitFor(() -> ids().equals(serverIds(0)) && mStandIns.backend.watchlistSortflag(String.valueOf(SingleManager.getUserInfo().getXUid())) == 0);

        main.findViewById(R.id.opt_manager_iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !PriveRaEditActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        PriveRaEditActivity activity = Robolectric.buildActivity(PriveRaEditActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(before.size(), list.getAdapter().getItemCount());

        // the last row to the top: first in the saved watchlist
        String moved = id(row(list, before.size() - 1));
        row(list, before.size() - 1).findViewById(R.id.to_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(moved, ids().get(0));

        // the second row deleted
        String deleted = id(row(list, 1));
        row(list, 1).findViewById(R.id.item_layout).performClick();
        activity.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before.size() - 1, list.getAdapter().getItemCount());
        assertFalse(ids().contains(deleted));
        assertEquals(moved, ids().get(0));

        // the backend keeps the new watchlist
        waitFor(() -> ids().equals(serverIds(0)));
        assertEquals(ids(), serverIds(0));
        // with its per-market groups derived from it: the US group holds the US stocks in that order
        assertEquals(ids().stream().filter(id -> id.startsWith("us")).collect(java.util.stream.Collectors.toList()), serverIds(2));
    }

    /** A row's stock id from its code text ("00700.HK" is hk00700). */
    private static String id(android.view.View row) {
        String[] code = ((TextView) row.findViewById(R.id.stock_code)).getText().toString().split("\\.");
        return code[1].toLowerCase() + code[0];
    }

    private static android.view.View row(RecyclerView list, int position) {
        // laid out anew at a size that holds every row, whatever the window gave it
        list.requestLayout();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Stock stock : SingleManager.getPriveRaManager().getStocks(0)) {
            ids.add(stock.getId());
        }
        return ids;
    }

    /** The stocks of the watchlist group gid the backend keeps (0 all, 2 US). */
    private List<String> serverIds(int gid) {
        List<String> ids = new ArrayList<>();
        JsonElement groups = mStandIns.backend.watchlist(String.valueOf(SingleManager.getUserInfo().getXUid()));
        for (JsonElement group : groups == null ? new com.google.gson.JsonArray() : groups.getAsJsonArray()) {
            if (group.getAsJsonObject().get("gid").getAsInt() == gid) {
                for (JsonElement stock : group.getAsJsonObject().getAsJsonArray("list")) {
                    ids.add(stock.getAsJsonObject().get("market").getAsString() + stock.getAsJsonObject().get("symbol").getAsString());
                }
            }
        }
        return ids;
    }
}
