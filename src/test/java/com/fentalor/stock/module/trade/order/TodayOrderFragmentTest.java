package com.fentalor.stock.module.trade.order;

import standin.TestRuns;
import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.module.trade.TradeOrderActivity;
import com.fentalor.stock.module.trade.api.TradeLoader;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;

import app.trade.OrderDialogs;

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
import org.robolectric.RuntimeEnvironment;

import com.yx.quote.domainmodel.model.Stock;

import standin.StandIns;

/**
 * Today's orders on the order screen's tab, against the stand-in backend: an order placed through
 * the trade loader is listed, and its row's cancel button cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayOrderFragmentTest {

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
    public void todaysOrdersListTheOrderPlacedAndCancelIt() throws Exception {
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

        TradeOrderActivity activity = Robolectric.buildActivity(TradeOrderActivity.class,
                TradeOrderActivity.createIntent(RuntimeEnvironment.getApplication(), Stock.newStock("hk", "00700"), true, false)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TodayOrderFragment today = find(activity.getSupportFragmentManager(), TodayOrderFragment.class);
        // today's orders of the stock's market, as the order screen's tab shows them
        RecyclerView list = today.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        // cancelled from its row, with the confirmation turned off as its dialog's box does
        OrderDialogs.setCancelDoubleCheck(false);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewById(R.id.layout_revoke).performClick();
        BaseResponse<List<TodayOrderListBean>> orders = null;
        for (int i = 0; i < 50 && (orders == null || orders.getData().get(0).isActive()); i++) {
            orders = await(TradeLoader.get().queryTodayOrderRecord("hk"));
        }
        assertFalse(orders.getData().get(0).isActive());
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
