/*
 * Provides one process-wide greenDAO entry point for the app's local database. The first
 * getInstance call opens the database through DbOpenHelper with the application context, builds a
 * DaoMaster and a single DaoSession, and caches the five DAOs taken from that session. Every
 * accessor then returns those same objects, so all callers share one session and its identity
 * cache. Other managers in this package get their DAO here instead of opening the database
 * themselves.
 */
package app.db;

import android.content.Context;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.DrawDbDao;
import com.greendao.gen.NewsStatusDao;
import com.greendao.gen.StockDbDao;
import com.yx.basic.base.BaseApplication;

import org.greenrobot.greendao.database.Database;

public class DbManager {
    private static volatile DbManager instance;

    /**
     * File name of the database; changing it opens a different, empty database instead of the
     * existing one.
     */
    private final String databaseName = "db_yxzq_optional_stock";

    private DaoMaster daoMaster;
    private DaoSession daoSession;
    private NewsStatusDao newsStatusDao;
    private StockDbDao stockDbDao;
    private BrokerDbDao brokerDbDao;
    private BrokerNewDbDao brokerNewDbDao;
    private DrawDbDao drawDbDao;

    private DbManager(Context context) {
        DbOpenHelper helper = new DbOpenHelper(context, databaseName);
        // Opening the database here runs DbOpenHelper, so any schema upgrade happens before the
        // session is built.
        Database db = helper.getReadableDb();
        daoMaster = new DaoMaster(db);
        // Each DAO below comes from this one session, so they all share its connection and entity
        // cache.
        daoSession = daoMaster.newSession();
        newsStatusDao = daoSession.getNewsStatusDao();
        stockDbDao = daoSession.getStockDbDao();
        brokerDbDao = daoSession.getBrokerDbDao();
        brokerNewDbDao = daoSession.getBrokerNewDbDao();
        drawDbDao = daoSession.getDrawDbDao();
    }

    /**
     * Uses double-checked locking: the volatile field makes the fully built instance visible to
     * other threads, and the second null check inside the lock stops two threads from both opening
     * the database.
     */
    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager(BaseApplication.get());
                }
            }
        }
        return instance;
    }

    public BrokerNewDbDao getBrokerNewDbDao() {
        return brokerNewDbDao;
    }

    public BrokerDbDao getBrokerDbDao() {
        return brokerDbDao;
    }

    public NewsStatusDao getNewsStatusDao() {
        return newsStatusDao;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public DrawDbDao getDrawDbDao() {
        return drawDbDao;
    }

    public StockDbDao getStockDbDao() {
        return stockDbDao;
    }
}
