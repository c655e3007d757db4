/*
 * Pairs a reason with a title; the mutable selected flag starts false.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class EpnReasonItem(
    val reason: EpnReason,
    val title: String,
    var selected: Boolean = false,
)
