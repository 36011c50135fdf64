package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.web.InfoDetailActivity;
import com.fentalor.stock.views.FringeLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.basic.utils.SafetyUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/**
 * In-app messages come over the quote connection while the app runs: a top banner (type 12)
 * shows over the screen and opens its page on a tap; the user's other device moving cash out of
 * the account brings an asset change (17) that refreshes the asset tab; the user logging in on
 * the other device again brings this device the kick (15), which opens the quote-permission notice.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHandlerTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // no trades during the test, so the asset total moves by the deposit only
        mStandIns = new StandIns(StandInData.load(StandInData.DEFAULT_FILE), 0, 0, 3_600_000);
        // guests have the basic HK quote level, which the kick notice is about
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("BMP_QUOTE_HK", true);
        TestRuns.launch(mStandIns);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    /** The demo user logs in with phone and password on another device, which then asks for its user: the login's token. */
    private String logInOnAnotherDevice() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("areaCode", "852");
        login.addProperty("phoneNumber", SafetyUtil.rsaEncrypt("51234567"));
        login.addProperty("password", SafetyUtil.rsaEncrypt("Passw0rd"));
        String token = post("/intel-trade/api/user/login-phone-pwd/v1", login, null).getAsJsonObject("data").get("token").getAsString();
        post("/intel-trade/api/user/get-current-user/v1", new JsonObject(), token);
        return token;
    }

    /** A request of the other device to the stand-in backend: the answer's envelope. */
    private JsonObject post(String path, JsonObject body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(mStandIns.backend.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        connection.setRequestProperty("X-Dev-Id", "tablet-5c21e08a");
        if (token != null) {
            connection.setRequestProperty("Authorization", token);
        }
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Intent started(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void aTopBannerAnAssetChangeAndAKickArriveOverTheQuoteLink() throws Exception {
        String otherDevice = logInOnAnotherDevice();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        LoginActivityTest.logIn(controller);
        LoginActivityTest.unlockTrading(activity);
        activity.<RadioGroup>findViewById(R.id.bottom_tab_radio_group).check(R.id.radio_trade);
        await(() -> activity.findViewById(R.id.total_asset_tv) != null
                && activity.<TextView>findViewById(R.id.total_asset_tv).getText().toString().matches("[0-9.]+"));
        TextView total = activity.findViewById(R.id.total_asset_tv);
        BigDecimal before = new BigDecimal(total.getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        await(() -> mStandIns.quoteServer.sendMessage(12) > 0);
        await(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof FringeLayout);

        View banner = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals("Price alert", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        assertEquals("00700 rose 3 percent", ((TextView) banner.findViewById(R.id.content)).getText().toString());
        banner.performClick();
        Intent page = started(activity, InfoDetailActivity.class);
        assertNotNull(page);
        assertEquals("N1003", page.getStringExtra(InfoDetailActivity.KEY_NEWS_ID));

        // the other device moves 1000 HKD to the margin account; the asset change message brings the tab's total down
        JsonObject transfer = new JsonObject();
        transfer.addProperty("moneyType", 2);
        transfer.addProperty("amount", "1000");
        transfer.addProperty("outAccountNo", "80000001");
        transfer.addProperty("inAccountNo", "80000002");
        assertEquals(0, post("/intel-trade/api/cash-transfer/apply/v1", transfer, otherDevice).get("code").getAsInt());
        waitFor(() -> !total.getText().toString().equals(before.toPlainString()));
        assertEquals(before.subtract(new BigDecimal("1000")).toPlainString(), total.getText().toString());

        // the user logs in on the other device again: this device's link is the older one
        logInOnAnotherDevice();
        Intent[] kick = new Intent[1];
        await(() -> (kick[0] = started(activity, PermissionKickActivity.class)) != null);

        PermissionKickActivity notice = Robolectric.buildActivity(PermissionKickActivity.class, kick[0]).setup().get();
        assertEquals("Your account signed in on another device", ((TextView) notice.findViewById(R.id.tv_msg)).getText().toString());
    }
}
