package com.fentalor.stock.module.option;

import static standin.TestRuns.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.fragment.OptionChainContainerFragment;
import com.fentalor.stock.module.option.fragment.OptionChainTFragment;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.stockquote.StockDetailActivity;
import com.fentalor.stock.module.user.LoginActivity;
import com.fentalor.stock.module.user.LoginActivityTest;
import com.fentalor.stock.module.user.login.LoginForPhonePwdFragment;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.trade.TradeOrderActivityTest;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.PhoneInputView;
import com.yx.basic.common.SingleManager;
import com.yx.quote.domainmodel.model.Stock;

import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandIns;
import standin.TestRuns;

/**
 * Job 44: for the data file's user with US option quotes (the statement signed), logged in on the
 * login screen's phone tab (its only login: the broker's form without ACCOUNT_LOGIN), the stock_quote_option_chain
 * link opens APPLE's detail on its option tab: the stand-in's two expiries, and the T-shaped chain of the
 * first one (calls and puts by strike around the price, priced from APPLE's latest price); the second
 * expiry's chain on its tap; the option search (route option_search) lists APPLE for its symbol and its
 * row opens APPLE's chain.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionChainContainerFragmentTest extends MarketTestBase {

    @Override
    @Before
    public void setUp() throws Exception {
        mStandIns = StandIns.start();
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("ACCOUNT_LOGIN", false);
        TestRuns.launch(mStandIns);
    }

    @Test
    public void datesAndChainOnTheDetailOptionTab() throws Exception {
        // the user's phone login on the login screen's phone tab (the broker's other form, without ACCOUNT_LOGIN)
        ActivityController<MainActivity> main = TradeOrderActivityTest.startMain();
        LoginActivity login = LoginActivityTest.openLogin(main);
        View pwd = LoginActivityTest.tab(login, LoginForPhonePwdFragment.class);
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).setAreaCode("852");
        pwd.<PhoneInputView>findViewById(R.id.etPhoneNumber).getEditText().setText("51234569");
        pwd.<AuthInputView>findViewById(R.id.etPassword).getEditText().setText("Passw0rd");
        pwd.<CheckBox>findViewById(R.id.cbPolicy).setChecked(true);
        pwd.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertTrue(SingleManager.getUserInfo().isLogin());
        main.restart().resume();
        StockDetailActivity detail = (StockDetailActivity) openRoute("stock_quote_option_chain?market=us&code=AAPL");
        waitFor(() -> find(detail.getSupportFragmentManager(), OptionChainContainerFragment.class) != null);
        RecyclerView dates = find(detail.getSupportFragmentManager(), OptionChainContainerFragment.class).getView().findViewById(R.id.rv_option_date);
        waitFor(() -> texts(dates).size() == 2);
        assertEquals(LocalDate.now().plusDays(5) + "(5)", texts(dates).get(0));
        assertEquals(LocalDate.now().plusDays(33) + "(33)", texts(dates).get(1));

        RecyclerView chain = find(detail.getSupportFragmentManager(), OptionChainTFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(chain).contains("190"));
        List<String> rows = texts(chain);
        assertTrue(rows.toString(), rows.contains("185") && rows.contains("195"));

        dates.getChildAt(1).performClick();
        // (the list empties before the second expiry's rows come)
        waitFor(() -> dates.getChildAt(1).isSelected() && !texts(chain).equals(rows) && texts(chain).contains("190"));
        assertTrue(texts(chain).toString(), texts(chain).contains("190"));

        // the option search (route option_search): typing the symbol lists it, its row opens its chain
        OptionSearchActivity search = (OptionSearchActivity) openRoute("option_search");
        search.<EditText>findViewById(R.id.search_key_et).setText("AAPL");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> texts(found).contains("AAPL"));
        found.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(OptionChainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("AAPL", ((Stock) next.getExtras().get("key_stock")).getCode());
    }
}
