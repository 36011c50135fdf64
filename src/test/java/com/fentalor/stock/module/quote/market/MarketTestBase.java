package com.fentalor.stock.module.quote.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentalor.stock.enter.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.quote.QuoteModelHelper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.StandInData;
import standin.StandIns;
import standin.TestRuns;

/** The market tab's tests: the stand-ins started and pointed at, the broker's switches fetched. */
public abstract class MarketTestBase {

    protected StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        // the user and the quote connection are the process's own (static): a rerun starts as a guest
        SingleManager.getUserInfo().clearUserInfo();
        QuoteModelHelper.release();
        mStandIns.stop();
    }

    /** The screen a goto link opens from the main shell (the router starts it), set up. */
    @SuppressWarnings("unchecked")
    public static Activity openRoute(String route) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://" + route))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // the start-up update check may open its dialog too
        while (next.getComponent().getClassName().contains(".update.")) {
            next = shadowOf(main).getNextStartedActivity();
        }
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** The texts the list's rows show, top to bottom (the list laid out at full height). */
    public static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    public static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Stand-ins over the data file with n more HK securities, copies of the one with that symbol
     * named "STOCK 1" ... and coded 20001 ..., each given its other entries by extra (the file's
     * root, the code), for a guest with the basic HK quote level (BMP_QUOTE_HK).
     */
    public static StandIns moreStocks(String like, int n, BiConsumer<JsonObject, String> extra) throws Exception {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(StandInData.DEFAULT_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject template = null;
        for (JsonElement element : root.getAsJsonArray("instruments")) {
            template = like.equals(element.getAsJsonObject().get("symbol").getAsString()) ? element.getAsJsonObject() : template;
        }
        for (int i = 1; i <= n; i++) {
            JsonObject stock = template.deepCopy();
            stock.addProperty("symbol", String.valueOf(20000 + i));
            stock.addProperty("name", "STOCK " + i);
            root.getAsJsonArray("instruments").add(stock);
            extra.accept(root, String.valueOf(20000 + i));
        }
        // the switch at a new version of the navigation config, which the app then reads again
        root.getAsJsonObject("navigation").getAsJsonObject("function").addProperty("BMP_QUOTE_HK", true);
        root.getAsJsonObject("navigation").addProperty("version", root.getAsJsonObject("navigation").get("version").getAsInt() + 1);
        Path file = Files.createTempFile("standin", ".json");
        Files.write(file, root.toString().getBytes(StandardCharsets.UTF_8));
        return new StandIns(StandInData.load(file), 0, 0, 1000);
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
