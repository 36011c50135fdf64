/*
 * Exposes a shared CompatHandle through getCompat, backed by a volatile static field that starts
 * as a PlaceholderCompat.
 */
package app.compat;

public abstract class CompatHolder {

  private static final CompatHandle defaultCompat = new PlaceholderCompat(null);
  private static volatile CompatHandle compat = defaultCompat;

  public static CompatHandle getCompat() {
    return compat;
  }
}
