/*
 * Callback that merges an outer and an inner object into one result.
 */
package app.function;

public interface Combiner {
  Object combine(Object outer, Object inner);
}
