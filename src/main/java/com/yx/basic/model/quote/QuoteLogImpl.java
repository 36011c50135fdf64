/*
 * Sends the quote library's QuoteLog calls to the app logger YXLog, and stores its ELK events as
 * ElkLog records through ElkLogDao. QuoteModelHelper's constructor installs an instance with
 * QuoteLog.initLogImpl.
 */
package com.yx.basic.model.quote;

import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.AppUtils;
import com.yx.basic.utils.log.ElkLog;
import com.yx.basic.utils.log.ElkLogDao;
import com.yx.basic.utils.log.YXLog;
import com.yx.quote.QuoteLog;

class QuoteLogImpl extends QuoteLog {
    private static final String TAG = "QuoteLogImpl";

    @Override
    public void internal_d(String module, String msg) {
        YXLog.d(module, msg);
    }

    @Override
    public void internal_e(String module, String msg) {
        YXLog.e(module, msg);
    }

    /**
     * On the main thread the method re-posts itself to the shared thread pool, so the ElkLogDao
     * insert always runs off the main thread. Any Throwable from building or inserting the record
     * is logged, not rethrown.
     */
    @Override
    public void internal_elk(String type, String name, String desc) {
        if (AppUtils.isMainThread()) {
            SingleManager.getThreadPool().execute(() -> internal_elk(type, name,desc));
        } else {
            try {
                ElkLog log = new ElkLog();
                log.setType(type);
                log.setName(name);
                log.setDesc(desc);
                ElkLogDao.insert(log);
            } catch (Throwable e) {
                YXLog.e(TAG, e);
            }
        }
    }

    @Override
    public void internal_i(String module, String msg) {
        YXLog.i(module, msg);
    }

    @Override
    public boolean internal_isLogOpen() {
        return YXLog.isLogOpen();
    }

    @Override
    public void internal_v(String module, String msg) {
        YXLog.v(module, msg);
    }

    @Override
    public void internal_w(String module, String msg) {
        YXLog.w(module, msg);

    }
}
