/*
 * Turns incoming FCM notification payloads into system notifications that reopen the app, and
 * passes refreshed push tokens to MessageHandler. onCreate must run first: it seeds the
 * notification id counter and creates the NotificationHelper that showNotification uses.
 * onMessageReceived hands title, body and data map to showNotification, which builds a launch
 * intent and a PendingIntent keyed by the next id, then posts the notification. Messages without a
 * notification payload are only logged.
 */
package com.fentalor.stock.module.push;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.message.MessageHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fentalor.stock.R;
import com.fentalor.stock.utils.NotificationHelper;
import com.yx.basic.common.Global;
import com.yx.basic.utils.log.YXLog;

import java.util.Map;

/**
 * Shows FCM notification messages as system notifications and forwards refreshed push tokens to
 * MessageHandler.
 */
public class YXFirebaseMessageService extends FirebaseMessagingService {

  /**
   * Seeded in onCreate from the current time in seconds, then incremented once for each shown
   * notification.
   */
  private volatile int notificationId;
  private NotificationHelper notificationHelper;

  /**
   * 横幅标题栏
   */
  private void showNotification(String title, String content, Map ext) {
    try {
      // Messages missing a title or a body produce no notification.
      if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
        return;
      }
      Intent intent = getPackageManager()
          .getLaunchIntentForPackage(getPackageName());
      // Only the zaldavex_push_param entry of the data map goes into the launch intent; a
      // non-String value throws on the cast, which the outer catch logs, so nothing is shown.
      if (ext != null) {
        intent.putExtra("zaldavex_push_param", (String) ext.get("zaldavex_push_param"));
      }
      final int flag;
      // From Android 12 (API 31) a PendingIntent must state its mutability, so FLAG_MUTABLE is
      // added there.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
      } else {
        flag = PendingIntent.FLAG_UPDATE_CURRENT;
      }
      // The notification id doubles as the request code, so each notification keeps its own
      // PendingIntent and extras.
      final int id = notificationId++;
      PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, flag);
      Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

      NotificationCompat.Builder builder = notificationHelper.createBuilder()
          .setContentTitle(title)
          .setTicker(content)
          .setSmallIcon(Global.isReleaseBuildMode() ? R.mipmap.logo : R.mipmap.logo_debug)
          .setContentText(content)
          .setWhen(System.currentTimeMillis())
          .setAutoCancel(true)
          .setSound(defaultSoundUri)
          .setContentIntent(pendingIntent);
      notificationHelper.notify(id, builder.build());
    } catch (Throwable e) {
      YXLog.e("YXFirebaseMessageService", e);
    }
  }

  @Override
  public void onNewToken(String token) {
    super.onNewToken(token);
    MessageHandler.getInstance().updatePushToken(token);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    YXLog.d("YXFirebaseMessageService",
        "From: " + remoteMessage.getFrom());
    // Only messages with a notification payload are shown; data-only messages are just logged.
    if (remoteMessage.getNotification() != null) {
      showNotification(remoteMessage.getNotification().getTitle(),
          remoteMessage.getNotification().getBody(), remoteMessage.getData());
    } else {
      YXLog.i("YXFirebaseMessageService", "\u6536\u5230\u6570\u636e\u6d88\u606f" + remoteMessage.toString());
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Starting from epoch seconds makes a recreated service unlikely to reuse the ids of
    // notifications posted by an earlier instance.
    notificationId = (int) (System.currentTimeMillis() / 1000);
    notificationHelper = new NotificationHelper();
  }
}
