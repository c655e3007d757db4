/*
 * Implements BaseRandom by delegating each call to the calling thread's
 * java.util.concurrent.ThreadLocalRandom. This object stores no generator state, and threads never
 * share one generator.
 */
package platform.random

import java.util.Random
import platform.random.base.BaseRandom

class ThreadLocalRandom : BaseRandom() {

    override fun nextDouble(bound: Double): Double {
        return java.util.concurrent.ThreadLocalRandom.current().nextDouble(bound)
    }

    /**
     * The result lies in [origin, bound). An origin not below bound makes the library throw
     * IllegalArgumentException.
     */
    override fun nextInt(origin: Int, bound: Int): Int {
        return java.util.concurrent.ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun nextLong(bound: Long): Long {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(bound)
    }

    override fun nextLong(origin: Long, bound: Long): Long {
        return java.util.concurrent.ThreadLocalRandom.current().nextLong(origin, bound)
    }

    /**
     * Returns the calling thread's own instance, which is meant to be used only on that thread.
     */
    override fun asJavaRandom(): Random {
        return java.util.concurrent.ThreadLocalRandom.current()
    }
}
