package scheme;

import android.net.Uri;
import android.text.TextUtils;

import com.fentalor.stock.enter.MainActivity;
import com.yx.basic.bean.KeyValue;

import src.GotoRouter;

/**
 * Builds and opens the app's own links (scheme fentaLor-goto). "/main?tag=" switches a tab of
 * MainActivity, the tag also going to the tab's fragment as its jump tag; every other link is a
 * goto route.
 */
public class UriBuilders {

    public static final String APP_SCHEME = "fentaLor-goto";

    @SafeVarargs
    public static Uri buildUri(String path, KeyValue<String, String>... params) {
        Uri.Builder builder = new Uri.Builder().scheme(APP_SCHEME).authority("").path(path);
        for (KeyValue<String, String> param : params) {
            builder.appendQueryParameter(param.mKey, param.mValue);
        }
        return builder.build();
    }

    public static boolean isAppScheme(String scheme) {
        return APP_SCHEME.equalsIgnoreCase(scheme);
    }

    public static void handleUri(MainActivity activity, Uri uri) {
        if (!"/main".equals(uri.getPath())) {
            GotoRouter.openGotoUrl(activity, uri.toString());
            return;
        }
        String tag = uri.getQueryParameter("tag");
        int index = tabIndexOf(tag);
        if (index >= 0) {
            activity.selectTab(index, tag);
        }
    }

    /**
     * The MainActivity tab that shows a tag, -1 for an unknown tag.
     */
    static int tabIndexOf(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return -1;
        }
        switch (tag) {
            case "optstocks":
                return 0;
            case "squaremarket":
            case "hkmarket":
            case "usmarket":
            case "hsmarket":
            case "stockking":
            case "market_warrants":
                return 1;
            case "info":
            case "seven_days_info":
            case "info_video":
                return 2;
            case "trade":
            case "trade_cryptos":
                return 3;
            case "fund":
                return 5;
            default:
                return -1;
        }
    }
}
