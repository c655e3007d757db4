/*
 * Request body giving the reason for blocking a card.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class BlockCardDto(
    val reason: BlockCardReason,
)
