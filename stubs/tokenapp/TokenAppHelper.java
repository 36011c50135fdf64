// Stand-in for the helper SDK of the outside authenticator app used by the security-code screens
// (TokenAppConnectActivity, TokenAppCheckActivity). That app cannot be had here, so it counts as
// not installed (old or new): the screens show their download prompt and the bind step never
// starts. Adding an account hands nothing over.
package tokenapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

public final class TokenAppHelper {

    private TokenAppHelper() {
    }

    public static void openTokenAppDownload(Activity activity) {
    }

    public static boolean isTokenAppInstalled(Context context) {
        return false;
    }

    public static boolean isOldTokenAppInstalled() {
        return false;
    }

    public static Drawable getTokenAppIcon(Context context) {
        return null;
    }

    public static void addTokenAccount(Context context, String name, String issuer, String secret) {
    }
}
