package com.fentalor.stock.module.user;

import static com.fentalor.stock.module.user.LoginActivityTest.logIn;
import static com.fentalor.stock.module.user.LoginActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.enter.SchemeActivity;
import com.fentalor.stock.module.option.OptionSearchActivity;
import com.fentalor.stock.module.update.view.PermissionKickActivity;
import com.fentalor.stock.utils.TradeConfigManager;
import com.google.gson.JsonObject;
import com.yx.basic.DomainManager;
import com.yx.basic.common.AppConnEnvMgr;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.webview.JSActionBridge;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.request.SaveUsQuoteStatementRequest;
import com.yx.basic.model.quote.QuoteModelHelper;
import com.yx.basic.model.setting.GlobalSettingManager;
import com.yx.basic.utils.SharedPrefsUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;

/**
 * Quote permission gates: a user who has not signed the US quote statement is sent to it by the US option search
 * link; the statement page's form is sent and its confirm command closes the page, after which the
 * search the link asked for opens. The quote link's kick message then shows the permission notice,
 * which closes once the quotes are refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class UsQuoteStatementActivityTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        // the user and the quote link are the process's own (static): a rerun starts as a guest (a
        // stale token would log the new login out) and links to its own stand-in
        SingleManager.getUserInfo().clearUserInfo();
        QuoteModelHelper.release();
        mStandIns = StandIns.start();
        // the demo user holds the US option quotes (level 2) that the search shows
        JsonObject uso = new JsonObject();
        uso.addProperty("productCode", 11);
        mStandIns.data.accounts.get(0).quotations.add("uso", uso);
        DomainManager.INSTANCE.clear();
        SharedPrefsUtils.getTools().saveString("global_setting_" + AppConnEnvMgr.getCurrEnvValue(), mStandIns.backend.settingJson());
        SharedPrefsUtils.getTools().saveString(DomainManager.KEY_CONFIG_HOSTS, mStandIns.backend.tlsHost());
        GlobalSettingManager.get().initGlobalSetting();
        AtomicBoolean configured = new AtomicBoolean();
        TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void theStatementIsSignedBeforeUsOptionQuotesAndAKickAsksForARefresh() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        logIn(controller);
        MainActivity main = route("option_search");
        UsQuoteStatementActivity statement = started(main, UsQuoteStatementActivity.class);
        WebView page = statement.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/webapp/statement/statement-fentalor.html"));

        // the page sends its form, then tells the app the statement is confirmed
        SaveUsQuoteStatementRequest form = new SaveUsQuoteStatementRequest();
        form.setJobStatusCode(1);
        await(new UserLoader().saveUsQuoteStatement(form));
        ((JSActionBridge) shadowOf(page).getJavascriptInterface("JSActionBridge"))
                .handlerAction("command_confirm_us_quote_statement", "{\"status\":\"confirm\"}", "onOk", "onFail");
        waitFor(statement::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(statement).getResultCode());
        assertTrue(SingleManager.getUserInfo().isConfirmQuoteStatement());
        // the closed statement hands its result back to the main screen, which goes on to the search asked for
        shadowOf(main).receiveResult(statement.getIntent(), shadowOf(statement).getResultCode(), null);
        started(main, OptionSearchActivity.class);

        waitFor(() -> mStandIns.quoteServer.sendMessage(15) > 0);
        PermissionKickActivity kick = started(controller.get(), PermissionKickActivity.class);
        assertEquals("Your account signed in on another device", kick.<TextView>findViewById(R.id.tv_msg).getText().toString());
        kick.findViewById(R.id.btn_real_time).performClick();
        waitFor(kick::isFinishing);
        assertTrue(kick.isFinishing());
    }

    /** The goto link as SchemeActivity hands it to the main screen, which opens it. */
    private static MainActivity route(String route) throws InterruptedException {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://" + route));
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        // found by component: the newest start can be the update prompt, restarted every 2 s from a worker
        MainActivity main = started(scheme, MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
