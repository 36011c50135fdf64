package base;

import java.util.Observable;

/**
 * A manager whose changes its observers hear of (addObserver / deleteObserver).
 */
public abstract class BaseManager extends Observable {

    protected void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
