/*
 * Drives the screener flow end to end through the UI. The test opens my screeners by route,
 * creates a screener, and picks the Internet industry in the industry dialog. It then checks the
 * results list and saves the screener under a name. Finally it reopens the route to find it
 * listed. Each new screen is built from the intent the previous one started.
 */
package com.fentalor.stock.module.quote.stockpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.market.MarketTestBase;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.TestRuns;

/**
 * The screener (route stock_screener): build one from the stand-in's filters, its industry picked
 * in the industry picker, see the stocks that pass, save it, and find it under my screeners.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStockPickActivityTest extends MarketTestBase {

    @Test
    public void buildSaveAndListAScreener() throws Exception {
        // The route opens with market=hk, so the screener works on the HK data set.
        Activity mine = openRoute("stock_screener?market=hk");
        mine.findViewById(R.id.bt_create).performClick();
        // The create button only records a start intent; start builds and sets up the activity
        // that intent names.
        FragmentActivity picker = (FragmentActivity) start(TestRuns.nextStarted());
        StockPickerFragment fragment = find(picker.getSupportFragmentManager(), StockPickerFragment.class);
        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        // The filter grid fills asynchronously, so the test waits for the Industry row before
        // tapping it.
        await(() -> texts(grid).contains("Industry"));
        row(grid, "Industry").performClick();
        // The industry picker is a dialog fragment added to the picker fragment's child manager
        // under the tag "industry".
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("industry") != null);

        // the industry picker lists the market's industries; Internet is picked
        DialogFragment industries = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("industry");
        RecyclerView industryList = industries.getDialog().findViewById(R.id.recycler_view);
        waitFor(() -> texts(industryList).contains("Internet"));
        // Banks also being listed shows that the dialog offers the market's industries, not only
        // the one picked; the failure message prints the whole list.
        assertTrue(texts(industryList).toString(), texts(industryList).contains("Banks"));
        // The click goes to the row's item_view child, not the row itself.
        row(industryList, "Internet").findViewById(R.id.item_view).performClick();
        industries.getDialog().findViewById(R.id.confirm_button).performClick();
        TextView summary = fragment.getView().findViewById(R.id.summary_select);
        // Waits until the summary, once the pick is confirmed, shows a 1.
        await(() -> summary.getText().toString().contains("1"));

        // the results: the Internet stocks only
        fragment.getView().findViewById(R.id.picker_search).performClick();
        Activity results = start(TestRuns.nextStarted());
        RecyclerView list = results.findViewById(R.id.recycler_view);
        await(() -> texts(list).contains("TENCENT"));
        // HSBC HOLDINGS being absent while TENCENT shows means the industry filter was applied to
        // the results.
        assertFalse(texts(list).toString(), texts(list).contains("HSBC HOLDINGS"));

        // saved under a name, it is listed under my screeners
        results.findViewById(R.id.btn_right).performClick();
        // The save button opens a name prompt, taken here as the most recent dialog.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("Web");
        name.findViewById(R.id.tv_confirm).performClick();
        // Opening the route again builds a fresh activity, so the saved list is loaded anew.
        Activity again = openRoute("stock_screener?market=hk");
        RecyclerView saved = find(((FragmentActivity) again).getSupportFragmentManager(), MyStockPickFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(saved).contains("Web"));
        // The saved entry's texts include its industry condition as well as its name.
        assertTrue(texts(saved).toString(), texts(saved).toString().contains("Internet"));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Resolves the class from the intent's component name and runs setup (create, start,
        // resume) with that intent; the unchecked cast assumes the component is an Activity.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the RecyclerView's attached children are scanned, so a row scrolled out of view is
        // not found; a miss fails with an AssertionError that lists the texts.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static List<String> rowTexts(View row) {
        // Collects the texts of every TextView inside the row, depth first, so any label in the
        // row can match.
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(row, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // EditText and Button are TextView subclasses, so their texts are collected too; views
        // that are neither TextViews nor ViewGroups add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
