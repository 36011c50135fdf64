/*
 * Runs SkinManager against a Robolectric activity whose content holds a Skinnable view that counts
 * applySkin calls. Loading night.skin takes ThemeManager out of normal mode and gives the
 * activity's skin context a night uiMode. Loading with SKIN_LOADER_STRATEGY_NONE returns to normal
 * mode. Each load re-skins the open activity's view once and reports start then success to the
 * callback.
 */
package skinloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import skin.Skinnable;
import skinlistener.SkinLoadCallback;
import theme.ThemeManager;

/** Loading a skin switches the mode, the resources read, and re-skins the views of open activities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkinManagerTest {

    @Test
    public void loadedSkinReachesOpenScreensAndStrategyNoneRestoresTheDefault() {
        Application app = RuntimeEnvironment.getApplication();
        // SkinManager is initialised and attached to the application before the activity is built.
        SkinManager manager = SkinManager.init(app).attach(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        CountingView view = new CountingView(activity);
        root.addView(view);
        // The view is in the activity's content before any load, so it is among the views that get
        // re-skinned.
        activity.setContentView(root);
        StringBuilder events = new StringBuilder();
        SkinLoadCallback callback = new SkinLoadCallback() {
            @Override
            public void onStart() {
                events.append("start ");
            }

            @Override
            public void onSuccess() {
                events.append("success ");
            }

            @Override
            public void onFailed(String errMsg) {
                events.append("failed ");
            }
        };

        manager.loadSkin("night.skin", callback);
        assertFalse(ThemeManager.getInstance().isNormalMode());
        // Only the night bits of uiMode are compared, masked with UI_MODE_NIGHT_MASK.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, ThemeManager.getInstance().getSkinContext(activity)
                .getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(1, view.applied);

        // The same name with strategy NONE still restores normal mode, even though the name is
        // night.skin.
        manager.loadSkin("night.skin", callback, SkinManager.SKIN_LOADER_STRATEGY_NONE);
        assertTrue(ThemeManager.getInstance().isNormalMode());
        assertEquals(2, view.applied);
        // Two loads, each reporting start then success, and neither reporting failed.
        assertEquals("start success start success ", events.toString());
    }

    private static class CountingView extends View implements Skinnable {
        int applied;

        CountingView(Context context) {
            super(context);
        }

        @Override
        public void applySkin() {
            // Counts the calls instead of skinning, so the test sees how many loads reached the
            // view.
            applied++;
        }
    }
}
