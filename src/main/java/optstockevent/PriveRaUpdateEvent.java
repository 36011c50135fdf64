package optstockevent;

/**
 * A watchlist group's stocks changed; sender is the class name of the page that changed them, so
 * that page can skip its own event.
 */
public class PriveRaUpdateEvent {
    private final String sender;

    public PriveRaUpdateEvent(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }
}
