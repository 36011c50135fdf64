/*
 * Lazily created, process-wide holder of one Initer and one Updater. init runs both in a single
 * task on the shared thread pool, so the update check starts only after the bundled package has
 * been unpacked or skipped.
 */
package com.yx.basic.common.ratels.pakmanage;

import com.yx.basic.common.SingleManager;

public class PakManager {
    private Updater mUpdater;
    private Initer mIniter;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PakManager sPakManager;

    private PakManager() {
        initial();
    }

    public static PakManager getInstance() {
        if (sPakManager == null) {
            synchronized (PakManager.class) {
                if (sPakManager == null) {
                    sPakManager = new PakManager();
                }
            }
        }
        return sPakManager;
    }

    private void initial() {
        mUpdater = new Updater();
        mIniter = new Initer();
    }

    public Initer getIniter() {
        return mIniter;
    }

    public Updater getUpdater() {
        return mUpdater;
    }

    public void init() {
        SingleManager.getThreadPool().execute(() -> {

            mIniter.initPackage();
            mUpdater.checkUpdate();
        });
    }


    /**
     * True if either the asset unpack or the version-check stream failed; neither flag is ever
     * cleared.
     */
    public boolean isExceptionFlag() {
        return mIniter.isExceptionFlag() || mUpdater.isCheckException();
    }
}
