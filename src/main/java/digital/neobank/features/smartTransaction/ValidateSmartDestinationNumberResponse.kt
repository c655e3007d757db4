/*
 * Carries the result of validating a destination number: bank, holder and type on success, or an
 * error code and message; every field is nullable.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep
import digital.neobank.core.util.DestinationType

@Keep
data class ValidateSmartDestinationNumberResponse(
    val bankId: String? = null,
    val bankName: String? = null,
    val destination: String? = null,
    val destinationType: DestinationType? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val holderName: String? = null,
    val success: Boolean? = null
)
