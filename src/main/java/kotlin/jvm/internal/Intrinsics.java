/*
 * Null checks and helpers that throw exceptions whose stack traces begin at the caller. Each
 * throwing helper builds its exception and passes it through sanitizeStackTrace, which drops this
 * class's frames, before throwing it. Parameter checks add a message naming the calling method,
 * which parameterMessage finds from the current thread's stack. The areEqual overloads compare
 * boxed and primitive doubles by value, and two nulls count as equal.
 */
package kotlin.jvm.internal;

import errors.MissingValueException;
import errors.UninitializedPropertyException;
import java.util.Arrays;

public abstract class Intrinsics {
    public static boolean areEqual(Double d, Double d2) {
        // Compares primitive values, so 0.0 equals -0.0 and NaN never equals NaN, unlike
        // Double.equals.
        return d == null ? d2 == null : d2 != null && d.doubleValue() == d2.doubleValue();
    }

    public static boolean areEqual(Double d, double d2) {
        // A null box never equals a primitive.
        return d != null && d.doubleValue() == d2;
    }

    public static void throwUninitializedPropertyAccessException() {
        throw (MissingValueException) sanitizeStackTrace(new MissingValueException());
    }

    public static void checkParameterIsNotNull(Object obj, String parameterName) {
        if (obj == null) {
            // Throws IllegalArgumentException, while checkNotNullParameter throws
            // NullPointerException for the same case.
            throwIllegalArgument(parameterName);
        }
    }

    public static void throwUninitializedProperty(String str) {
        // For example, the name foo gives "lateinit property foo has not been initialized".
        throwUninitializedPropertyAccess("lateinit property " + str + " has not been initialized");
    }

    public static void reifiedOperationMarker(int i, String str) {
        // Always throws UnsupportedOperationException; both arguments are ignored.
        throwUndefinedForReified();
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throwNpe();
        }
    }

    private static Throwable sanitizeStackTrace(Throwable th) {
        // Passes this class's name, so the frames of these helpers drop out of the trace.
        return sanitizeStackTrace(th, Intrinsics.class.getName());
    }

    public static void throwUndefinedForReified() {
        throwUnsupported("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwNpe() {
        throw (NullPointerException) sanitizeStackTrace(new NullPointerException());
    }

    public static boolean areEqual(Object obj, Object obj2) {
        // Delegates to obj.equals, so the result follows the left operand's equals.
        return obj == null ? obj2 == null : obj.equals(obj2);
    }

    private static void throwNpeForParameter(String str) {
        throw (NullPointerException) sanitizeStackTrace(new NullPointerException(parameterMessage(str)));
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw (NullPointerException) sanitizeStackTrace(new NullPointerException(str + " must not be null"));
        }
    }

    public static void checkNotNullParameter(Object obj, String str) {
        if (obj == null) {
            throwNpeForParameter(str);
        }
    }

    public static void throwNpe(String str) {
        throw (NullPointerException) sanitizeStackTrace(new NullPointerException(str));
    }

    // Names the first caller outside this class as the method that received the null parameter.
    private static String parameterMessage(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String name = Intrinsics.class.getName();
        int i = 0;
        // The first loop skips frames before this class, such as the getStackTrace frame, and the
        // second skips this class's own frames. For example, with getStackTrace, parameterMessage,
        // throwNpeForParameter, checkNotNullParameter and Foo.bar, i ends at 4, which names
        // Foo.bar.
        while (!stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        while (stackTrace[i].getClassName().equals(name)) {
            i++;
        }
        StackTraceElement stackTraceElement = stackTrace[i];
        return "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + str;
    }

    public static void throwUninitializedPropertyAccess(String str) {
        throw (UninitializedPropertyException) sanitizeStackTrace(new UninitializedPropertyException(str));
    }

    public static String stringPlus(String str, Object obj) {
        // A null string or object appears as "null", as in ordinary Java string concatenation.
        return str + obj;
    }

    public static void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static boolean areEqual(double d, Double d2) {
        return d2 != null && d == d2.doubleValue();
    }

    public static int compare(int i, int i2) {
        // Returns exactly -1, 0 or 1; for example, compare(3, 7) gives -1.
        return i < i2 ? -1 : i == i2 ? 0 : 1;
    }

    public static void checkStateNotNull(Object obj, String str) {
        if (obj == null) {
            throw (IllegalStateException) sanitizeStackTrace(new IllegalStateException(str + " must not be null"));
        }
    }

    // Drops all frames up to and including the last one belonging to the given class.
    static Throwable sanitizeStackTrace(Throwable th, String str) {
        StackTraceElement[] stackTrace = th.getStackTrace();
        int length = stackTrace.length;
        // Keeps the index of the last matching frame. With no match, i stays -1 and the whole
        // trace is kept. For example, with 5 frames and this class at 0 and 2, frames 3 and 4
        // remain.
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        th.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
        return th;
    }

    private static void throwIllegalArgument(String str) {
        throw (IllegalArgumentException) sanitizeStackTrace(new IllegalArgumentException(parameterMessage(str)));
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            // Passes the message unchanged, whereas checkNotNullWithMessage appends " must not be
            // null".
            throwNpe(message);
        }
    }
}
