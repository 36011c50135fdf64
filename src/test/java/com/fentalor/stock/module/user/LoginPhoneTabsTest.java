package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logOut;
import static com.fentalor.stock.module.user.LoginActivityTest.openLogin;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static com.fentalor.stock.module.user.LoginActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.waitFor;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.module.user.login.LoginForPhoneSmsFragment;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.GridPasswordView;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * Job 49, the broker's other form (no ACCOUNT_LOGIN; its own class, as the switches are read once
 * per process): the phone tabs log in by password and by SMS code, and after logging out the
 * phone field's drop-down offers both numbers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneTabsTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void phoneTabsAndTheSavedUserDropDown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(controller);
        View pwd = tab(login, LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234567");
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        pwd.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals("51234567", SingleManager.getUserInfo().getPhoneNumber());
        logOut(controller);

        login = openLogin(controller);
        View sms = tab(login, LoginForPhoneSmsFragment.class);
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        sms.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234568");
        sms.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        sms.findViewById(R.id.btnLogin).performClick();
        CaptchaActivity captcha = started(login, CaptchaActivity.class);
        waitFor(() -> mStandIns.backend.accounts().sentCode("852", "51234568", 106) != null);
        captcha.<GridPasswordView>findViewById(R.id.grid_password_view).setPassword(mStandIns.backend.accounts().sentCode("852", "51234568", 106));
        waitFor(captcha::isFinishing);
        assertEquals("51234568", SingleManager.getUserInfo().getPhoneNumber());
        logOut(controller);

        // both numbers are offered on the phone field, the newest first
        PhoneInputView phone = tab(openLogin(controller), LoginForPhonePwdFragment.class).findViewById(R.id.etPhoneNumber);
        waitFor(() -> phone.getClearEndView().hasOnClickListeners());
        phone.getClearEndView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 400);
        assertEquals("51234568", rows.getChildAt(0).<TextView>findViewById(R.id.tvMainText).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("51234567", phone.getEditText().getText().toString());
    }

}
