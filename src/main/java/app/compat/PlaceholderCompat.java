/*
 * Package-private CompatHandle whose constructor takes a CompatBase and ignores it.
 */
package app.compat;

final class PlaceholderCompat implements CompatHandle{

  PlaceholderCompat(CompatBase depend) {
  }
}
