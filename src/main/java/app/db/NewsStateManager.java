/*
 * Tracks which news items have been seen, keyed by news id, through the shared NewsStatusDao.
 * saveIfAbsent records an item once, and markRead later flags a status object as read when a row
 * with its id exists.
 */
package app.db;

import android.text.TextUtils;

import com.greendao.gen.NewsStatusDao;
import com.fentalor.stock.bean.NewsStatus;

public class NewsStateManager {
    private static volatile NewsStateManager instance;

    private NewsStatusDao newsStatusDao;

    private NewsStateManager() {
        newsStatusDao = DbManager.getInstance().getNewsStatusDao();
    }

    public static NewsStateManager getInstance() {
        if (instance == null) {
            synchronized (NewsStateManager.class) {
                if (instance == null) {
                    instance = new NewsStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sets read to true only on the passed object and never writes to the database; a null or
     * empty id returns the object unchanged.
     */
    public NewsStatus markRead(NewsStatus status) {
        if (TextUtils.isEmpty(status.getNewsId())) {
            return status;
        }
        // unique() expects at most one row per id, which saveIfAbsent keeps true by inserting only
        // when no row exists.
        NewsStatus unique = newsStatusDao.queryBuilder().where(NewsStatusDao.Properties.NewsId.eq(status.getNewsId())).unique();
        if (unique != null) {
            status.setRead(true);
        }
        return status;
    }

    /**
     * Skips null or empty ids, and skips ids already stored, so repeated calls for one item insert
     * a single row.
     */
    public void saveIfAbsent(NewsStatus status) {
        if (TextUtils.isEmpty(status.getNewsId())) {
            return;
        }
        NewsStatus unique = newsStatusDao.queryBuilder().where(NewsStatusDao.Properties.NewsId.eq(status.getNewsId())).unique();
        if (unique == null) {
            newsStatusDao.insert(status);
        }
    }
}
