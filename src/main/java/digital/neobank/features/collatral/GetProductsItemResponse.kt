/*
 * Carries one product's id, title, description and type, each nullable and defaulting to null.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class GetProductsItemResponse(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val productType: String? = null,
)
