/*
 * Mirrors the in-memory stock list in a local table. replaceAll clears the table and writes every
 * Stock as a StockDb row. loadAll reads the rows back with a raw query and rebuilds Stock objects
 * carrying market, code, name and the three type fields.
 */
package app.db;

import android.database.Cursor;

import com.greendao.gen.StockDbDao;
import com.fentalor.stock.bean.db.StockDb;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

public class StockDbManager {
    private static volatile StockDbManager instance;

    private StockDbDao stockDbDao;

    private StockDbManager() {
        stockDbDao = DbManager.getInstance().getStockDbDao();
    }

    public static StockDbManager getInstance() {
        if (instance == null) {
            synchronized (StockDbManager.class) {
                if (instance == null) {
                    instance = new StockDbManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null list leaves the table untouched, but an empty list clears it and inserts nothing.
     * Each element must be a Stock; any other type throws a ClassCastException after the delete
     * has already run.
     */
    public void replaceAll(List all) {
        if (all == null) {
            return;
        }
        stockDbDao.deleteAll();
        List<StockDb> dbs = new ArrayList<>();
        for (Object obj : all) {
            Stock stock = (Stock) obj;
            // The null id leaves key assignment to the database on insert.
            StockDb db = new StockDb(null,
                    stock.getMarket(),
                    stock.getCode(),
                    stock.getName(),
                    stock.getType1(),
                    stock.getType2(),
                    stock.getType3());
            dbs.add(db);
        }
        // Inserts the whole batch in one transaction instead of one write per row.
        stockDbDao.insertInTx(dbs);
    }

    public List loadAll() {
        List list = new ArrayList();

        StringBuffer buffer = new StringBuffer();
        // The column order here fixes the cursor indexes read below: 0 market, 1 code, 2 name, 3
        // to 5 the type fields.
        buffer.append("select ")
                .append(StockDbDao.Properties.Market.columnName + " , ")
                .append(StockDbDao.Properties.Code.columnName + " , ")
                .append(StockDbDao.Properties.Name.columnName + " , ")
                .append(StockDbDao.Properties.Type1.columnName + " , ")
                .append(StockDbDao.Properties.Type2.columnName + " , ")
                .append(StockDbDao.Properties.Type3.columnName)
                .append(" from ")
                .append("STOCK_DB");

        String sql = buffer.toString();

        Cursor cursor = stockDbDao.getDatabase().rawQuery(sql, null);
        try {
            // An empty table gives no first row, so an empty list is returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Stock stock = Stock.newStock(cursor.getString(0), cursor.getString(1));
                    stock.setName(cursor.getString(2));
                    stock.setType1(cursor.getInt(3));
                    stock.setType2(cursor.getInt(4));
                    stock.setType3(cursor.getInt(5));
                    list.add(stock);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even if building a Stock throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }
}
