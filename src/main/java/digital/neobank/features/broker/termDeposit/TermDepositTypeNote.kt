/*
 * A titled note with a description and text items; items default to an empty list, not null.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class TermDepositTypeNote(
    val title: String?,
    val description: String?,
    val items: List<String> = emptyList()
) {
}
