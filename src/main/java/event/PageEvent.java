package event;

/**
 * Names the activity about to open, so the pages that must not stay beneath it close.
 */
public class PageEvent {
    private final String pageName;

    public PageEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }

    public String getActivityName() {
        return pageName;
    }
}
