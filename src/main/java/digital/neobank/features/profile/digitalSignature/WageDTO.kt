/*
 * Pairs an optional title with an optional Double amount, both defaulting to null.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class WageDTO(
    val title: String? = null,
    val amount: Double? = null
)
