package skin;

/**
 * A view that reads its colours and drawables again from the current skin when the skin changes.
 */
public interface Skinnable {

    void applySkin();
}
