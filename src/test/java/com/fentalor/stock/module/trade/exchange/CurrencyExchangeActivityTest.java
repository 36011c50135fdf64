package com.fentalor.stock.module.trade.exchange;

import static standin.TestRuns.waitFor;
import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;

/**
 * Currency exchange (route currency_exchange) for a logged-in user with an unlocked fund account
 * against the stand-in backend: 1000 HKD typed converts into CNH, the confirm dialog shows both
 * amounts, and Confirm moves the cash in the stand-in's account, shown again on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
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
    public void thousandHkdGoToCnhAndTheCashMoves() throws Exception {
        LoginRequestBody body = new LoginRequestBody();
        body.setAreaCode("852");
        body.setPhoneNumber(SafetyUtil.rsaEncrypt("51234567"));
        body.setPassword(SafetyUtil.rsaEncrypt("Passw0rd"));
        BaseResponse<LoginResponse> login = await(new UserLoader().phonePwdLogin(body));
        SingleManager.getUserManager().login(login.getData());
        await(new UserLoader().bindUserId("80000001", SafetyUtil.rsaEncrypt("135790")));
        BaseResponse<UserInfoResponse> user = await(new UserLoader().getUserInfoAggregation());
        SingleManager.getUserInfo().saveUserInfo(user.getData());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://currency_exchange"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !CurrencyExchangeActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        CurrencyExchangeActivity activity = Robolectric.buildActivity(CurrencyExchangeActivity.class, next).setup().get();
        TextView available = activity.findViewById(R.id.tv_available_money);
        waitFor(() -> available.getText().toString().startsWith("200,000.00"));

        // the target currency picker: CNH
        activity.findViewById(R.id.mCurrencyRightLayout).performClick();
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        RecyclerView currencies = picker.getContentView().findViewById(R.id.recycler_view);
        currencies.measure(0, 0);
        currencies.layout(0, 0, 1000, 2000);
        for (int i = 0; i < currencies.getChildCount(); i++) {
            TextView item = currencies.getChildAt(i).findViewById(R.id.tv_item);
            if (item.getText().toString().contains("CNH")) {
                currencies.getChildAt(i).performClick();
            }
        }
        waitFor(() -> "CNH".equals(activity.findViewById(R.id.mCurrencyRightLayout).getTag()));

        EditText hkd = activity.findViewById(R.id.input_money);
        EditText cnh = activity.findViewById(R.id.input_money_in);
        hkd.requestFocus();
        hkd.setText("1000");
        // 1 HKD = 1 / 1.08 CNH in the data file
        assertEquals("925.92", cnh.getText().toString());

        Thread.sleep(600);
        activity.findViewById(R.id.exchange_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        String amounts = texts(confirm.findViewById(R.id.mGap2));
        assertTrue(amounts, amounts.contains("925.92") && amounts.contains("1,000.00"));

        Thread.sleep(600);
        confirm.findViewById(R.id.tv_confirm).performClick();
        // trading is still locked: the trade password dialog asks for it
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> available.getText().toString().startsWith("199,000.00"));
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("199,000.00"));
        assertEquals(0, new java.math.BigDecimal("925.92").compareTo(mStandIns.data.accounts.get(0).cash.get("CNH")));
    }


    private static String texts(android.view.View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
