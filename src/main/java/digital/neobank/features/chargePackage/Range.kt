/*
 * Describes a numeric span by its start, step and stop values, kept intact under shrinking by
 * @Keep.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class Range(
    val start: Long,
    val step: Long,
    val stop: Long
) {
    companion object {
        /**
         * Sets all three fields to zero.
         */
        fun empty(): Range {
            return Range(
                start = 0,
                step = 0,
                stop = 0
            )
        }
    }
}
