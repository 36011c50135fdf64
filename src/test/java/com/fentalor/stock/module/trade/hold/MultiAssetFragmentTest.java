package com.fentalor.stock.module.trade.hold;

import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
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

import standin.StandInData;
import standin.StandIns;

/**
 * The asset overview of an unlocked fund account against the stand-in backend: the total of its
 * cash and its position in HKD, and the eye button that hides the amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiAssetFragmentTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the position keeps the data file's price
        mStandIns = new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000);
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.url().replace("http://", ""));
        GlobalSettingManager.get().initGlobalSetting();
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void assetsShowTheCashTotalAndHideOnTheEyeButton() throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt("Passw0rd"));
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(body));
        SingleManager.getUserManager().login(login.getData());
        await(new UserLoader().bindUserId("80000001", SafetyUtil.rsaEncrypt("135790")));
        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfoAggregation());
        SingleManager.getUserInfo().saveUserInfo(user.getData());

        StandInData.Instrument tencent = mStandIns.data.find("hk", "00700");
        // 200,000 HKD, 10,000 USD at 7.8 and 200 shares of 00700
        String expected = new java.math.BigDecimal("278000").add(java.math.BigDecimal.valueOf(
                tencent.latestPrice / Math.pow(10, tencent.priceBase) * 200)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        waitFor(() -> activity.findViewById(R.id.total_asset_tv) != null
                && expected.contentEquals(activity.<TextView>findViewById(R.id.total_asset_tv).getText()));
        TextView total = activity.findViewById(R.id.total_asset_tv);
        assertEquals(expected, total.getText().toString());

        // the app's one click throttle lets a click through 500 ms after the last one (of any test)
        Thread.sleep(600);
        activity.findViewById(R.id.iv_show_state).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("***", total.getText().toString());
    }
}
