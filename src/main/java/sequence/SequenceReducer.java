package sequence;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class SequenceReducer {
  // Hands back the suspension marker if iterating suspends, otherwise the completion value.
  public final Object reduce(Sequence sequence, Continuation continuation) {
    // A suspension marker is passed straight through so the caller can suspend; any other result
    // from iterating is dropped.
    Object result = foldIterator(sequence.iterator(), continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED())
      return result; 
    // Completion is always reported as the shared Unit instance, never as the folded value.
    return Unit.INSTANCE;
  }
  
  public abstract Object fold(Object value, Continuation continuation);
  
  public abstract Object foldIterator(Iterator iterator, Continuation continuation);
}
