package com.fentalor.stock.module.quote.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.optional.PriveRaFragment;
import com.yx.basic.common.album.data.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Importing watchlist stocks from a picture, with the broker's import switch on: the search
 * screen's picture icon, "upload", then "album"; the picture picked there goes to the review
 * screen, which lists the stocks the stand-in read in it, and "import" puts them on the watchlist.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureToLoadStockActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // the data file's import switch (OPTIONAL_IMPORT) shows the search screen's picture icon
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void stocksInAPictureFromTheAlbumJoinTheWatchlist() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://search"))).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        // nextStarted yields the search screen that the goto intent started.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, TestRuns.nextStarted()).setup().get();
        // On this screen this id opens PictureToLoadStockActivity, whose intent is the next one
        // started.
        search.findViewById(R.id.search_clear_iv).performClick();
        PictureToLoadStockActivity activity = Robolectric.buildActivity(PictureToLoadStockActivity.class,
                TestRuns.nextStarted()).setup().get();
        activity.findViewById(R.id.btn_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The options list is in the dialog, so it is found there rather than in the activity.
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        layOut(options);
        // Without the layout just above, the dialog's list has no view holder at position 1.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();
        // the update prompt, never opened here, is started again every 2 s from a worker thread
        Intent pick;
        // Skips every other started intent until one with ACTION_PICK, or until the queue is empty
        // and pick is null.
        do {
            pick = shadowOf(activity).getNextStartedActivity();
        } while (pick != null && !Intent.ACTION_PICK.equals(pick.getAction()));

        // a screenshot of holdings, its text kept in the JPEG's comment segment
        byte[] text = "Holdings: 02800 TRACKER FUND 1000, 01234 HARBOUR BANK H 500".getBytes(StandardCharsets.UTF_8);
        File picture = new File(activity.getCacheDir(), "holdings.jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The two-byte segment length is 0 and then text.length + 2, here 59 + 2 = 61, because
            // the length counts its own two bytes; one byte holds it only while the text stays
            // under 254 bytes.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xFE, 0, (byte) (text.length + 2)});
            out.write(text);
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD9});
        }
        // Answers the pick request as if the user had chosen the file, handing back its file URI.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // A one-element array lets the lambda store the intent it takes, since a captured local
        // must be effectively final.
        Intent[] review = new Intent[1];
        // Each poll removes one intent from the queue, so intents that are not the review screen
        // are dropped on the way.
        waitFor(() -> (review[0] = shadowOf(activity).getNextStartedActivity()) != null
                && new ComponentName(activity, PhotoReviewActivity.class).equals(review[0].getComponent()));
        assertEquals(PhotoReviewActivity.class.getName(), review[0].getComponent().getClassName());
        ArrayList<AlbumFile> images = review[0].getParcelableArrayListExtra("images");
        assertTrue(images.get(0).getPath().endsWith(".jpeg"));

        PhotoReviewActivity result = Robolectric.buildActivity(PhotoReviewActivity.class, review[0]).setup().get();
        // the list is put in once the stand-in has read the picture
        waitFor(() -> result.findViewById(R.id.v_list) != null
                && ((RecyclerView) result.findViewById(R.id.v_list)).getAdapter().getItemCount() == 2);
        RecyclerView stocks = result.findViewById(R.id.v_list);
        assertEquals(2, stocks.getAdapter().getItemCount());
        // Real time, not looper time, is slept so the click is not swallowed by the throttle.
        Thread.sleep(600); // the app's click throttle
        result.findViewById(R.id.layout_load).performClick();

        // back on the main screen's watchlist, the two stocks are on it
        Intent back;
        // Reads the application's queue of started activities, not one activity's, and skips until
        // the MainActivity intent or the end.
        do {
            back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (back != null && !MainActivity.class.getName().equals(back.getComponent().getClassName()));
        // Delivers the intent to the existing main screen, paused around newIntent as a running
        // activity receives one.
        controller.pause().newIntent(back).resume();
        List<String> codes = new ArrayList<>();
        // watchlist refills codes as a side effect, so the second contains reads the list this
        // same call built.
        waitFor(() -> watchlist(main, codes).contains("02800.HK") && codes.contains("01234.HK"));
        assertTrue(codes.toString(), codes.contains("02800.HK") && codes.contains("01234.HK"));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    /** The codes of the watchlist rows the main screen shows (each scrolled to), put in the list. */
    private static List<String> watchlist(MainActivity main, List<String> codes) {
        // Cleared first, because waitFor calls this repeatedly with the same list.
        codes.clear();
        PriveRaFragment page = find(main.getSupportFragmentManager());
        RecyclerView list = page == null ? null : page.getView().findViewById(R.id.recycler_view);
        // With no visible watchlist fragment, list is null and the loop ends at once, leaving
        // codes empty.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each row and idling binds its view holder; rows never laid out have
            // none.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row still without a holder, or without a code view, is left out rather than
            // failing.
            TextView code = row == null ? null : row.itemView.findViewById(R.id.stock_code);
            if (code != null) {
                codes.add(code.getText().toString());
            }
        }
        return codes;
    }

    private static PriveRaFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // Only a visible watchlist fragment counts, so one held but hidden by another tab is
            // passed over.
            if (fragment instanceof PriveRaFragment && fragment.isVisible()) {
                return (PriveRaFragment) fragment;
            }
            // Searches depth-first through child managers, but only of added fragments, since
            // getChildFragmentManager throws for a fragment that is not attached; the first match
            // in manager order wins.
            PriveRaFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
