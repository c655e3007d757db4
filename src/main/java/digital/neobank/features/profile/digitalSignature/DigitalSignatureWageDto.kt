/*
 * Balance and wage total default to 0.0, and the wage list defaults to null.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class DigitalSignatureWageDto(
    val availableBalance: Double = 0.0,
    val totalWageAmount: Double = 0.0,
    val wages: List<WageDTO>? = null
)
