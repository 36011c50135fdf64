package com.fentalor.stock.module.trade.order;

import standin.TestRuns;
import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;


import com.fentalor.stock.R;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.LoginRequestBody;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SafetyUtil;
import com.yx.basic.utils.SharedPrefsUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import standin.StandIns;

/**
 * The order record (route order_record) against the stand-in backend: an order placed through the
 * trade loader is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AllOrderActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void orderRecordListsTheOrderPlaced() throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt("Passw0rd"));
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(body));
        SingleManager.getUserManager().login(login.getData());
        await(new UserLoader().bindUserId("80000001", SafetyUtil.rsaEncrypt("135790")));
        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfoAggregation());
        SingleManager.getUserInfo().saveUserInfo(user.getData());

        EntrustOrderRequest order = new EntrustOrderRequest();
        order.setMarket("hk");
        order.setSymbol("00700");
        order.setEntrustSide("B");
        order.setEntrustProp("LMT");
        order.setEntrustPrice(385.2);
        order.setEntrustQty("100");
        assertTrue(TestRuns.<BaseResponse<Object>>await(TradeLoader.get().entrustOrder(1L, order)).isSuccess());

        AllOrderActivity activity = Robolectric.buildActivity(AllOrderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StockOrderRecordFrag record = find(activity.getSupportFragmentManager(), StockOrderRecordFrag.class);
        RecyclerView list = record.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    private static <F> F find(FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F found = find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
