package com.fentalor.stock.module.user;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.webview.JSActionBridge;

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
 * The bell on the Mine tab: a guest is sent to log in first; once logged in, the top notice the
 * quote link then brings puts the unread dot on the bell, the bell opens the message centre page, and
 * the page marking the messages read takes the dot away; the app opened again, still logged in,
 * gets the top notice over its new link and the dot again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageCenterActivityTest {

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
    public void messageDotOnTheBellGoesOnceTheMessageCentreReadsIt() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(600); // the bell takes one tap in each half second
        bell(main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), TestRuns.nextStarted().getComponent().getClassName());
        assertEquals(0, dotPixels(bell(main)));

        // the data file's top notice comes over the quote link once the user is logged in
        LoginActivityTest.logIn(controller);
        View bell = bell(main);
        waitFor(() -> dotPixels(bell) > 0);
        assertTrue(dotPixels(bell) > 0);

        Thread.sleep(600);
        bell.performClick();
        MessageCenterActivity centre = LoginActivityTest.started(main, MessageCenterActivity.class);
        WebView page = centre.findViewById(R.id.web_view);
        assertEquals(mStandIns.backend.url() + "/webapp/market/msg-center.html", shadowOf(page).getLastLoadedUrl());
        // the page's script, once the user has read the messages
        JSActionBridge bridge = (JSActionBridge) shadowOf(page).getJavascriptInterface("JSActionBridge");
        bridge.handlerAction("command_all_msg_read", "{\"read\":true}", "onOk", "onFail");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dotPixels(bell));

        // the app opened again, its user still logged in: its new quote link brings the top notice again
        TestRuns.launch(mStandIns);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        View newBell = bell(again);
        waitFor(() -> dotPixels(newBell) > 0);
        assertTrue(dotPixels(newBell) > 0);
    }

    private static View bell(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView().findViewById(R.id.message_iv);
            }
        }
        return null;
    }

    /** The bell drawn as the screen draws it: its pixels in the unread dot's colour. */
    private static int dotPixels(View bell) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(bell.getWidth(), 1), Math.max(bell.getHeight(), 1), Bitmap.Config.ARGB_8888);
        bell.draw(new Canvas(bitmap));
        int dot = ResourceUtils.getColorInt(bell.getContext(), R.color.fall);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == dot ? 1 : 0;
            }
        }
        return count;
    }
}
