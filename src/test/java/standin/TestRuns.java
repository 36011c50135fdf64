package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Waits of the tests that run the app against the stand-ins: the main looper is run meanwhile. */
public final class TestRuns {

    private TestRuns() {
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline);
    }

    /** The observable's first item; its error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Observable<T> observable) throws InterruptedException {
        List<Object> results = new CopyOnWriteArrayList<>();
        observable.subscribe(results::add, results::add);
        waitFor(() -> !results.isEmpty());
        if (results.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) results.get(0));
        }
        return (T) results.get(0);
    }
}
