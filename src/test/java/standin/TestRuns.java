package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.kline.AppConfig;
import app.kline.ConfigProvider;

import com.fentalor.stock.R;
import com.fentalor.stock.common.secure.SecureManager;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.model.storage.sharedpreferences.SettingsPrefs;
import com.fentalor.stock.module.quote.optional.PriveRaContainerFragment;
import com.fentalor.stock.module.update.view.UpdateDialogActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.QuoteSettingActivity;
import com.fentalor.stock.module.user.SettingsActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.tencent.captcha.sdk.TencentCaptcha;
import com.tencent.mmkv.MMKV;
import com.yx.basic.DomainManager;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.AppLifecycle;
import com.yx.basic.common.LogUploadService;
import com.yx.basic.common.SharedPrefsTools;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.LgePreferenceUtil;
import com.yx.basic.utils.LocalLanguageManage;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.SkinUtil;

import i18n.lang.CacheManager;

import io.reactivex.rxjava3.core.Observable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;

import skinloader.SkinManager;

import kotlin.Lazy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/** The start and the waits of the tests that run the app against the stand-ins: the main looper is run meanwhile. */
public final class TestRuns {

    private TestRuns() {
    }

    /**
     * The app pointed at the stand-ins (the saved global setting and config hosts; the lines kept
     * from the built-in setting the app started on cleared first, as the app's environment switch
     * does), then the launcher's part before the main screen: the start-up configs fetched.
     */
    public static StandIns launch(StandIns standIns) throws Exception {
        freshStatics();
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), standIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, standIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        return standIns;
    }

    /**
     * What the app keeps in statics from an earlier test in this JVM (a surefire rerun runs in the
     * same one) dropped, as a new process has it: the preference stores opened on the earlier
     * app's files dir (SecureManager's, a lazy, is pointed at this app's) and the chart settings
     * and users read from them, FileProvider's roots there, its quote connection, the watchlist's
     * chosen group (a new process opens the first), the update prompt's 2 s restarts with its
     * shown flag, the count of started screens, the log file's place (set up again on the next
     * line logged), the skin (a new process loads its saved one: the day skin) and the captcha
     * session a failed try left open (its dialog never closed, so the SDK drops every new start).
     */
    public static void freshStatics() throws Exception {
        // the earlier app's screens, never destroyed, still answer the bus's events (a login)
        closeScreens();
        sScreens = (AppLifecycle) field(BaseApplication.class, "mAppLifecycle").get(BaseApplication.get());
        for (Class<?> type : new Class<?>[] {SharedPrefsUtils.class, LogUploadService.class, SettingsPrefs.class, AppConfig.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == SharedPrefsTools.class && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        field(LgePreferenceUtil.class, "sInstance").set(null, null);
        SkinManager.getInstance().loadSkin(SkinUtil.isSkinNightMode() ? "night.skin" : "white.skin");
        LocalLanguageManage.saveSystemCurrentLanguage(BaseApplication.get());
        field(ConfigProvider.class, "sSettings").set(null, null);
        field(SharedPrefsTools.class, "mSharedPreferences").set(((Lazy<?>) field(SecureManager.class, "prefs$delegate").get(null)).getValue(), MMKV.defaultMMKV());
        field(SecureManager.class, "startedCount").setInt(null, 0);
        field(PriveRaContainerFragment.class, "currentTabIndex").setInt(null, 0);
        field(Class.forName("com.yx.basic.utils.log.XLog"), "sStatus").setInt(null, 0);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        Constructor<UserManager> users = UserManager.class.getDeclaredConstructor();
        users.setAccessible(true);
        SingleManager.putSingle(users.newInstance());
        // the language a user picks in Settings: English (a new install starts in Traditional Chinese)
        CacheManager.requireInstance().setLanguage("en_US");
        SingleManager.getUserInfo().setLanguageHk(3);
        LocalLanguageManage.saveSelectLanguage(BaseApplication.get(), 3);
        QuoteModelHelper.release();
        TencentCaptcha.stop();
        if (UpdateDialogActivity.downloadDisposable != null) {
            UpdateDialogActivity.downloadDisposable.dispose();
        }
        UpdateDialogActivity.isActivityVisible = false;
    }

    private static AppLifecycle sScreens;

    /**
     * The screens the app still has open closed as the system closes them: the shown ones paused
     * and stopped first (the watchlist's pages end their quote polling when hidden), then destroyed.
     */
    public static void closeScreens() {
        if (sScreens == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(sScreens.getLiveActivityList())) {
            Lifecycle.State state = activity instanceof LifecycleOwner
                    ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : Lifecycle.State.CREATED;
            // out of the list first: a screen whose close fails (left broken by an earlier failure)
            // fails that test alone, not every one after it
            sScreens.getLiveActivityList().remove(activity);
            if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
            }
            if (state.isAtLeast(Lifecycle.State.STARTED)) {
                ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
            }
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** What the run printed since this class was loaded (its output, where the stand-ins' SMS and mail gateway shows each message). */
    private static final java.io.ByteArrayOutputStream PRINTED = new java.io.ByteArrayOutputStream();

    static {
        java.io.PrintStream out = System.out;
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (PRINTED) {
                    PRINTED.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (PRINTED) {
                    PRINTED.write(b, off, len);
                }
            }
        }, true));
    }

    /** The rest of the newest line the run printed that starts with the words (as a message the stand-ins sent), once one came. */
    public static String printed(String start) throws InterruptedException {
        String[] found = new String[1];
        await(() -> {
            String text;
            synchronized (PRINTED) {
                text = PRINTED.toString(java.nio.charset.StandardCharsets.UTF_8);
            }
            for (String line : text.split("\n")) {
                if (line.startsWith(start)) {
                    found[0] = line.substring(start.length()).trim();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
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

    /** waitFor, and the test fails when the condition still does not hold after the thirty seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        boolean[] held = new boolean[1];
        waitFor(() -> held[0] = condition.getAsBoolean());
        if (!held[0]) {
            throw new AssertionError("waited 30 s in vain");
        }
    }

    /** A finger down and up at the middle of the view, through the activity. */
    public static void tap(Activity activity, android.view.View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down at the middle of the view's shown part, moved dx sideways in ten steps and up, through the activity. */
    public static void drag(Activity activity, android.view.View view, int dx) {
        android.graphics.Rect shown = new android.graphics.Rect();
        view.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        long down = android.os.SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
        }
        activity.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 120, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * The user picks the standard quote style, as the tests that read that HK quote page need (the
     * classic one is the default): Mine tab, Settings, its quote style row, then "Standard".
     */
    public static void pickStandardQuotes() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_mine);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.setting).performClick();
        SettingsActivity settings = LoginActivityTest.started(main, SettingsActivity.class);
        settings.findViewById(R.id.quote_setting).performClick();
        QuoteSettingActivity quote = Robolectric.buildActivity(QuoteSettingActivity.class, nextStarted()).setup().get();
        quote.findViewById(R.id.ic_quote_standard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The observable's first item; its error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        List<Object> results = new CopyOnWriteArrayList<>();
        observable.subscribe(results::add, results::add);
        await(() -> !results.isEmpty());
        if (results.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) results.get(0));
        }
        return (T) results.get(0);
    }
}
