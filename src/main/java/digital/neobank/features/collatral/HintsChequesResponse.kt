/*
 * Holds hint strings and the minimum and maximum lengths for a sayadId.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class HintsChequesResponse(
    val hints: ArrayList<String>? = arrayListOf(),
    val sayadIdMaxLength: Int = 0,
    val sayadIdMinLength: Int = 0
)
