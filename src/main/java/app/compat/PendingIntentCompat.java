package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Helpers that keep PendingIntent flags and calls the same on every API level.
 */
public abstract class PendingIntentCompat {

  // PendingIntent.FLAG_IMMUTABLE on API 31+ and on S-or-later preview builds of API 30, otherwise 0
  public static final int flagImmutable = (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_IMMUTABLE : (Build.VERSION.SDK_INT >= 30 ? (Build.VERSION.CODENAME.length() == 1 &&
      ((Build.VERSION.CODENAME.charAt(0) >= 'S' && Build.VERSION.CODENAME.charAt(0) <= 'Z')) ? PendingIntent.FLAG_IMMUTABLE : 0) : 0);

  // requestCode is not passed on; the broadcast always uses request code 0
  public static PendingIntent getBroadcast(
      Context context,
      int requestCode,
      Intent intent,
      int flags) {
    // Every call shares request code 0, so intents that compare equal resolve to the same
    // PendingIntent.
    return PendingIntent.getBroadcast(context, 0, intent, flags);
  }
}
