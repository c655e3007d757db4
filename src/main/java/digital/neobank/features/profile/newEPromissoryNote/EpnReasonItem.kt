/*
 * Pairs a reason with its display title and a mutable selection flag that starts false.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class EpnReasonItem(
    val reason: EpnReason,
    val title: String,
    var selected: Boolean = false
)
