/*
 * Holds three sort flags. createEmpty gives an instance with all of them false.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class Sort(
    val empty: Boolean,
    val sorted: Boolean,
    val unsorted: Boolean
){
    companion object {
        fun createEmpty(): Sort {
            return Sort(
                false,
                false,
                false
            )
        }
    }
}
