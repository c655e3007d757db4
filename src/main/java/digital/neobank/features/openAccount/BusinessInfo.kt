/*
 * Pairs a business title with a flag saying whether that business requires a work address.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class BusinessInfo(
    val title: String,
    val workAddressRequired: Boolean
)
