package com.fentalor.stock.module.trade.hold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.recycler.SlimAdapter;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import order.MoreItem;
import standin.StandIns;

/**
 * Job 38, the "all functions" menu (no screen opens it): its sections list the local tiles, and
 * the statements tile opens the account statements.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MoreActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void sectionsListTheTilesAndStatementsOpen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("key_market", "hk");
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // each section: its title, then its tiles
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.list_trade)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list_fund)).getAdapter().getItemCount());
        RecyclerView accounts = activity.findViewById(R.id.list_account);
        assertEquals(3, accounts.getAdapter().getItemCount());

        MoreItem statements = null;
        for (Object item : ((SlimAdapter) accounts.getAdapter()).getData()) {
            if (item instanceof MoreItem && activity.getString(R.string.statement).equals(((MoreItem) item).getTitle())) {
                statements = (MoreItem) item;
            }
        }
        assertNotNull(statements);
        statements.getClickListener().onClick(accounts);
        assertEquals(EndOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
