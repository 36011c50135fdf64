package com.fentalor.stock.module.trade.exchange;

import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;
import com.fentalor.stock.module.quote.market.view.GapLayout;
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
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Currency exchange (route currency_exchange) for a logged-in user with an unlocked fund account
 * against the stand-in backend: the screen shows what of the source currency can be exchanged, the
 * typed amount is converted, confirmed and, after the trade password, exchanged.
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
    public void exchangeConvertsConfirmsAndSpendsTheCash() throws Exception {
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
        // the HKD cash of the fund account can go, HKD to CNH being the first pair
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("200,000.00"));

        // 1000 HKD typed into the focused field buys 1000 / 1.08 = 925.92 CNH at the data file's rates
        EditText hkd = activity.findViewById(R.id.input_money);
        EditText other = activity.findViewById(R.id.input_money_in);
        assertTrue(hkd.getHeight() > 0);
        assertTrue(hkd.requestFocus());
        hkd.setText("1000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("925.92", other.getText().toString());

        // the confirm dialog shows both amounts; confirming asks for the trade password
        Thread.sleep(600);
        activity.findViewById(R.id.exchange_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        GapLayout amounts = confirm.findViewById(R.id.mGap2);
        assertTrue(amounts.getmValue1Tv().getText().toString().contains("925.92 CNH"));
        assertTrue(amounts.getmValue2Tv().getText().toString().contains("1,000.00"));
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();

        waitFor(() -> available.getText().toString().startsWith("199,000.00"));
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("199,000.00"));
        assertEquals(0, new java.math.BigDecimal("199000").compareTo(mStandIns.data.findAccount("852", "51234567").cash.get("HKD")));
    }
}
