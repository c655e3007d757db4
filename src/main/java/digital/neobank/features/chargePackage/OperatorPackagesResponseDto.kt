/*
 * Carries a named list of Box values, with range and type optional and null by default.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class OperatorPackagesResponseDto(
    val boxes: List<Box>,
    val name: String,
    val range: Range? = null,
    val type: String? = null
)
