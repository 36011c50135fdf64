package com.fentalor.stock.module.quote.market;

import static standin.TestRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.views.DialogAuthInputView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yx.basic.common.SingleManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIns;
import standin.TestRuns;

/**
 * The ipo_purchase_order link of a US offering opens the FINRA 5130/5131 declarations;
 * signed, the subscribe screen shows the USD left for IPOs; an ECM subscription by amount asks for
 * the trade password and is kept by the stand-in as the account's record; the link again, for the
 * offering now applied for, changes that record.
 */
@RunWith(RobolectricTestRunner.class)
public class NewStockSubscribeActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void usSubscriptionSignedAndKept() throws Exception {
        TradeOrderActivityTest.login();
        NewStockSubscribeActivity subscribe = openSubscribe(true);

        // 10,000.00 USD less the 3,417.00 the open record E1001 holds (3,400.00 and the ECM info's fixed fee, 17.00)
        TextView available = subscribe.findViewById(R.id.mInternationalModeLayout).findViewById(R.id.tv_avail_value);
        TextView name = subscribe.findViewById(R.id.mInternationalModeLayout).findViewById(R.id.stock_name_tv);
        await(() -> available.getText().toString().contains("6,583.00") && name.length() > 0);
        assertEquals("ORBEX SYSTEMS", name.getText().toString());
        // at least 100 shares at the top price, 24.00 USD
        subscribe.<EditText>findViewById(R.id.ecm_sub_money).setText("3600");
        subscribe.<CheckBox>findViewById(R.id.checkbox_agreement).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        subscribe.findViewById(R.id.tv_subscribe_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // the session is not unlocked yet: the stand-in asks for the trade password
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        password.<DialogAuthInputView>findViewById(R.id.password_et).getEditText().setText("135790");
        password.findViewById(R.id.tv_confirm).performClick();
        await(subscribe::isFinishing);
        assertTrue(SingleManager.getUserInfo().isTradeLogin());
        JsonArray records = mStandIns.data.ipo.getAsJsonArray("ecmRecords");
        JsonObject kept = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("IPO-US-2", kept.get("ipoId").getAsString());
        assertEquals(3600.0, kept.get("applyAmount").getAsDouble(), 0.001);
        assertEquals(125, kept.get("applyQuantity").getAsInt());

        // applied for now, the link again: a new amount (the session unlocked) changes the record
        NewStockSubscribeActivity again = openSubscribe(false);
        TextView name2 = again.findViewById(R.id.mInternationalModeLayout).findViewById(R.id.stock_name_tv);
        TextView available2 = again.findViewById(R.id.mInternationalModeLayout).findViewById(R.id.tv_avail_value);
        await(() -> name2.length() > 0 && available2.getText().toString().matches(".*[0-9].*"));
        again.<EditText>findViewById(R.id.ecm_sub_money).setText("4800");
        again.<CheckBox>findViewById(R.id.checkbox_agreement).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_subscribe_now).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(again::isFinishing);
        assertEquals(records.size(), mStandIns.data.ipo.getAsJsonArray("ecmRecords").size());
        assertEquals(4800.0, kept.get("applyAmount").getAsDouble(), 0.001);
        assertEquals(166, kept.get("applyQuantity").getAsInt());
    }

    /** The ipo_purchase_order link of ORBX through SchemeActivity and the main screen, its declarations signed: the subscribe screen (first: its unsigned form checked). */
    private static NewStockSubscribeActivity openSubscribe(boolean first) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://ipo_purchase_order?exchangeType=5&stockCode=ORBX&ipoId=IPO-US-2"));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        MainActivity main = LoginActivityTest.started(scheme, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        UsSubscribeConfirmActivity confirm = LoginActivityTest.started(main, UsSubscribeConfirmActivity.class);
        if (first) {
            assertTrue(!confirm.findViewById(R.id.tv_subscribe_now).isEnabled());
            // the hint names the holder as the login gave them (the user autograph)
            assertTrue(confirm.<EditText>findViewById(R.id.mSignatureEt).getHint().toString().endsWith("Demo User"));
        }
        confirm.<EditText>findViewById(R.id.mSignatureEt).setText("Demo User");
        confirm.findViewById(R.id.tv_subscribe_now).performClick();
        // (the app's starts before it, such as the first subscription's record page, passed over)
        return LoginActivityTest.started(confirm, NewStockSubscribeActivity.class);
    }
}
