/*
 * Serves random from a ThreadLocal whose initialValue creates a new Random on each thread's first
 * access, so threads never share one.
 */
package app.random

import java.util.Random

// Keeps one Random instance per thread.
internal class ThreadLocalRandomSource: RandomSourceBase() {

    private val implStorage: ThreadLocal<Random> = RandomThreadLocal()

    override val random: Random
        get() = implStorage.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
