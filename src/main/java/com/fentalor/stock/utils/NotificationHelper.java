/*
 * Wraps the system NotificationManager around a single channel. The constructor takes the
 * application context, sets the channel id and the shared static channel name, and on API 26 and
 * above registers the channel with silent sound. createBuilder then hands out builders bound to
 * that channel, and notify and cancel forward to the manager by id. The no-argument constructor
 * uses the "default" id, the current shared name, no vibration and low importance.
 */
package com.fentalor.stock.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.yx.basic.base.BaseApplication;

/*
 * 通知帮助类
 * */
public class NotificationHelper {

   public NotificationManager notificationManager;
   //判断是否震动
   private boolean vibrate;
   public String channelId;
   public static String channelName = "message";
   private Context context;

   public NotificationHelper() {
      this(null, null);
   }

   public NotificationHelper(String channelId, String channelName) {
      this(channelId, channelName, false, NotificationManager.IMPORTANCE_LOW);
   }

   /**
    * @param channelId   Id of a notification channel is needed when this app sends any notifications which may contain one or more channels
    * @param importance  The IMPORTANCE_HIGH / IMPORTANCE_MAX | IMPORTANCE_LOW | IMPORTANCE_DEFAULT
    */
   public NotificationHelper(String channelId, String channelName, boolean vibrate, int importance) {
      // The id falls back to "default" for a null or empty argument. channelName is static, so a
      // non-empty name passed to any instance becomes the name for every later instance that
      // passes none.
      this.channelId = "default";

      this.notificationManager = null;
      if (!TextUtils.isEmpty(channelId)) {
         this.channelId = channelId;
      }

      if (!TextUtils.isEmpty(channelName)) {
         NotificationHelper.channelName = channelName;
      }
      this.vibrate = vibrate;
      context = BaseApplication.get();

      notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      // Channels exist only from API 26. On those versions the channel is built from this
      // instance's id, the shared name and the given importance.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
         NotificationChannel notificationChannel = this.createChannel(this.channelId, NotificationHelper.channelName, importance);
         this.notificationManager.createNotificationChannel(notificationChannel);
      }
   }

   public NotificationCompat.Builder createBuilder() {
      // From API 26 the builder is bound to channelId. Older versions have no channels and use the
      // builder without one.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new NotificationCompat.Builder(this.context, this.channelId) : new NotificationCompat.Builder(this.context);
   }

   @RequiresApi(api = 26)
   public NotificationChannel createChannel(String id, String name, int importance) {
      NotificationChannel channel = new NotificationChannel(id, name, importance);
      // Sound is turned off on every channel this method builds.
      channel.setSound(null, null);
      //设置是否震动
      if (vibrate) {
         channel.enableVibration(false);
         channel.setVibrationPattern(new long[]{500, 500, 500});
      } else {
         channel.enableVibration(false);

         channel.setVibrationPattern(null);
      }
      return channel;
   }

   public void notify(int flag, Notification notification) {
      // Posting again with the same flag replaces the notification already shown, and cancel
      // removes it by that same flag.
      this.notificationManager.notify(flag, notification);
   }

   public void cancel(int flag) {
      this.notificationManager.cancel(flag);
   }
}
