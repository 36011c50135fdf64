/*
 * Checks that the quote display style and the app skin, both chosen from Settings on the Mine tab,
 * are kept and named back on the Settings rows. Settings is held by its controller, because its
 * rows change text only after a pause and resume. Each picker page is taken from the next started
 * intent and built with Robolectric from that intent. The skin change is followed through
 * ThemeManager and SkinUtil, and through the drawable on the night icon.
 */
package com.fentalor.stock.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.CommonNextItemView;

import com.yx.basic.utils.SkinUtil;

import theme.ThemeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * The quote display style from Settings (Mine tab): traditional is the default mark, picking standard closes
 * the page and Settings names the new style when it shows again; the night skin picked on the
 * skin page is loaded and marked, and Settings names it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSettingActivityTest {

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
    public void pickedStyleAndSkinAreKeptAndNamedInSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting).performClick();
        // The controller is kept so Settings can be paused and resumed to redraw its rows after
        // each choice.
        ActivityController<SettingsActivity> settings = LoginActivityTest.startedController(main, SettingsActivity.class);
        CommonNextItemView row = settings.get().findViewById(R.id.quote_setting);
        // With no style picked yet, the row names the traditional style.
        assertEquals(settings.get().getString(R.string.quote_traditional), row.getMessageTv().getText().toString());

        row.performClick();
        // The row's tap only starts an intent. The page is then built from that intent, after the
        // component check confirms it targets QuoteSettingActivity.
        Intent intent = TestRuns.nextStarted();
        assertEquals(QuoteSettingActivity.class.getName(), intent.getComponent().getClassName());
        QuoteSettingActivity quote = Robolectric.buildActivity(QuoteSettingActivity.class, intent).setup().get();
        // view_traditional marks the current style on the page, matching the row's default.
        assertEquals(View.VISIBLE, quote.findViewById(R.id.view_traditional).getVisibility());
        quote.findViewById(R.id.ic_quote_standard).performClick();
        // Running the queued main-looper work lets the page handle the pick and finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(quote.isFinishing());

        // The row shows the new style only after Settings resumes.
        settings.pause().resume();
        assertEquals(settings.get().getString(R.string.quote_standard), row.getMessageTv().getText().toString());

        // the night skin from the skin page: loaded, its icon marked and Settings naming it
        settings.get().findViewById(R.id.skin_setting).performClick();
        Intent skinPage = TestRuns.nextStarted();
        SkinSettingActivity skin = Robolectric.buildActivity(SkinSettingActivity.class, skinPage).setup().get();
        ImageView night = skin.findViewById(R.id.night_skin_iv);
        // Before any pick, the night icon shows its plain drawable, not the selected one.
        assertEquals(R.drawable.ic_night_skin, shadowOf(night.getDrawable()).getCreatedFromResId());
        // Waiting 600 ms gets past the 500 ms tap throttle that follows the previous tap, so this
        // tap is not dropped.
        Thread.sleep(600);
        night.performClick();
        // The skin change applies asynchronously, so the test waits until ThemeManager leaves
        // normal mode.
        waitFor(() -> !ThemeManager.getInstance().isNormalMode());
        // SkinUtil's stored mode must read 1 once night is picked.
        assertEquals(1, SkinUtil.getSkinMode());
        // The night icon switches to its selected drawable, marking the current skin.
        assertEquals(R.drawable.ic_night_skin_selected, shadowOf(night.getDrawable()).getCreatedFromResId());
        settings.pause().resume();
        assertEquals(settings.get().getString(R.string.night_skin), settings.get().<CommonNextItemView>findViewById(R.id.skin_setting).getMessageTv().getText().toString());
    }
}
