package com.fentalor.stock.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.hold.AccountListFragment;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.fentalor.stock.utils.TradeConfigManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;
import standin.TestRuns;

/**
 * The fund tab, switched on by the broker's navigation config from the stand-in backend, shows the
 * fund mall web page of the configured web host, and loads it again as the user's once they log in.
 */
@RunWith(RobolectricTestRunner.class)
// real text measures: the asset page's header lays out as on a device and leaves its list the room it has there
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        TestRuns.freshStatics();
        mStandIns = StandIns.start();
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void fundTabShowsTheFundMall() throws Exception {
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_fund).getVisibility());
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_fund);
        shadowOf(Looper.getMainLooper()).idle();

        FundFragment fund = (FundFragment) activity.getSupportFragmentManager().findFragmentByTag("fund");
        String url = shadowOf(webView(fund.getView())).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/hqzx/market/fund.html"));

        // once the user logs in, the page is loaded again as the user's, their fund account told
        WebView page = webView(fund.getView());
        LoginActivityTest.logIn(controller);
        waitFor(() -> page.getSettings().getUserAgentString().contains(" fundAccount/80000001 "));
        assertTrue(page.getSettings().getUserAgentString().contains(" fundAccount/80000001 "));
        assertTrue(shadowOf(page).getReloadInvocations() > 0);

        // the asset tab lists the user's fund holding as the fund account's row, which opens the fund tab
        LoginActivityTest.unlockTrading(activity);
        String fundRow = activity.getString(R.string.fund_account) + "(1)";
        // the row lies below the fold of the holdings list: the user drags the list up until it shows
        await(() -> find(activity.getSupportFragmentManager(), AccountListFragment.class) != null
                && find(activity.getSupportFragmentManager(), AccountListFragment.class).getView() != null);
        View list = find(activity.getSupportFragmentManager(), AccountListFragment.class).getView().findViewById(R.id.recycler_view);
        // (a touch while the list still glides only stops it: the user taps again)
        android.content.Intent[] next = new android.content.Intent[1];
        waitFor(() -> (next[0] = started(activity)) != null
                || (shown(list, row(list, fundRow)) ? tap(activity, row(list, fundRow)) : dragUp(activity, list)));
        assertTrue(String.valueOf(next[0]), next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName())
                && "fund".equals(next[0].getData().getQueryParameter("tag")));
    }

    /** The next screen started with a link (passing over the others), or null. */
    private static android.content.Intent started(android.app.Activity activity) {
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getData() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** A finger's tap on the row's assets line; always false. */
    private static boolean tap(android.app.Activity activity, View row) {
        View info = row.findViewById(R.id.v_assets_info);
        int[] at = new int[2];
        info.getLocationInWindow(at);
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + info.getHeight() / 2f, 0));
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + info.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return false;
    }

    /** Whether the row's tap target (its assets line) lies inside the list's frame. */
    private static boolean shown(View list, View row) {
        if (row == null) {
            return false;
        }
        View info = row.findViewById(R.id.v_assets_info);
        int[] frame = new int[2];
        int[] at = new int[2];
        list.getLocationInWindow(frame);
        info.getLocationInWindow(at);
        return at[1] >= frame[1] && at[1] + info.getHeight() <= frame[1] + list.getHeight();
    }

    /** A finger's drag from the list's lower part up by a third of its height, held still before it lifts, and a second for the list to settle; always false. */
    private static boolean dragUp(android.app.Activity activity, View list) {
        int[] frame = new int[2];
        list.getLocationInWindow(frame);
        float x = frame[0] + list.getWidth() / 2f;
        float from = frame[1] + list.getHeight() * 5 / 6f;
        float to = from - list.getHeight() / 3f;
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int step = 1; step <= 5; step++) {
            activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 50, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 5, 0));
        }
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_MOVE, x, to, 0));
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1100, android.view.MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return false;
    }

    private static <F> F find(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F found = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The asset list's account row whose name reads so, or null. */
    private static View row(View view, String name) {
        if (view instanceof android.widget.TextView && view.getId() == R.id.account_name_tv && name.equals(((android.widget.TextView) view).getText().toString())) {
            View row = view;
            while (row.findViewById(R.id.v_assets_info) == null) {
                row = (View) row.getParent();
            }
            return row;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
