/*
 * A Kotlin Random whose every call uses the calling thread's ThreadLocalRandom, fetched anew on
 * each access.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    override val impl: Random get() = ThreadLocalRandom.current()
}
