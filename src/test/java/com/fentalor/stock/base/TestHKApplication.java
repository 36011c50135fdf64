package com.fentalor.stock.base;

import com.yx.basic.common.SingleManager;
import com.yx.basic.model.privera.PriveRaManager;

import io.reactivex.rxjava3.disposables.Disposable;

import skinloader.SkinManager;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * HKApplication as the tests run it: Robolectric takes the manifest's Application with "Test"
 * before its name in its place. A device creates the application once; the tests of a class
 * create one each in one JVM, where SingleManager still holds the earlier test's watchlist manager
 * (PriveRaManager). HKApplication.initSingle replaces it, destroying it while holding
 * SingleManager's lock, and that destroy waits for the manager; if its io thread is then in init()
 * (after a UserChangeEvent), which asks SingleManager for the user, each waits for the other and
 * the run hangs. So before the app starts, the earlier manager is taken out of SingleManager (under
 * its lock only for that), so initSingle has nothing to destroy under it, and stopped outside it:
 * once its io thread is out of init() (holding the manager waits for that), its pending Rx work is
 * disposed (the user-change listening, net requests, and the save due 1 s later, which would land
 * in this app's files), as a new process has none of it.
 */
public class TestHKApplication extends HKApplication {

    @Override
    public void onCreate() {
        try {
            Object earlier = null;
            synchronized (SingleManager.class) {
                Object singles = field(SingleManager.class, "sInstance").get(null);
                Map<?, ?> map = singles == null ? null : (Map<?, ?>) field(SingleManager.class, "mSingleMap").get(singles);
                if (map != null) {
                    earlier = map.remove(PriveRaManager.class);
                }
            }
            if (earlier != null) {
                synchronized (earlier) {
                    for (Field work : PriveRaManager.class.getDeclaredFields()) {
                        work.setAccessible(true);
                        if (work.getType() == Disposable.class && work.get(earlier) != null) {
                            ((Disposable) work.get(earlier)).dispose();
                        }
                    }
                }
            }
            // nor has a new process the earlier app's screens: the skin loader (a static) would skin
            // them again when this app loads its skin, and a list an earlier failure left mid-layout
            // would then fail this test and every one after it
            if (SkinManager.getInstance() != null) {
                ((Map<?, ?>) field(SkinManager.class, "activities").get(SkinManager.getInstance())).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
