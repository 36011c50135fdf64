package com.fentalor.stock.module.trade.exchange;

import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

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
 * Currency exchange (route currency_exchange) for a logged-in user with an unlocked fund account
 * against the stand-in backend: the screen shows what of the source currency can be exchanged.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeActivityTest {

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
    public void exchangeShowsTheCashThatCanGo() throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt("Passw0rd"));
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(body));
        SingleManager.getUserManager().login(login.getData());
        await(new UserLoader().bindUserId("80000001", SafetyUtil.rsaEncrypt("135790")));
        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfoAggregation());
        SingleManager.getUserInfo().saveUserInfo(user.getData());

        CurrencyExchangeActivity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        TextView available = activity.findViewById(R.id.tv_available_money);
        waitFor(() -> available.getText().toString().startsWith("200,000.00"));
        // the HKD cash of the fund account can go, HKD to USD being the first pair
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("200,000.00"));
    }
}
