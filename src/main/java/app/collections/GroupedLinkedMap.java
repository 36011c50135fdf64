/*
 * Stores values in groups by key, keeping the groups in a circular doubly linked list with a
 * header node as the sentinel and a map from key to list node for lookup. get moves the group to
 * the head and pops one value from it. put adds a value to the group, and a new group is linked at
 * the tail. evictOldest walks from the tail toward the head and returns the first value it can
 * pop. It unlinks and forgets each empty group it passes. GroupKey.recycle is called whenever a
 * key will not be kept by the map.
 */
package app.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GroupedLinkedMap {
    /**
     * A list node holding one key and a stack of values. prev and next start out pointing to the
     * node itself, so a lone node such as the header forms an empty circular list.
     */
    private static class LinkedEntry {
        LinkedEntry prev = this;
        LinkedEntry next = this;
        final Object key;         // a GroupKey
        /**
         * Created lazily by addValue, and size treats null as 0.
         */
        private List values;

        LinkedEntry() {
            this(null);
        }

        LinkedEntry(Object key) {
            this.key = key;
        }

        public int size() {
            return values != null ? values.size() : 0;
        }


        /**
         * Removes the most recently added value (LIFO), or returns null when the group is empty.
         */
        public Object pop() {
            int size = size();
            return size > 0 ? values.remove(size - 1) : null;
        }

        public void addValue(Object value) {
            if (values == null) {
                values = new ArrayList();
            }
            values.add(value);
        }
    }

    /**
     * header.next is the head (most recently got) and header.prev is the tail. Traversals stop
     * when they come back to header.
     */
    private final LinkedEntry header = new LinkedEntry();

    private final Map keyToEntry = new HashMap();


    /**
     * Unlinking first also works for a brand-new node, because its self-links make removeEntry a
     * no-op.
     */
    private void makeHead(LinkedEntry keyToEntry) {
        removeEntry(keyToEntry);
        keyToEntry.prev = this.header;
        keyToEntry.next = this.header.next;
        updateEntry(keyToEntry);
    }

    private void makeTail(LinkedEntry entry) {
        removeEntry(entry);
        entry.prev = this.header.prev;
        entry.next = this.header;
        updateEntry(entry);
    }

    private static void removeEntry(LinkedEntry LinkedEntry) {
        LinkedEntry.prev.next = LinkedEntry.next;
        LinkedEntry.next.prev = LinkedEntry.prev;
    }

    /**
     * Splices the entry in between the prev and next it already holds.
     */
    private static void updateEntry(LinkedEntry keyToEntry) {
        keyToEntry.next.prev = keyToEntry;
        keyToEntry.prev.next = keyToEntry;
    }

    public Object evictOldest() {
        // For example, with tail groups [A: 0 values, B: 2 values], A is dropped and B's
        // last-added value is returned.
        for (LinkedEntry last = this.header.prev; !last.equals(this.header); last = last.prev) {
            Object removed = last.pop();
            if (removed != null) {
                return removed;
            } else {
                removeEntry(last);
                // The group is empty, so it leaves the map and its key is recycled.
                keyToEntry.remove(last.key);
                ((GroupKey) last.key).recycle();
            }
        }
        return null;
    }

    public void put(GroupKey key, Object value) {
        // The map keeps the key it first stored, so on a hit the caller's key is recycled instead.
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            makeTail(entry);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }
        entry.addValue(value);
    }

    public Object get(GroupKey key) {
        LinkedEntry entry = (LinkedEntry) keyToEntry.get(key);
        if (entry == null) {
            // An unknown key still gets an empty group, linked at the head. This call then returns
            // null, and evictOldest later discards the group.
            entry = new LinkedEntry(key);
            keyToEntry.put(key, entry);
        } else {
            key.recycle();
        }

        makeHead(entry);
        return entry.pop();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        boolean hadAnyElements = false;
        for (LinkedEntry entry = header.next; !entry.equals(header); entry = entry.next) {
            hadAnyElements = true;
            sb.append('{').append(entry.key).append(':').append(entry.size()).append("}, ");
        }
        if (hadAnyElements) {
            // Drops the trailing ", " after the last group.
            sb.delete(sb.length() - 2, sb.length());
        }
        return sb.append(" )").toString();
    }
}
