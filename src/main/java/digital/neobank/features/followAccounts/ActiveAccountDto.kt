/*
 * Single-field holder for a new card number, preserved from shrinking by @Keep.
 */
package digital.neobank.features.followAccounts

import androidx.annotation.Keep

@Keep
data class ActiveAccountDto(
    val newCardNumber: String,
)
