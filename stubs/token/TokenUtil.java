// Stand-in for the SDK of the outside authenticator ("token") app that the two-factor login
// (DoubleVerifyActivity, type OLD_TOKEN) hands over to. That app cannot be had here, so it counts
// as never installed and never set up: the screen offers its download entry, starting it does
// nothing, and no payload ever comes back from it.
package token;

import android.app.Activity;
import android.content.Context;

public final class TokenUtil {

    private TokenUtil() {
    }

    /** Opens the token app's download page; there is none to open here. */
    public static void openToken(Activity activity) {
    }

    /** The key the token app is set up under for this app. */
    public static String key() {
        return "";
    }

    /** Hands the login session to the token app, which returns with a "para" extra. */
    public static void startOpenToken(Activity activity, String clientId, String locale,
                                      String sessionId, String key) {
    }

    /** Whether the token app is installed and set up for key: never here. */
    public static boolean isOpened(Context context, String key) {
        return false;
    }

    /** The token app's payload, opened with the session id; no payload is ever given here. */
    public static String decrypt(String para, String sessionId) {
        return null;
    }
}
