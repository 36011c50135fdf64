/*
 * Starts a coroutine by intercepting its continuation and resuming it with Unit through the
 * dispatched-continuation helpers. If building, intercepting or resuming throws,
 * resumeWithException hands the failure to the completion continuation and then throws it again to
 * the caller.
 */
package coroutines.start;

import continuation.Continuation;

import functions.Callback;
import functions.Function1;

import intrinsics.CoroutineBuilders;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import runtime.Result;
import runtime.ResultFactory;
import runtime.Unit;

public abstract class StartCoroutineKt {
	/*
	 * Intercepts the continuation and resumes it with Unit; failures are passed to "completion"
	 */
	public static final void startCoroutine(Continuation continuation, Continuation completion) {
		try {
			Continuation intercepted = CoroutineBuilders.intercepted(continuation);
			Result.Companion companion = Result.Companion;
			// The $default variant is called with a null argument so that the callee's default
			// value fills in its omitted optional parameter.
			DispatchedContinuationKt.resumeCancellableWith$default(intercepted, Result.constructorImpl(Unit.UNIT), null, 2, null);
		} catch (Throwable th) {
			resumeWithException(completion, th);
		}
	}

	/*
	 * Start coroutine with "receiver" and "completion"
	 */
	public static final void startCoroutineWithReceiver(Callback callback, Object receiver, Continuation completion, Function1 onCancellation) {
		try {
			Continuation createCoroutineUnintercepted = CoroutineBuilders.intercepted(CoroutineBuilders.createCoroutineUnintercepted(callback, receiver, completion));
			Result.Companion companion = Result.Companion;
			DispatchedContinuationKt.resumeCancellableWith(createCoroutineUnintercepted, Result.constructorImpl(Unit.UNIT), onCancellation);
		} catch (Throwable th) {
			resumeWithException(completion, th);
		}
	}

	/**
	 * Clears function1 to null when the mask has bit value 4 set. The trailing obj argument is
	 * ignored.
	 */
	public static void startCoroutineWithReceiver$default(Callback callback, Object receiver, Continuation completion, Function1 function1, int mask, Object obj) {
		if ((mask & 4) != 0) {
			function1 = null;
		}
		startCoroutineWithReceiver(callback, receiver, completion, function1);
	}

	/**
	 * Resumes the continuation with a failed Result that wraps the exception, then throws that
	 * same exception. The catch block rethrows whatever reaches it, so if resumeWith itself
	 * throws, that throwable propagates instead. The method never returns normally.
	 */
	private static final void resumeWithException(Continuation continuation, Throwable exception) {
		try {
			Result.Companion companion = Result.Companion;
			Object failure = ResultFactory.createFailure(exception);
			Object result = Result.constructorImpl(failure);

			continuation.resumeWith(result);
			throw exception;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	/**
	 * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
	 * lets callers write "throw rethrow(th)"; no value is ever returned.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
		throw (T) exception;
	}
}
