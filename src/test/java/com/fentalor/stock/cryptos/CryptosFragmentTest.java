package com.fentalor.stock.cryptos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.quote.market.MarketTestBase;
import com.fentalor.stock.module.quote.market.MarketsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The market tab's crypto sub-tab (MARKET_CRYPTOS_OSL on, the caller's IP check passed)
 * lists the stand-in's pairs; a pair's row opens its detail page with the pair's price, its order
 * book and, for a user with a crypto account, the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptosFragmentTest extends MarketTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cryptoTabAndPairDetail() throws Exception {
        // the broker's OSL trading switched on (a new config version, which the app takes up), the
        // data file's user with a crypto account logged in
        mStandIns.data.navigation.getAsJsonObject("function").addProperty("TRADE_ACCOUNT_OSL", true);
        mStandIns.data.navigation.addProperty("version", mStandIns.data.navigation.get("version").getAsInt() + 1);
        java.util.concurrent.atomic.AtomicBoolean configured = new java.util.concurrent.atomic.AtomicBoolean();
        com.fentalor.stock.utils.TradeConfigManager.INSTANCE.requestAllConfigs(() -> configured.set(true));
        await(configured::get);
        com.fentalor.stock.module.user.LoginActivityTest.logIn(Robolectric.buildActivity(MainActivity.class).setup(), "80000051");
        Intent push = new Intent().putExtra("zaldavex_push_param",
                "{\"isJumpPage\":1,\"jumpPageUrl\":\"fentaLor-goto://main_hkmarket\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = find(main.getSupportFragmentManager(), MarketsFragment.class).getView().findViewById(R.id.viewPager);
        await(() -> pager.getAdapter().getPageTitle(pager.getAdapter().getCount() - 1).equals(main.getString(R.string.digital_currency_title)));
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        CryptosFragment cryptos = find(main.getSupportFragmentManager(), CryptosFragment.class);
        RecyclerView list = cryptos.getView().findViewById(R.id.recycler_view);
        waitFor(() -> texts(list).contains("97120.50"));
        assertTrue(texts(list).toString(), texts(list).contains("97120.50"));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!next.getComponent().getClassName().endsWith("CryptoDetailActivity")) {
            next = shadowOf(main).getNextStartedActivity();
        }
        CryptoDetailActivity detail = Robolectric.buildActivity(CryptoDetailActivity.class, next).setup().get();
        // the pair's price and previous close from the stand-in, its name in the title
        waitFor(() -> texts(detail).contains("96500.00"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("97120.50", "96500.00", "BTC")));
        // the order book (its best ask a tick above the price); the bottom bar for the account holder
        waitFor(() -> texts(detail).contains("97121.00"));
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("97120.50", "97121.00")));
        waitFor(() -> texts(detail).contains(detail.getString(R.string.trade)));
        assertTrue(texts(detail).toString(), texts(detail).contains(detail.getString(R.string.trade)));
        // scrolled, the title shows the pair's price in place of its name, the market tag clear of the icons
        find(detail.getSupportFragmentManager(), StockDetailCryptosFragment.class).getView().<android.view.View>findViewById(R.id.scroll_view).scrollTo(0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.widget.ViewFlipper flipper = detail.findViewById(R.id.stock_flipper);
        assertTrue(flipper.getCurrentView().isShown() && ((android.widget.TextView) flipper.getCurrentView()).getText().toString().startsWith("97120.50"));
        assertTrue(detail.findViewById(R.id.tv_market).getRight() <= detail.findViewById(R.id.aiView).getLeft());
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectAll(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectAll(android.view.View view, List<String> texts) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            texts.add(((android.widget.TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectAll(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
