/*
 * Declares an empty abstract class; PlaceholderCompat's constructor takes one.
 */
package app.compat;

public abstract class CompatBase {}
