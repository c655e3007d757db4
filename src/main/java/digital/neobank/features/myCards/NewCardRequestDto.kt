/*
 * Holds only the account id of a new card request; @Keep preserves the class and field names.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class NewCardRequestDto(
    val accountId: Long
)
