/*
 * Empty marker interface for the handle that CompatHolder stores and returns.
 */
package app.compat;

public interface CompatHandle {}
