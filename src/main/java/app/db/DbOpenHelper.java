/*
 * Opens the database under a given name and handles schema upgrades. onUpgrade hands the work to
 * MigrationHelper, along with callbacks that drop or create every greenDAO table and the five DAO
 * classes covering the app's tables.
 */
package app.db;

import android.content.Context;

import com.greendao.gen.BrokerDbDao;
import com.greendao.gen.BrokerNewDbDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DrawDbDao;
import com.greendao.gen.NewsStatusDao;
import com.greendao.gen.StockDbDao;

import org.greenrobot.greendao.database.Database;

public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Called by the open helper when the stored schema version is older than the one in the code.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.OnMigrateListener() {
            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db,ifExists);
            }

            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }
        }, NewsStatusDao.class,
                StockDbDao.class,
                BrokerDbDao.class,
                BrokerNewDbDao.class,
                DrawDbDao.class);
    }
}
