package com.fentalor.stock.module.trade.hold;

import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.base.PdfActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.recycler.SlimAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import order.MoreItem;
import standin.StandIns;
import standin.TestRuns;

/**
 * The "all functions" menu (no screen opens it): its sections list the local tiles, and
 * the statements tile opens the account statements of the logged-in user: a statement's PDF from
 * the stand-in is written and shown, and the statement language is changed in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MoreActivityTest {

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
    public void sectionsListTheTilesAndStatementsOpen() throws Exception {
        TradeOrderActivityTest.login();
        // The key_market extra selects the HK market, whose position later appears in the
        // statement's PDF.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("key_market", "hk");
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // Runs the work posted to the main looper, so the adapters are filled before their counts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // each section: its title, then its tiles
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.list_trade)).getAdapter().getItemCount());
        // Following the existing comment, each count includes one title row, so 2 means a title
        // and one tile, and 4 means a title and three tiles.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list_fund)).getAdapter().getItemCount());
        RecyclerView accounts = activity.findViewById(R.id.list_account);
        assertEquals(3, accounts.getAdapter().getItemCount());

        MoreItem statements = null;
        // Entries that are not MoreItem, such as the title row, are skipped; if several tiles
        // match, the last one wins, and none leaves null for the assertion.
        for (Object item : ((SlimAdapter) accounts.getAdapter()).getData()) {
            if (item instanceof MoreItem && activity.getString(R.string.statement).equals(((MoreItem) item).getTitle())) {
                statements = (MoreItem) item;
            }
        }
        assertNotNull(statements);
        // Calls the tile's listener directly with the list as its view, so no layout or touch is
        // needed.
        statements.getClickListener().onClick(accounts);
        Intent next = TestRuns.nextStarted();
        assertEquals(EndOrderActivity.class.getName(), next.getComponent().getClassName());

        // the statements the stand-in lists for the session's account; a row's PDF is written and opened
        EndOrderActivity end = Robolectric.buildActivity(EndOrderActivity.class, next).setup().get();
        RecyclerView list = end.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) depends on these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.getChildAt(0).findViewById(R.id.layout_content).performClick();
        // The lambda can only capture effectively final locals, so the started intent is written
        // into a one-element array.
        Intent[] pdf = new Intent[1];
        waitFor(() -> (pdf[0] = TestRuns.nextStarted()) != null);
        assertEquals(PdfActivity.class.getName(), pdf[0].getComponent().getClassName());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF decodes without loss
        // and its text operators can be searched.
        String file = new String(java.nio.file.Files.readAllBytes(new java.io.File(pdf[0].getStringExtra("key_url")).toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(file.startsWith("%PDF") && file.contains("(Position HK 00700 200 @ cost"));
        assertFalse(Robolectric.buildActivity(PdfActivity.class, pdf[0]).setup().get().isFinishing());

        // the settings: the statement language, changed to traditional Chinese in the stand-in
        end.<TitleBar>findViewById(R.id.tb_title).getRightLeftView().performClick();
        EndOrderPasswordActivity settings = Robolectric.buildActivity(EndOrderPasswordActivity.class, TestRuns.nextStarted()).setup().get();
        TextView language = settings.findViewById(R.id.language_settings);
        await(() -> settings.getString(R.string.english).contentEquals(language.getText()));
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choices dialog exposes no id for its list here, so its decor view is searched for
        // the first RecyclerView.
        RecyclerView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 1080, 2000);
        // The first choice is picked and then confirmed; the wait below expects it to be
        // traditional Chinese.
        choices.getChildAt(0).findViewById(R.id.text_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> settings.getString(R.string.traditional_chinese).contentEquals(language.getText()));
        assertEquals(settings.getString(R.string.traditional_chinese), language.getText().toString());
    }

    /**
     * Searches depth-first and checks the root before its children, returning the first match or
     * null; for a view that is not a ViewGroup, the loop ends at once.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
