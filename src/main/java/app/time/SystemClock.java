/*
 * Single TimeSource, created on first request, that reports wall-clock time in milliseconds from
 * System.currentTimeMillis.
 */
package app.time;

public class SystemClock implements TimeSource {
    private static SystemClock instance;

    public static SystemClock getInstance() {
        if (instance == null) {
            instance = new SystemClock();
        }
        return instance;
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    private SystemClock() {
    }
}
