/*
 * Holds four response strings; empty() returns one with every field empty, so callers get a
 * non-null value.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ResultDeleteCards(
    val clazz: String,
    val message: String,
    val responseId: String,
    val status: String,
) {
    companion object{
        fun empty(): ResultDeleteCards {
            return ResultDeleteCards("","","","")
        }
    }
}
