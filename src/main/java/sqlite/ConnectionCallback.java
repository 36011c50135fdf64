package sqlite;

/**
 * Listener with three no-argument hooks named for open, close and error.
 */
public interface ConnectionCallback {
    void onOpen();

    void onClose();

    void onError();
}
