/*
 * Supplies the current time as a long through now.
 */
package app.time;

public interface TimeSource {
    long now();
}
