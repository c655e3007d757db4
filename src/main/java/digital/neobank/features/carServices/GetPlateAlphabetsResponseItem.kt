/*
 * Describes one plate-alphabet entry; every field is nullable and defaults to null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetPlateAlphabetsResponseItem(
    val id: String? = null,
    val isMaloolin: Boolean? = null,
    val title: String? = null,
    val viewOrder: Int? = null
)
