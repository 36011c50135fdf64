/*
 * Runs under Robolectric with the test application and checks the read-news store through
 * NewsStateManager and greenDAO. One test saves the same id twice plus an empty id and expects a
 * single row. It then expects markRead to flag only a stored id. The other writes a row into a
 * separate database, runs the helper's upgrade from the previous schema version and expects the
 * row to survive.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentalor.stock.bean.NewsStatus;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.NewsStatusDao;
import com.yx.basic.TestApplication;
import com.yx.basic.base.BaseApplication;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Read news are kept in the app database, once per news id, and survive a schema upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NewsStateManagerTest {

    @Test
    public void readNewsIsStoredOnceAndMarksLaterCopiesRead() {
        NewsStateManager manager = NewsStateManager.getInstance();
        manager.saveIfAbsent(new NewsStatus(null, "n-1"));
        manager.saveIfAbsent(new NewsStatus(null, "n-1"));
        // The empty id must add no row either: with the duplicate skipped, only the first n-1
        // accounts for the count of one.
        manager.saveIfAbsent(new NewsStatus(null, ""));

        NewsStatusDao dao = DbManager.getInstance().getNewsStatusDao();
        assertEquals(1, dao.count());
        // n-1 was saved above and comes back read; n-2 never was, so it stays unread.
        assertTrue(manager.markRead(new NewsStatus(null, "n-1")).isRead());
        assertFalse(manager.markRead(new NewsStatus(null, "n-2")).isRead());
    }

    @Test
    public void upgradeKeepsTheStoredRows() {
        // A database of its own name keeps this row apart from the store the singleton uses.
        DbOpenHelper helper = new DbOpenHelper(BaseApplication.get(), "upgrade_test_db");
        Database db = helper.getWritableDb();
        new DaoMaster(db).newSession().getNewsStatusDao().insert(new NewsStatus(null, "kept"));

        helper.onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        // A fresh session after the upgrade reads the table as it now is on disk, not through the
        // session used for the insert.
        NewsStatusDao dao = new DaoMaster(db).newSession().getNewsStatusDao();
        assertEquals(1, dao.count());
        assertEquals("kept", dao.loadAll().get(0).getNewsId());
    }
}
