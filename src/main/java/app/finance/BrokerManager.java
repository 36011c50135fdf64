/*
 * Keeps broker reference data in two greenDAO tables and an in-memory map keyed by single broker
 * code. The lazily created singleton takes both DAOs, then loads the first table into the map on a
 * background thread. getAbbName reads the map and falls back to the database on a miss, while
 * saveBrokers rebuilds the map and writes both tables in one transaction. searchAbbName queries
 * the second table by participant id instead. A list version number and a one-time reset flag are
 * kept in shared preferences.
 */
package app.finance;

import android.text.TextUtils;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.fentalor.stock.bean.db.BrokerDb;
import com.fentalor.stock.bean.db.BrokerNewDb;
import com.fentalor.stock.module.quote.stockquote.api.bean.Broker;
import com.yx.basic.common.Global;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.basic.utils.log.YXLog;

import app.db.DbManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 经纪商数据管理。
 */
public class BrokerManager {

    /**
     * volatile is required by the double-checked locking in getInstance, so that other threads
     * never see a partly constructed manager.
     */
    private static volatile BrokerManager instance;

    /**
     * 本地业务数据容器。
     */
    private BrokerDbDao brokerDao;

    /**
     * 本地业务数据容器。
     */
    private BrokerNewDbDao brokerNewDao;

    /**
     * 本地业务缓存容器。
     */
    private HashMap brokerMap = new HashMap<>();

    private BrokerManager() {
        brokerDao = DbManager.getInstance().getBrokerDbDao();
        brokerNewDao = DbManager.getInstance().getBrokerNewDbDao();
        // This must run after both DAOs are assigned, because the background task reads brokerDao.
        preloadBrokers();
    }

    /**
     * 静态单例对象。
     */
    public static BrokerManager getInstance() {
        if (instance == null) {
            synchronized (BrokerManager.class) {
                if (instance == null) {
                    instance = new BrokerManager();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载全量经纪商表到内存缓存，key 为 broker_code。
     */
    private void preloadBrokers() {
        // The load runs in the background, so lookups made just after construction may miss the
        // map and fall back to the database. brokerMap is a plain HashMap that both this task and
        // saveBrokers write while holding its lock.
        SingleManager.getThreadPool().execute(new java.lang.Runnable() {
            @Override
            public void run() {
                // A reader in getAbbName that arrives while this lock is held blocks until the
                // whole table has been loaded.
                synchronized (brokerMap) {
                    List<BrokerDb> all = brokerDao.loadAll();
                    for (BrokerDb brokerDb : all) {
                        // If codes repeat, the later row overwrites the earlier one.
                        brokerMap.put(brokerDb.getBroker_code(), brokerDb);
                    }
                }
            }
        });
    }

    /**
     * 按当前语言获取经纪商简称。
     */
    public String getAbbName(String brokerCode) {
        if (TextUtils.isEmpty(brokerCode)) {
            return "";
        }
      
        BrokerDb dbBroker;
        synchronized (brokerMap) {
            dbBroker = (BrokerDb) brokerMap.get(brokerCode);
        }
        if (dbBroker == null) {
            // A row found here is returned but not added to the map, so later lookups for the same
            // code query the database again.
            dbBroker = brokerDao.load(brokerCode);
        }
        if (dbBroker != null) {
            // Language 1 gives the simplified name, 2 the traditional name and 3 the English name;
            // any other value falls back to the traditional name.
            if (Global.getAppLangType() == 1) {
                return dbBroker.getSimplified_abb_name();
            } else if (Global.getAppLangType() == 2) {
                return dbBroker.getTraditional_abb_name();
            } else if (Global.getAppLangType() == 3) {
                return dbBroker.getEnglish_abb_name();
            }
            return dbBroker.getTraditional_abb_name();
        }
        return "";
    }

    /**
     * 首次调用时重置列表版本号。
     */
    public void resetIfNeeded() {
        // The flag defaults to 0. The first call sets the list version to 0 and stores the flag as
        // 1, so every later call does nothing.
        if (SharedPrefsUtils.getTools().getInteger("key_reset_broker_flag", 0) != 1) {
            saveListVersion(0);
            SharedPrefsUtils.getTools().saveInteger("key_reset_broker_flag", 1);
        }
    }

    public boolean isExcluded(String brokerCode) {


        return false;
    }

    /**
     * 保存经纪商列表到数据库和内存缓存。
     */
    public void saveBrokers(final List list) {
        // A null or empty list returns without touching the map or either table.
        if (list != null && list.size() != 0) {
            synchronized (brokerMap) {
            // runInTx runs the task on the calling thread, so the lock is held until the map and
            // both tables are written. Readers never see the cleared, half-filled map. The map is
            // cleared, but table rows missing from the new list stay in place, so lookups for
            // those codes fall back to the database.
            DbManager.getInstance().getDaoSession().runInTx(new java.lang.Runnable() {
                                              @Override
                                              public void run() {
                                                  brokerMap.clear();
                                                  List brokerNewArrayList = new ArrayList();
                                                  List brokerArrayList = new ArrayList();
                                                  for (Broker broker : (List<Broker>) list) {
                                                      // One broker can carry several codes. For example,
                                                      // "1234, 5678," splits into "1234", " 5678" and "".
                                                      // After trimming, the empty piece is skipped, which
                                                      // gives two BrokerDb rows and two map entries with
                                                      // the same names. The new table still gets one row
                                                      // holding the raw string.
                                                      String[] split = broker.getBroker_code().split(",");
                                                      for (int i = 0; i < split.length; i++) {
                                                          if (!TextUtils.isEmpty(split[i].trim())) {
                                                              BrokerDb dbBroker = new BrokerDb(split[i].trim(), broker.getParticipant_id(), broker.getTraditional_full_name(), broker.getEnglish_full_name(), broker.getTraditional_abb_name(), broker.getSimplified_abb_name(), broker.getEnglish_abb_name(), broker.getParticipant_id_settle(), broker.getParticipant_name_settle());
                                                              brokerArrayList.add(dbBroker);
                                                              brokerMap.put(split[i].trim(), dbBroker);
                                                          }
                                                      }
                                                      brokerNewArrayList.add(new BrokerNewDb(broker.getId(), broker.getBroker_code(), broker.getParticipant_id(), broker.getTraditional_full_name(), broker.getEnglish_full_name(), broker.getTraditional_abb_name(), broker.getSimplified_abb_name(), broker.getEnglish_abb_name(), broker.getParticipant_id_settle(), broker.getParticipant_name_settle()));
                                                  }
                                                  // Rows are replaced by key, so saving the same code
                                                  // again overwrites it and does not duplicate it.
                                                  brokerDao.insertOrReplaceInTx(brokerArrayList);
                                                  brokerNewDao.insertOrReplaceInTx(brokerNewArrayList);
                                              }
                                          }
            );
            }
        }
    }

    /**
     * 保存列表版本号。
     */
    public void saveListVersion(int version) {
        SharedPrefsUtils.getTools().saveInteger("key_broker_list_version", version);
    }

    /**
     * 获取列表版本号。
     */
    public int getListVersion() {
        // Returns 0 when no version has been saved yet.
        return SharedPrefsUtils.getTools().getInteger("key_broker_list_version", 0);
    }

    /**
     * 按参与者编号查询经纪商简称。
     */
    public String searchAbbName(String brokerCode) {
        // The code is logged before the empty check, so empty requests are logged too.
        YXLog.i("BrokerManager", "broker search code:" + brokerCode);
        if (TextUtils.isEmpty(brokerCode)) {
            return "";
        }
        QueryBuilder<BrokerNewDb> queryBuilder = this.brokerNewDao.queryBuilder();
        // A row matches if either its participant id or its settlement participant id equals the
        // code. When several rows match, only the first one returned by the query is used.
        queryBuilder.whereOr(BrokerNewDbDao.Properties.Participant_id.eq(brokerCode), BrokerNewDbDao.Properties.Participant_id_settle.eq(brokerCode));
        List list = queryBuilder.list();
        if (list == null || list.size() == 0) {
            return "";
        }
        if (Global.getAppLangType() == 1) {
            return ((BrokerNewDb) list.get(0)).getSimplified_abb_name();
        }
        if (Global.getAppLangType() == 2) {
            return ((BrokerNewDb) list.get(0)).getTraditional_abb_name();
        }
        if (Global.getAppLangType() == 3) {
            return ((BrokerNewDb) list.get(0)).getEnglish_abb_name();
        }
        return ((BrokerNewDb) list.get(0)).getTraditional_abb_name();
    }
}
