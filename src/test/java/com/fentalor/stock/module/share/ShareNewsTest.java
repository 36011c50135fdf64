/*
 * Drives MainActivity through login and the trading unlock, then opens share dialogs from the news
 * tab's flash list, the trade tab's account card and a holding row. Each dialog's text is checked,
 * and its share item must produce a non-empty image file passed through a chooser that wraps
 * ACTION_SEND. A StandIns data source is launched before each test and stopped after it. findText
 * and find walk the view and fragment trees to reach labels and dialogs, and share combines them
 * with the chooser intent to return the file written.
 */
package com.fentalor.stock.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.information.fragment.WeekNewsFragment;
import com.fentalor.stock.module.share.news.ShareNewsDialogFragment;
import com.yx.basic.common.Global;
import com.fentalor.stock.module.share.hold.ShareHoldMarketDialog;
import com.fentalor.stock.module.share.hold.ShareHoldStockDialog;
import com.fentalor.stock.module.trade.hold.AccountListFragment;
import com.fentalor.stock.module.user.LoginActivityTest;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * The share icon of a 7x24 flash row, the share icon of an asset tab's market card and the share
 * button of a holding row each show a card in the share dialog; its "share" item writes the card's
 * image file and hands it to the system share sheet. One test shares them: the app's file provider
 * keeps the first data directory it is asked about, and each Robolectric test has its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareNewsTest {

    /**
     * Holds the data source of the running test so tearDown can stop it; setUp replaces it for
     * every test.
     */
    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the holding keeps the data file's price
        mStandIns = TestRuns.launch(new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000));
    }

    @After
    public void tearDown() {
        // JUnit runs this even after a failed test, so the source is always stopped before the
        // next test launches its own.
        mStandIns.stop();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the string exactly, or
     * null; contentEquals also matches spanned text.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Only groups are descended into; any other view that does not match ends that branch.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search of the fragment tree in getFragments order, returning the first fragment
     * of that type or null.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched below, since asking a fragment that is not
            // attached for its child manager throws.
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Taps the share board's item of that word and returns the image file the share sheet gets. */
    private static File share(MainActivity activity, Fragment dialog, int word) throws InterruptedException {
        // The label found is usually a TextView inside the clickable item, so the loop climbs
        // parents until one has a click listener.
        View item = findText(dialog.getView(), activity.getString(word));
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        // A one-element array lets the await lambda keep the intent it found, as a lambda cannot
        // assign a local variable.
        Intent[] chooser = new Intent[1];
        // Started intents are taken one at a time until a chooser turns up; any other started
        // activity before it is dropped.
        await(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT; its EXTRA_STREAM Uri
        // names the image.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Only the Uri's last path segment is kept and resolved against Global.WEBVIEW_CACHE, so
        // the file can be read directly.
        return new File(Global.WEBVIEW_CACHE, image.getLastPathSegment());
    }

    /** A holding's four cards, paged to the last by their dots and back: each card keeps one footer. */
    @Test
    public void theHoldingsCardsKeepOneFooterWhenPagedThrough() throws Exception {
        // Logging in and unlocking trading come first so the trade tab can list accounts with
        // holdings.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioGroup) activity.findViewById(R.id.bottom_tab_radio_group)).check(R.id.radio_trade);
        RecyclerView[] accounts = new RecyclerView[1];
        // Waits until the AccountListFragment exists and its root RecyclerView holds at least one
        // account card.
        await(() -> find(activity.getSupportFragmentManager(), AccountListFragment.class) != null
                && (accounts[0] = (RecyclerView) find(activity.getSupportFragmentManager(), AccountListFragment.class).getView()).getChildCount() > 0);
        // The first account card's inner list holds its holding rows.
        RecyclerView holdings = accounts[0].getChildAt(0).findViewById(R.id.item_layout_content).findViewById(R.id.recycler_view);
        // The row is opened by a tap before its share button is pressed, as in the second test.
        holdings.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        holdings.getChildAt(0).findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = find(activity.getSupportFragmentManager(), ShareHoldStockDialog.class).getView();
        // Dots 1, 2, 3, then 2, 1, 0 move forward to the last of the four pages and back, binding
        // pages going out and rebinding them coming back; a footer added on each bind would show
        // as a second child of layoutBottomLogo.
        for (int dot : new int[]{1, 2, 3, 2, 1, 0}) {
            ((ViewGroup) dialog.findViewById(R.id.dots_indicator)).getChildAt(dot).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // ViewPager2's first child is its internal RecyclerView; only the pages it currently holds
        // as children are checked.
        RecyclerView pages = (RecyclerView) ((ViewPager2) dialog.findViewById(R.id.viewPager2)).getChildAt(0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals("card " + i, 1, ((ViewGroup) pages.getChildAt(i).findViewById(R.id.layoutBottomLogo)).getChildCount());
        }
    }

    @Test
    public void theFlashAndTheDemoUsersProfitCardsAreWrittenAndSentToTheShareSheet() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        shadowOf(Looper.getMainLooper()).idle();
        RadioGroup tabs = activity.findViewById(R.id.bottom_tab_radio_group);
        tabs.check(R.id.radio_info);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(activity.getSupportFragmentManager(), WeekNewsFragment.class).getView().findViewById(R.id.mRecyclerView);
        // The flash list must hold exactly two items before any row is used.
        await(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out at 320 by 470 by hand so its first row exists as a
        // child for getChildAt(0).
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);

        list.getChildAt(0).findViewById(R.id.text_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is looked up by type only after idling, because showing it commits its
        // fragment transaction asynchronously.
        Fragment dialog = find(activity.getSupportFragmentManager(), ShareNewsDialogFragment.class);
        assertEquals("HK stocks open higher as tech leads gains",
                ((TextView) dialog.getView().findViewById(R.id.news_name_tv)).getText().toString());
        File card = share(activity, dialog, R.string.share);
        // Length is checked, not existence: a zero-length file would mean the card's image was
        // never written.
        assertTrue(card.getPath(), card.length() > 0);

        // the asset tab's HK card: the market's P&L of today and of the holdings, on two pages
        tabs.check(R.id.radio_trade);
        RecyclerView[] accounts = new RecyclerView[1];
        await(() -> find(activity.getSupportFragmentManager(), AccountListFragment.class) != null
                && (accounts[0] = (RecyclerView) find(activity.getSupportFragmentManager(), AccountListFragment.class).getView()).getChildCount() > 0);
        // The share icon of the first account card opens the market card dialog.
        accounts[0].getChildAt(0).findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment market = find(activity.getSupportFragmentManager(), ShareHoldMarketDialog.class);
        ViewPager2 pages = market.getView().findViewById(R.id.viewPager2);
        // its second dot: the holdings' page
        ((ViewGroup) market.getView().findViewById(R.id.dots_indicator)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The holdings page is reached by adapter position 1, the page the second dot selected.
        View page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
        // 200 shares of 00700 bought at 350.000, now at the data file's 385.200
        assertEquals(activity.getString(R.string.hold_profit), ((TextView) page.findViewById(R.id.tvWinLossType)).getText().toString());
        // 200 x (385.200 - 350.000) = 200 x 35.200 = 7040.00, shown with a plus sign for a gain.
        assertEquals("+7040.00", ((TextView) page.findViewById(R.id.tvGainOrLoss)).getText().toString());
        // the footer's QR code of the organisation's share link, beside "Scan the QR code to learn more"
        assertEquals(View.VISIBLE, page.findViewById(R.id.mQrCode).getVisibility());
        card = share(activity, market, R.string.share);
        assertTrue(card.getPath(), card.length() > 0);

        // a holding row, tapped open, shares the holding's card
        RecyclerView holdings = accounts[0].getChildAt(0).findViewById(R.id.item_layout_content).findViewById(R.id.recycler_view);
        holdings.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        holdings.getChildAt(0).findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment stock = find(activity.getSupportFragmentManager(), ShareHoldStockDialog.class);
        // Position 0 of this dialog's pager is the holding's own card, with its name, code and
        // P&L.
        page = ((RecyclerView) ((ViewPager2) stock.getView().findViewById(R.id.viewPager2)).getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
        // The same +7040.00 as the market's holdings page, joined with spaces for one comparison.
        assertEquals("TENCENT (00700.HK) +7040.00", ((TextView) page.findViewById(R.id.tvStockName)).getText() + " "
                + ((TextView) page.findViewById(R.id.tvStockCode)).getText() + " " + ((TextView) page.findViewById(R.id.tvGainOrLoss)).getText());
        assertEquals(View.VISIBLE, page.findViewById(R.id.mQrCode).getVisibility());
        card = share(activity, stock, R.string.share);
        assertTrue(card.getPath(), card.length() > 0);

        // the sheet closed, the share button again: its "save picture" item saves the card to the pictures
        await(() -> find(activity.getSupportFragmentManager(), ShareHoldStockDialog.class) == null);
        // Waiting for the old dialog to go first keeps find below from returning that closing
        // instance.
        holdings.getChildAt(0).findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment again = find(activity.getSupportFragmentManager(), ShareHoldStockDialog.class);
        // The save item is found by its label and climbed to its clickable ancestor, the same way
        // share does.
        View save = findText(again.getView(), activity.getString(R.string.save_picture));
        while (!save.hasOnClickListeners()) {
            save = (View) save.getParent();
        }
        save.performClick();
        // Formatting the success message with an empty path gives its fixed prefix; the toast text
        // after that prefix is the saved file's path.
        String saved = activity.getString(R.string.basic_save_success_path, "");
        await(() -> String.valueOf(LoginActivityTest.toastText()).startsWith(saved));
        // Cutting the prefix off leaves the path, whose file must be non-empty.
        File picture = new File(LoginActivityTest.toastText().substring(saved.length()));
        assertTrue(picture.getPath(), picture.length() > 0);
    }
}
