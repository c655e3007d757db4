/*
 * Wraps HistoryItem list with size and string offset, none nullable.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class HistoryResponse(
    val size : Int,
    val offset : String,
    val items : List<HistoryItem>
)
