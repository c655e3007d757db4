/*
 * Closed range of unsigned values stepping by one, exposing its upper bound both inclusively and
 * exclusively. A range is empty when first > last. equals treats all empty ranges as equal, and
 * hashCode gives them all -1 so that rule holds in hash-based collections.
 */
package range

/**
 * A range of unsigned values from [first] to [last], both inclusive.
 */
public class IntRange(first: UInt, last: UInt) : IntProgression(first, last, 1), ClosedRange<UInt>, OpenEndRange<UInt> {

    override val start: UInt get() = first
    override val endInclusive: UInt get() = last
    override val endExclusive: UInt
        get() {
            // Here last + 1u would wrap around to 0.
            if (last == UInt.MAX_VALUE) error("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            return last + 1u
        }

    override fun contains(value: UInt): Boolean = first <= value && value <= last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * Example: 1u..3u gives 31 * 1 + 3 = 34. toInt keeps the bits, so values above Int.MAX_VALUE
     * become negative but stay consistent.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.toInt() + last.toInt())

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * MAX_VALUE..MIN_VALUE has first > last, so it is empty and equals every other empty
         * range.
         */
        val EMPTY = IntRange(UInt.MAX_VALUE, UInt.MIN_VALUE)
    }
}
