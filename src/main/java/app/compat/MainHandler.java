/*
 * Handler subclass that only passes a Looper and an optional Callback to Handler's constructors.
 */
package app.compat;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

  public MainHandler(Looper looper) {
    super(looper);
  }

  public MainHandler(Looper looper, Callback callback) {
    super(looper, callback);
  }

}
