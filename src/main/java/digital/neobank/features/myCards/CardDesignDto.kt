/*
 * Carries one non-null card design identifier as a string.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CardDesignDto(
    val cardDesignId: String
)
