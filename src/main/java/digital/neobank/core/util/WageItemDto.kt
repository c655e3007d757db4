/*
 * One titled amount line listed inside a WageDto's items.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class WageItemDto(
    val description: String?,
    val amount: Double?,
    val title: String?,
)
