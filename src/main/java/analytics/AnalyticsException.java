/*
 * Checked exception the analytics reporter throws, carrying a message and an optional underlying
 * cause.
 */
package analytics;

public class AnalyticsException extends Exception {

    public AnalyticsException(String message) {
        super(message);
    }

    public AnalyticsException(String message, Exception cause) {
        super(message, cause);
    }

}
