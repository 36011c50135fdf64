package sqlite;

/**
 * Unchecked exception with a fixed message saying a cursor or database was left open.
 */
public class UnclosedResourceException extends RuntimeException {
    public UnclosedResourceException() {
        super("Application did not close the cursor or database object that was opened here");
    }
}
