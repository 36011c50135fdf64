/*
 * Keeps one object per class key in a process-wide registry that is created on first use. The
 * constructor fills it with default helpers. init then adds a NetMonitor and runs initAction once.
 * Static getters look objects up by exact class, and puts replace an entry, first destroying the
 * old object if it is Destroyable. release destroys every Destroyable entry and drops the
 * instance, so the next static call builds a fresh registry with new defaults. Getters, puts and
 * release all lock on SingleManager.class.
 */
package com.yx.basic.common;

import kotlin.jvm.functions.Function0;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.common.goto_native.GotoNativeTools;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.model.privera.PriveRaManager;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.log.YXLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Keep
public class SingleManager implements Destroyable {
    private final static String TAG = "SingleManager";

    /**
     * volatile so the unlocked null check in getInstance sees a fully assigned reference.
     */
    private volatile static SingleManager sInstance;

    /**
     * Run by init when an instance is created, then cleared. It must be set before the first
     * access, and set again before a registry is rebuilt after release, or it will not run.
     */
    public static Function0 initAction;
    /**
     * Keys are exact runtime classes or the explicit class passed to the typed put methods.
     * destroy sets this to null.
     */
    private Map<Class, Object> mSingleMap = new HashMap<>();

    /**
     * Entries put here are keyed by runtime class. BuildConfigTools, IFeatureStrategy,
     * GotoNativeTools, TipTools and PriveRaManager are not put here, so their getters return null
     * until something puts them.
     */
    private SingleManager() {
        putSingleObj(new ThreadPool());
        putSingleObj(new HandlerTools());
        putSingleObj(new Gson());
        putSingleObj(new RxBus());
        putSingleObj(new SnapshotTools());
        putSingleObj(new SnowflakeIdTools());
        putSingleObj(new SchemeRecord());
        putSingleObj(new UserManager());
    }

    /**
     * getInstance assigns sInstance before calling this, so initAction can call the static getters
     * without starting a second creation.
     */
    private void init() {
        NetMonitor netMonitor = new NetMonitor();
        putSingleObj(netMonitor);
        if(initAction!=null) initAction.invoke();
        initAction = null;

    }

    /**
     * Null until putBuildConfigTools has been called on the current registry.
     */
    @Nullable
    public static BuildConfigTools getBuildConfigTools() {
        return getSingle(BuildConfigTools.class);
    }

    public static IFeatureStrategy getFeatureStrategy() {
        return getSingle(IFeatureStrategy.class);
    }

    public static GotoNativeTools getGotoNativeTools() {
        return getSingle(GotoNativeTools.class);
    }

    public static Gson getGson() {
        return getSingle(Gson.class);
    }

    public static HandlerTools getHandlerTools() {
        return getSingle(HandlerTools.class);
    }

    /**
     * Double-checked locking. Only the first caller under the class lock builds and initialises
     * the instance.
     */
    private static SingleManager getInstance() {
        if (sInstance == null) {
            synchronized (SingleManager.class) {
                if (sInstance == null) {
                    YXLog.v(TAG, "createInstance " + AppUtils.getProcessName(BaseApplication.get()));
                    sInstance = new SingleManager();
                    sInstance.init();
                }
            }
        }
        return sInstance;
    }

    public static PriveRaManager getPriveRaManager() {
        return getSingle(PriveRaManager.class);
    }

    public static RxBus getRxBus() {
        return getSingle(RxBus.class);
    }

    public static SchemeRecord getSchemeRecord() {
        return getSingle(SchemeRecord.class);
    }

    /**
     * Lookup matches the key exactly. An object put through putSingle is found only under its
     * runtime class, never under a supertype or interface. Calling this after release silently
     * creates a new registry.
     */
    public static synchronized <T> T getSingle(Class<T> clz) {
        if (getInstance().mSingleMap == null) {
            return null;
        }
        return (T) getInstance().mSingleMap.get(clz);
    }

    public static SnapshotTools getSnapshotTools() {
        return getSingle(SnapshotTools.class);
    }

    public static SnowflakeIdTools getSnowflakeIdTools() {
        return getSingle(SnowflakeIdTools.class);
    }

    public static ThreadPool getThreadPool() {
        return getSingle(ThreadPool.class);
    }

    public static TipTools getTipTools() {
        return getSingle(TipTools.class);
    }

    /**
     * Does not return null while UserManager is registered: getCurrUserInfo falls back to a
     * visitor object.
     */
    public static UserInfo getUserInfo() {
        return getUserManager().getCurrUserInfo();
    }

    public static UserManager getUserManager() {
        return getSingle(UserManager.class);
    }

    public static synchronized void putBuildConfigTools(BuildConfigTools tools) {
        getInstance().putSingleObj(BuildConfigTools.class, tools);
    }

    public static synchronized void putFeatureStrategy(IFeatureStrategy strategy) {
        getInstance().putSingleObj(IFeatureStrategy.class, strategy);
    }

    public static synchronized void putGotoNativeTools(GotoNativeTools tools) {
        getInstance().putSingleObj(GotoNativeTools.class, tools);
    }

    /**
     * Replaces any entry with the same runtime class, destroying the replaced object if it is
     * Destroyable.
     */
    public static synchronized void putSingle(Object obj) {
        getInstance().putSingleObj(obj);
    }

    public static synchronized void putTipTools(TipTools tools) {
        getInstance().putSingleObj(TipTools.class, tools);
    }

    /**
     * QuoteModelHelper.release runs even when no registry exists.
     */
    public static synchronized void release() {
        YXLog.v(TAG, "release");
        QuoteModelHelper.release();
        if (sInstance != null) {
            sInstance.destroy();
            sInstance = null;
        }
    }

    @Override
    public void destroy() {
        // The field is set to null before the entries are destroyed, so getSingle on this instance
        // returns null instead of handing out objects being torn down.
        Map<Class, Object> map = mSingleMap;
        mSingleMap = null;
        Iterator<Map.Entry<Class, Object>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Class, Object> entry = it.next();
            Object object = entry.getValue();
            if (object != null && object instanceof Destroyable) {
                ((Destroyable) object).destroy();
            }
        }
        map.clear();
    }

    private void putSingleObj(Object single) {
        putSingleObj(single.getClass(), single);
    }

    /**
     * For example, putting a new ThreadPool shuts down the executors of the registered one before
     * the new one is stored.
     */
    private void putSingleObj(Class<?> clz, Object single) {
        Object object = mSingleMap.get(clz);
        if (object != null && object instanceof Destroyable) {
            ((Destroyable) object).destroy();
        }
        mSingleMap.put(clz, single);
    }
}
