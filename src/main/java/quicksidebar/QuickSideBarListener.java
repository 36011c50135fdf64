package quicksidebar;

/**
 * Told by the letter side bar which letter the finger is on and when the letter tip shows.
 */
public interface QuickSideBarListener {

    void onLetterChanged(String letter, int position, float y);

    void setTipsVisible(boolean visible);
}
