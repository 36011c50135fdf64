package com.yx.basic.model.privera.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yx.basic.TestApplication;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.GuestRequestBody;
import com.yx.basic.model.http.api.user.response.GuestLoginResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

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
 * gets its id from the backend, saves its groups, and reads them back from the server.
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
    public void groupsSavedByAGuestAreReadBackWithTheirVersion() throws Exception {
        List<Object> guest = new CopyOnWriteArrayList<>();
        new UserLoader().guestLogin(new GuestRequestBody()).subscribe(guest::add, guest::add);
        long deadline = System.currentTimeMillis() + 10000;
        while (guest.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        long uuid = ((BaseResponse<GuestLoginResponse>) guest.get(0)).getData().getUuid();
        // kept as UserUtil.guestLoginIfNeeded keeps it: every request then carries it as X-Uid
        SharedPrefsUtils.getTools().saveLong("key_user_x_uid", uuid);
        SingleManager.getUserInfo().setUuid(uuid);

        OptLoader loader = new OptLoader();
        OptSetRequest request = new OptSetRequest(0, 0);
        OptSetRequest.GroupBean all = new OptSetRequest.GroupBean(0, "all");
        all.list.add(new OptSetRequest.GroupBean.StockBean("hk", "00700", 0, 1, 101, 50101));
        all.list.add(new OptSetRequest.GroupBean.StockBean("us", "AAPL", 1, 1, 101, 50201));
        request.group.add(all);
        BaseResponse<OptSetResponse> saved = loader.setStocksToNet(request).blockingFirst();
        assertTrue(saved.getMsg(), saved.isSuccess());

        BaseResponse<OptGetResponse> read = loader.getStocksFromNet(0).blockingFirst();

        assertTrue(read.getMsg(), read.isSuccess());
        assertEquals(saved.getData().version, read.getData().version);
        OptGetResponse.GroupBean group = read.getData().group.get(0);
        assertEquals(2, group.list.size());
        assertEquals("hk00700", group.list.get(0).getId());
        assertEquals("usAAPL", group.list.get(1).getId());
        assertEquals(50201, group.list.get(1).type3);
    }
}
