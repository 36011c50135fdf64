/*
 * Opens greenDAO's DevOpenHelper with a null name, which SQLiteOpenHelper treats as an in-memory
 * database, so each test starts from empty tables. Each test inserts rows, clears the session,
 * then reads through a QueryBuilder, so results come back from SQLite and not from objects the
 * session kept in memory.
 */
package com.greendao.gen;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fentalor.stock.bean.db.BrokerNewDb;
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDb;

import org.greenrobot.greendao.query.QueryBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The app's tables through greenDAO on a real SQLite database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoMasterTest {
    private DaoSession session;

    @Before
    public void setUp() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), null);
        session = new DaoMaster(helper.getWritableDb()).newSession();
    }

    @Test
    public void drawingsAreStoredAndFoundByStockMarketAndKLineType() {
        DrawDbDao dao = session.getDrawDbDao();
        // Row 2 differs from row 1 only in its kLineType, 5, and row 3 in code and market, so
        // exactly one row, id 1, meets all four conditions below.
        dao.insert(new DrawDb(1L, "00700", "hk", 100, 3, "note", "[{\"x\":1.0}]", "{}", "u1"));
        dao.insert(new DrawDb(2L, "00700", "hk", 5, 3, null, "[]", "{}", "u1"));
        dao.insert(new DrawDb(3L, "AAPL", "us", 100, 3, null, "[]", "{}", "u1"));
        // Empties the session's identity scope, so the query below builds new objects from the
        // database rows.
        session.clear();

        QueryBuilder<DrawDb> query = dao.queryBuilder();
        // Conditions from separate where calls are joined with AND.
        query.where(DrawDbDao.Properties.Code.eq("00700"))
                .where(DrawDbDao.Properties.Market.eq("hk"))
                .where(DrawDbDao.Properties.Uuid.eq("u1"))
                .where(DrawDbDao.Properties.KLineType.eq(100));
        List<DrawDb> rows = query.list();

        assertEquals(1, rows.size());
        DrawDb row = rows.get(0);
        assertEquals(1L, row.getId());
        assertEquals(100, row.getKLineType());
        assertEquals("note", row.getDrawText());
        assertEquals("[{\"x\":1.0}]", row.getPointJson());
    }

    @Test
    public void brokerIsFoundByEitherParticipantId() {
        BrokerNewDbDao dao = session.getBrokerNewDbDao();
        dao.insert(new BrokerNewDb("1", "B1", "P100", "全名", "Full", "簡", "简", "Abb", "S200", "Settle"));
        session.clear();

        QueryBuilder<BrokerNewDb> query = dao.queryBuilder();
        // The row's participant_id is P100 and its settle id is S200, so it is found only through
        // the second condition of the OR.
        query.whereOr(BrokerNewDbDao.Properties.Participant_id.eq("S200"),
                BrokerNewDbDao.Properties.Participant_id_settle.eq("S200"));
        List<BrokerNewDb> rows = query.list();

        assertEquals(1, rows.size());
        assertEquals("B1", rows.get(0).getBroker_code());
        assertEquals("Settle", rows.get(0).getParticipant_name_settle());
    }
}
