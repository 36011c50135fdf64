package com.yx.basic.model.privera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yx.basic.TestApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.feature.IFeatureStrategy;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.api.OptGetResponse;
import com.yx.basic.model.privera.api.OptLoader;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;
import com.yx.quote.domainmodel.model.Stock;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandIns;

/**
 * The watchlist job against the backend stand-in, reached through the saved global setting: a guest
 * gets its id from the backend, adds stocks to its watchlist, and the manager's upload (the "all"
 * group and the per-market groups it derives) is what the server then hands back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class WatchlistSyncTest {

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
    public void stocksAddedByAGuestAreUploadedInTheirMarketGroups() throws Exception {
        List<Object> guest = new CopyOnWriteArrayList<>();
        new UserLoader().guestLogin(new GuestRequestBody()).subscribe(guest::add, guest::add);
        standin.TestRuns.waitFor(() -> !guest.isEmpty());
        long uuid = ((BaseResponse<GuestLoginResponse>) guest.get(0)).getData().getUuid();
        // kept as UserUtil.guestLoginIfNeeded keeps it: every request then carries it as X-Uid
        SharedPrefsUtils.getTools().saveLong("key_user_x_uid", uuid);
        SingleManager.getUserInfo().setUuid(uuid);

        // the product's strategy (app/feature, not in the build yet) with every feature on
        SingleManager.putFeatureStrategy((IFeatureStrategy) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IFeatureStrategy.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? true : null));
        PriveRaManager manager = new PriveRaManager();
        Stock tencent = Stock.newStock("hk", "00700");
        tencent.setType1(1);
        tencent.setType2(101);
        tencent.setType3(50101);
        Stock apple = Stock.newStock("us", "AAPL");
        apple.setType1(1);
        apple.setType2(101);
        apple.setType3(50201);
        awaitTrue(() -> {
            try {
                return manager.getGroup(0) != null;
            } catch (NullPointerException notInitialisedYet) {
                return false;
            }
        });
        // a new user has no watchlist on the server yet: the manager uploads its local one first
        awaitTrue(() -> manager.getVersion() > 0);
        int first = manager.getVersion();
        manager.addStock(0, tencent);
        manager.addStock(0, apple);
        // the manager uploads its groups half a second after a change and keeps the new version
        awaitTrue(() -> manager.getVersion() > first);

        BaseResponse<OptGetResponse> read = new OptLoader().getStocksFromNet(0).blockingFirst();

        assertTrue(read.getMsg(), read.isSuccess());
        assertEquals(manager.getVersion(), read.getData().version);
        OptGetResponse.GroupBean all = group(read.getData(), 0);
        assertEquals(2, all.list.size());
        OptGetResponse.GroupBean hk = group(read.getData(), 1);
        assertEquals(1, hk.list.size());
        assertEquals("hk00700", hk.list.get(0).getId());
        OptGetResponse.GroupBean us = group(read.getData(), 2);
        assertEquals("usAAPL", us.list.get(0).getId());
        assertEquals(50201, us.list.get(0).type3);
    }

    private static OptGetResponse.GroupBean group(OptGetResponse response, int gid) {
        for (OptGetResponse.GroupBean group : response.group) {
            if (group.gid == gid) {
                return group;
            }
        }
        throw new AssertionError("no group " + gid);
    }

    private static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        standin.TestRuns.waitFor(condition);
        assertTrue(condition.getAsBoolean());
    }
}
