package events;

/**
 * Bus event telling the Mine tab that the user's account-opening status changed, so it reloads the
 * user info. Nothing in the app posts it yet.
 */
public final class DrawStatus {
}
