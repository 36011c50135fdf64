/*
 * Singleton sequence with no elements; skipping any count returns this same instance, and
 * iteration uses the shared empty iterator.
 */
package sequence;

import java.util.Iterator;

import iterators.EmptyIterator;

final class EmptySequence implements Sequence, OffsetSequence {
  public static final EmptySequence INSTANCE = new EmptySequence();

  private EmptySequence() {}

	@Override
	public EmptySequence skip(int count) {
		return INSTANCE;
	}

	@Override
	public Iterator iterator() {
		return EmptyIterator.INSTANCE;
	}
}
