/*
 * Holds one wage entry: a numeric amount and its title.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class WageItemResponse(
    val amount: Double,
    val title: String
)
