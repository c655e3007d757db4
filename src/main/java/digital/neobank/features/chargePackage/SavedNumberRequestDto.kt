/*
 * Carries a saved number with its name, plus operator and SIM card types that may each be null.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep
import digital.neobank.features.internetPackage.OperatorType
import digital.neobank.features.internetPackage.SimCardType

/**
 * Has no empty() factory, so callers supply every field, passing null for either type.
 */
@Keep
data class SavedNumberRequestDto(
    val name: String,
    val number: String,
    val operatorType: OperatorType?,
    val simCardType: SimCardType?
)
