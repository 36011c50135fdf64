package app.random

import java.io.Serializable
import platform.PlatformSupport

/**
 * Source of random numbers.
 */
public abstract class RandomSource internal constructor() {

    /**
     * Returns an Int holding [bitCount] random bits.
     */
    public abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next random Int number.
     */
    public abstract fun nextInt(): Int

    /** Default source, delegating every call to the platform's default [RandomSource]. */
    public companion object Default : RandomSource(), Serializable {
        /**
         * Resolved once when the companion initialises; every later call on Default delegates to
         * this one instance.
         */
        private val defaultInstance: RandomSource = PlatformSupport.instance.defaultRandom()

        override fun nextBits(bitCount: Int): Int =
            defaultInstance.nextBits(bitCount)

        override fun nextInt(): Int =
            defaultInstance.nextInt()
    }

}
