/*
 * Request body pairing a flow category with an account type id.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class WageRequestDto(
    val flowCategory: String,
    val accountTypeId: Int
)
