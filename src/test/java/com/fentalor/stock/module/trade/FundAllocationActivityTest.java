package com.fentalor.stock.module.trade;

import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.views.DialogAuthInputView;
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

import java.math.BigDecimal;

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

import standin.StandInData;
import standin.StandIns;

/**
 * Moving money between sub-accounts (order screen "transfer") for a logged-in user with an
 * unlocked fund account against the stand-in backend: the other account's cash is offered; an
 * amount typed and applied is moved in the stand-in, shown on the result screen and again on the
 * transfer screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FundAllocationActivityTest {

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
    public void transferOffersTheOtherAccountsCash() throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt("Passw0rd"));
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(body));
        SingleManager.getUserManager().login(login.getData());
        await(new UserLoader().bindUserId("80000001", SafetyUtil.rsaEncrypt("135790")));
        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfoAggregation());
        SingleManager.getUserInfo().saveUserInfo(user.getData());

        FundAllocationActivity activity = Robolectric.buildActivity(FundAllocationActivity.class).setup().get();
        TextView from = activity.findViewById(R.id.tv_account_from);
        waitFor(() -> from.getText().toString().contains("80000002"));
        // out of the margin sub-account, its HKD cash at most, into the fund account
        assertTrue(from.getText().toString(), from.getText().toString().contains("80000002"));
        assertTrue(activity.<TextView>findViewById(R.id.tv_account_to).getText().toString().contains("80000001"));
        assertEquals("50,000", activity.<TextView>findViewById(R.id.tv_max_limit).getText().toString());

        // 1000 HKD typed and applied: the result screen shows the move, the stand-in holds it
        activity.<EditText>findViewById(R.id.et_input).setText("1000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.bt_confirm).isEnabled());
        activity.findViewById(R.id.bt_confirm).performClick();
        // the out account's password, asked in its dialog
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.submit_btn).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        FundAllocateApplyResultActivity result = Robolectric.buildActivity(FundAllocateApplyResultActivity.class, next[0]).setup().get();
        assertTrue(activity.isFinishing());
        assertTrue(result.<TextView>findViewById(R.id.tv_money).getText().toString().startsWith("1,000.00"));
        assertEquals("80000002", result.<TextView>findViewById(R.id.tv_account_from).getText().toString());
        assertEquals("80000001", result.<TextView>findViewById(R.id.tv_account_to).getText().toString());
        StandInData.Account account = mStandIns.data.findAccount("852", "51234567");
        assertEquals(0, new BigDecimal("49000").compareTo(account.subAccounts.get(0).cash.get("HKD")));
        assertEquals(0, new BigDecimal("201000").compareTo(account.cash.get("HKD")));

        // shown again: the margin account has 49,000 left to move
        FundAllocationActivity again = Robolectric.buildActivity(FundAllocationActivity.class).setup().get();
        TextView limit = again.findViewById(R.id.tv_max_limit);
        waitFor(() -> "49,000".contentEquals(limit.getText()));
        assertEquals("49,000", limit.getText().toString());
    }
}
