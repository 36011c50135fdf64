package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

/**
 * Mapping from {@link Priority} values to integers and vice versa.
 */

public abstract class PriorityMapping {

    /**
     * This is the reverse of priorityToInt, built from it once at class load, so both maps always
     * describe the same pairs.
     */
    private static SparseArray intToPriority = new SparseArray();
    private static HashMap priorityToInt = new HashMap();

    static {
        priorityToInt.put(Priority.DEFAULT, 0);
        priorityToInt.put(Priority.VERY_LOW, 1);
        priorityToInt.put(Priority.HIGHEST, 2);
        // Each integer must belong to only one Priority; a repeated integer would leave the
        // reverse map with just one of them.
        for (Object p : priorityToInt.keySet()) {
            Priority priority = (Priority) p;
            intToPriority.append((Integer) priorityToInt.get(priority), priority);
        }
    }

    /**
     * Returns the {@link Priority} that corresponds to the given integer value.
     */
    public static Priority priorityOf(int value) {
        Priority p = (Priority) intToPriority.get(value);
        if (p == null) {
            // Integers outside the table are rejected with an exception rather than mapped to a
            // default.
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return p;
    }

    /**
     * Returns the integer value that corresponds to the given {@link Priority}.
     */
    public static int valueOfPriority(Priority p) {
        Integer value = (Integer) priorityToInt.get(p);
        if (value == null) {
            // This is reported as a state error because every Priority is expected to have an
            // entry in the table.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
        }
        return value.intValue();
    }

}
