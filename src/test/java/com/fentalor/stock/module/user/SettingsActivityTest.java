package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static standin.TestRuns.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.views.CommonNextItemView;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import update.AppUpdater;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * Settings, opened from the Mine tab by a logged-in user: the up/down colour picked in its dialog
 * is saved by the stand-in and shown; the smart-sort switch is kept by the watchlist; clearing the
 * cache, confirmed, empties the update download; the line switch, shown as the config host's
 * answer (over TLS) turns it on, checks each line, and the trade line picked carries the trade on; English picked
 * in the language picker is saved by the stand-in, the main screen is rebuilt in it and Settings
 * shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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
    public void rowsActOnTheirTapAndTheChoicesAreKept() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        long uuid = SingleManager.getUserInfo().getUuid();
        SettingsActivity activity = openSettings(controller.get());

        // up/down colour: red up, saved by the stand-in
        CommonNextItemView quoteColor = activity.findViewById(R.id.quote_color);
        quoteColor.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.item2_layout).performClick();
        String redUp = activity.getString(R.string.red_rise_and_fall_green);
        waitFor(() -> redUp.contentEquals(quoteColor.getMessageTv().getText()));
        assertEquals(redUp, quoteColor.getMessageTv().getText().toString());
        assertEquals(1, mStandIns.backend.userConfig(uuid).get("lineColorHk").getAsInt());

        CompoundButton smartSort = activity.findViewById(R.id.smart_sort_switch);
        boolean before = SingleManager.getPriveRaManager().isSmartSort();
        smartSort.performClick();
        assertEquals(!before, SingleManager.getPriveRaManager().isSmartSort());
        assertTrue(!dialog.isShowing());

        // clear cache, confirmed, empties the downloaded update
        java.io.File apk = new java.io.File(AppUpdater.getUpdateDirectory(), "update.apk");
        apk.getParentFile().mkdirs();
        java.nio.file.Files.write(apk.toPath(), new byte[]{1});
        activity.findViewById(R.id.clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> !apk.exists());
        assertTrue(!apk.exists());

        // the language picker: Traditional Chinese, saved by the stand-in; Settings closes, the main screen is rebuilt in it
        CommonNextItemView language = activity.findViewById(R.id.language_switch);
        assertEquals(activity.getString(R.string.english), language.getMessageTv().getText().toString());
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.traditional_chinese)).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals(2, mStandIns.backend.userConfig(uuid).get("languageHk").getAsInt());
        assertEquals(Locale.TAIWAN, Locale.getDefault());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.traditional_chinese),
                ((CommonNextItemView) openSettings(main).findViewById(R.id.language_switch)).getMessageTv().getText().toString());
        assertNotEquals(activity.getString(R.string.traditional_chinese), main.getString(R.string.traditional_chinese));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theLineSwitchChecksEachLineAndTheTradeGoesOnThroughThePickedOne() throws Exception {
        // the stand-in's setting with its trade and web centres on its TLS side (the lines are checked over HTTPS)
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.tlsSettingJson());
        GlobalSettingManager.get().initGlobalSetting();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        long uuid = SingleManager.getUserInfo().getUuid();
        SettingsActivity activity = openSettings(controller.get());

        // the row shows: the config host's line list (HTTPS) turned the switch on
        View lineSwitch = activity.findViewById(R.id.domain_switch);
        waitFor(() -> lineSwitch.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lineSwitch.getVisibility());
        lineSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView lines = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rv);
        // the stand-in's lines answer their checks: the trade lines by name (the setting's own) and by address, the web line by name
        String trade = activity.getString(R.string.domain_trade);
        String web = activity.getString(R.string.domain_web);
        waitFor(() -> answered(lines, trade).size() == 2);
        assertEquals(2, answered(lines, trade).size());
        // (scrolled down to the web lines and back)
        lines.scrollToPosition(lines.getAdapter().getItemCount() - 1);
        waitFor(() -> answered(lines, web).size() == 1);
        assertEquals(1, answered(lines, web).size());
        lines.scrollToPosition(0);
        waitFor(() -> answered(lines, trade).size() == 2);
        // and none fails: the first lines are the setting's own hosts, not the built-in ones
        assertEquals(lines.getAdapter().getItemCount(), answered(lines, trade).size() + answered(lines, web).size());

        // the trade line by address, picked, is checked; the setting's other hosts stay
        int picked = lines.getChildAdapterPosition(answered(lines, trade).get(1));
        answered(lines, trade).get(1).performClick();
        waitFor(() -> lines.findViewHolderForAdapterPosition(picked).itemView.findViewById(R.id.item_check).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, lines.findViewHolderForAdapterPosition(picked).itemView.findViewById(R.id.item_check).getVisibility());
        assertEquals(mStandIns.backend.url(), GlobalSettingManager.get().getHzDomainInfo().getUrl());
        ShadowDialog.getLatestDialog().dismiss();

        // the up/down colour is saved through it
        CommonNextItemView quoteColor = activity.findViewById(R.id.quote_color);
        quoteColor.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.item2_layout).performClick();
        waitFor(() -> mStandIns.backend.userConfig(uuid).has("lineColorHk"));
        assertEquals(1, mStandIns.backend.userConfig(uuid).get("lineColorHk").getAsInt());
    }

    /** The rows of the line list whose title starts so and whose check answered (its time in ms), in their order. */
    private static List<View> answered(RecyclerView lines, String title) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            View row = lines.getChildAt(i);
            if (row.<TextView>findViewById(R.id.item_tv_title).getText().toString().startsWith(title + " ")
                    && row.<TextView>findViewById(R.id.item_tv_status).getText().toString().endsWith("ms")) {
                rows.add(row);
            }
        }
        return rows;
    }

    @Test
    public void simplifiedChineseShowsOnTheMainScreenAndInSettings() throws Exception {
        SettingsActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        activity.findViewById(R.id.language_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.simplified_chinese)).performClick();
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());

        // the tabs of the rebuilt main screen and the Settings row read as the app's zh-CN strings
        Configuration zhCn = new Configuration(activity.getResources().getConfiguration());
        zhCn.setLocale(Locale.SIMPLIFIED_CHINESE);
        Context chinese = activity.createConfigurationContext(zhCn);
        Configuration en = new Configuration(activity.getResources().getConfiguration());
        en.setLocale(Locale.US);
        String english = activity.createConfigurationContext(en).getString(R.string.watchlist);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String watchlist = main.<TextView>findViewById(R.id.radio_optional).getText().toString();
        assertEquals(chinese.getString(R.string.watchlist), watchlist);
        assertNotEquals(english, watchlist);
        assertEquals(chinese.getString(R.string.market), main.<TextView>findViewById(R.id.radio_market).getText().toString());
        assertEquals(chinese.getString(R.string.simplified_chinese),
                ((CommonNextItemView) openSettings(main).findViewById(R.id.language_switch)).getMessageTv().getText().toString());
    }

    /** Clearing the cache, confirmed, also empties Glide's memory (which Glide clears on the main thread only). */
    @Test
    public void clearingTheCacheEmptiesTheImageMemory() throws Exception {
        SettingsActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool pool =
                (com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool) com.bumptech.glide.Glide.get(activity).getBitmapPool();
        pool.put(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        assertTrue(pool.getCurrentSize() > 0);
        activity.findViewById(R.id.clear_cache).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(0, pool.getCurrentSize());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nightSkinTurnsTheWatchlistAndSettingsDark() throws Exception {
        MainActivity open = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> open.findViewById(R.id.stock_name) != null);
        SettingsActivity activity = openSettings(open);
        activity.findViewById(R.id.skin_setting).performClick();
        SkinSettingActivity skin = started(activity, SkinSettingActivity.class);
        skin.findViewById(R.id.night_skin_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the watchlist and Settings already open: dark backgrounds under the light text, as new ones
        open.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_optional);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Color.luminance(((ColorDrawable) open.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
        assertTrue(Color.luminance(open.<TextView>findViewById(R.id.stock_name).getCurrentTextColor()) > 0.5f);
        assertTrue(Color.luminance(open.<TextView>findViewById(R.id.tv_last_price).getCurrentTextColor()) > 0.5f);
        assertTrue(Color.luminance(((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
        CommonNextItemView openLanguage = activity.findViewById(R.id.language_switch);
        assertTrue(Color.luminance(openLanguage.getMessageTv().getCurrentTextColor()) > 0.5f);
        assertTrue(Color.luminance(backArrow(activity)) > 0.5f);

        // the watchlist and Settings, opened again: dark backgrounds, light text
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Color.luminance(((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
        assertTrue(Color.luminance(main.<TextView>findViewById(R.id.radio_market).getCurrentTextColor()) > 0.5f);
        SettingsActivity settings = openSettings(main);
        assertTrue(Color.luminance(((ColorDrawable) settings.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
        CommonNextItemView language = settings.findViewById(R.id.language_switch);
        assertTrue(Color.luminance(language.getMessageTv().getCurrentTextColor()) > 0.5f);

        // White again on the open skin page (past the taps' 500 ms throttle): the open watchlist light, its stock names dark
        Thread.sleep(600);
        skin.findViewById(R.id.white_skin_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Color.luminance(((ColorDrawable) open.getWindow().getDecorView().getBackground()).getColor()) > 0.5f);
        assertTrue(Color.luminance(open.<TextView>findViewById(R.id.stock_name).getCurrentTextColor()) < 0.5f);
        // and the open Settings' back arrow dark again
        assertTrue(Color.luminance(backArrow(activity)) < 0.5f);
    }

    /** The colour at the middle of the back arrow (the title bar's start drawable), drawn. */
    private static int backArrow(SettingsActivity activity) {
        Drawable arrow = activity.<TextView>findViewById(R.id.tv_left).getCompoundDrawablesRelative()[0];
        Bitmap bitmap = Bitmap.createBitmap(arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        arrow.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        arrow.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Follow system, picked while the phone is dark, turns the night skin on. */
    @Test
    @Config(qualifiers = "night")
    public void followSystemOnADarkPhoneTurnsTheNightSkinOn() throws Exception {
        SettingsActivity activity = openSettings(Robolectric.buildActivity(MainActivity.class).setup().get());
        activity.findViewById(R.id.skin_setting).performClick();
        started(activity, SkinSettingActivity.class).findViewById(R.id.follow_sys_skin_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Color.luminance(((ColorDrawable) main.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
    }

    /** Follow system, picked while the phone is light: the phone turned dark turns the open watchlist dark, its stock names light; turned light again, light as a new one. */
    @Test
    public void followSystemTurnsTheOpenWatchlistDarkWhenThePhoneGoesDark() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity open = controller.get();
        waitFor(() -> open.findViewById(R.id.stock_name) != null);
        SettingsActivity activity = openSettings(open);
        activity.findViewById(R.id.skin_setting).performClick();
        started(activity, SkinSettingActivity.class).findViewById(R.id.follow_sys_skin_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        open.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_optional);
        shadowOf(Looper.getMainLooper()).idle();

        // the phone goes dark with the watchlist shown: the open screen's configuration changes in its night mode only, which it handles
        RuntimeEnvironment.setQualifiers("+night");
        Configuration dark = new Configuration(open.getResources().getConfiguration());
        dark.uiMode = (dark.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        controller.configurationChange(dark);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Color.luminance(((ColorDrawable) open.getWindow().getDecorView().getBackground()).getColor()) < 0.1f);
        assertTrue(Color.luminance(open.<TextView>findViewById(R.id.stock_name).getCurrentTextColor()) > 0.5f);

        // the phone light again: the open watchlist light, its stock names dark, its rows' Change % cells light as a new one's
        RuntimeEnvironment.setQualifiers("+notnight");
        Configuration light = new Configuration(open.getResources().getConfiguration());
        light.uiMode = (light.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        controller.configurationChange(light);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(Color.luminance(((ColorDrawable) open.getWindow().getDecorView().getBackground()).getColor()) > 0.5f);
        assertTrue(Color.luminance(open.<TextView>findViewById(R.id.stock_name).getCurrentTextColor()) < 0.5f);
        assertTrue(Color.luminance(((GradientDrawable) open.findViewById(R.id.tv_index).getBackground()).getColor().getDefaultColor()) > 0.5f);
    }

    private static SettingsActivity openSettings(MainActivity main) throws InterruptedException {
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting).performClick();
        return started(main, SettingsActivity.class);
    }

    /** The view in the tree that shows the text. */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
