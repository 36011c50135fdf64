package skinlistener;

/**
 * Progress of one skin load started through SkinManager.loadSkin.
 */
public interface SkinLoadCallback {

    void onStart();

    void onSuccess();

    void onFailed(String errMsg);
}
