/*
 * Carries the list of operators, and empty() builds a response with no operators.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class ChargePackageOperatorTypesResponseDto(
    val operators: List<Operator>) {
    companion object {
        fun empty() = ChargePackageOperatorTypesResponseDto(emptyList())
    }
}
