/*
 * Static entry points that forward each call unchanged to SequenceBase, EntityInfo or SequenceOps.
 * This lets callers reach sequence creation and transformation through one class.
 */
package sequence;

import java.util.Iterator;
import java.util.List;

import functions.Callback;
import functions.Function1;

/**
 * The class is abstract and every member here is static, so it is used by class name rather than
 * instantiated.
 */
public abstract class SequenceUtils extends SequenceOps {

	public static Sequence fromIterator(Iterator iterator) {
		return SequenceBase.fromIterator(iterator);
	}

	public static Sequence ofSequence(Callback callback) {
		return EntityInfo.ofSequence(callback);
	}

	public static Iterable asIterable(Sequence sequence) {
		return SequenceOps.asIterable(sequence);
	}

	public static Sequence map(Sequence sequence, Function1 function) {
		return SequenceOps.map(sequence, function);
	}

	public static Sequence filter(Sequence sequence, Function1 function) {
		return SequenceOps.filter(sequence, function);
	}

	public static Sequence takeWhile(Sequence sequence, Callback callback) {
		return SequenceOps.takeWhile(sequence, callback);
	}

	public static List toList(Sequence sequence) {
		return SequenceOps.toList(sequence);
	}

	public static Object first(Sequence sequence) {
		return SequenceOps.first(sequence);
	}

	public static Sequence flatMap(Sequence sequence, Function1 function) {
		return SequenceOps.flatMap(sequence, function);
	}

	public static Sequence sequenceOf(Object f, Function1 function) {
		return SequenceBase.sequenceOf(f, function);
	}

	/**
	 * All nine arguments, including mask and the trailing int and Object, pass through in order;
	 * their meaning is set by SequenceOps.joinToString.
	 */
	public static String joinToString(Sequence sequence, CharSequence seq,
			CharSequence seq2, CharSequence seq3, int mask, CharSequence seq4,
			Function1 param, int i, Object obj) {
		return SequenceOps.joinToString(sequence, seq, seq2, seq3, mask, seq4, param, i, obj);
	}

	/**
	 * The count is passed on as given, with no check here for negative values.
	 */
	public static Sequence drop(Sequence sequence, int i) {
		return SequenceOps.drop(sequence, i);
	}

}
