/*
 * Throws a NullPointerException carrying the given message when the value is null, and otherwise
 * returns the value.
 */
package support.check;

public abstract class Preconditions {
    public static Object requireNonNull(Object value, String errorMessage) {
        if (value == null) {
            throw new NullPointerException(errorMessage);
        }
        return value;
    }
}
