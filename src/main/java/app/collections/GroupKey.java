package app.collections;

/**
 * A key of {@link GroupedLinkedMap}, handed back to its pool once the map holds an equal key or
 * drops its group.
 */
interface GroupKey {
    void recycle();
}
