/*
 * Carries a name, phone number, operator and SIM type for saving.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class SavedNumberRequest(
    val name: String,
    val number: String,
    val operatorType: OperatorType,
    val simCardType: SimCardType
)
