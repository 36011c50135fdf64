package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import io.reactivex.rxjava3.core.Observable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The start and the waits of the tests that run the app against the stand-ins: the main looper is run meanwhile. */
public final class TestRuns {

    private TestRuns() {
    }

    /**
     * The app pointed at the stand-ins (the saved global setting and config hosts), then the
     * launcher's part before the main screen: the start-up configs fetched.
     */
    public static StandIns launch(StandIns standIns) throws InterruptedException {
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), standIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, standIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        waitFor(configured::get);
        return standIns;
    }

    /**
     * Runs the main looper until the condition holds, for thirty seconds at most (a run beside
     * builds on a busy machine can take over ten for a page's answers).
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /**
     * The newest screen the app started, passing over the update prompt: while it is not shown,
     * the app starts it again every 2 s from a worker thread, so it can land after any start.
     */
    public static Intent nextStarted() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (isUpdatePrompt(next));
        return next;
    }

    /** The same for the starts for a result (Robolectric keeps every start as one too). */
    public static ShadowActivity.IntentForResult nextStartedForResult(Activity activity) {
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(activity).getNextStartedActivityForResult();
        } while (next != null && isUpdatePrompt(next.intent));
        return next;
    }

    private static boolean isUpdatePrompt(Intent intent) {
        return intent != null && intent.getComponent() != null && UpdateDialogActivity.class.getName().equals(intent.getComponent().getClassName());
    }

    /** The observable's first item; its error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        List<Object> results = new CopyOnWriteArrayList<>();
        observable.subscribe(results::add, results::add);
        waitFor(() -> !results.isEmpty());
        if (results.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) results.get(0));
        }
        return (T) results.get(0);
    }
}
