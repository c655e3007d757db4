/*
 * Holds a sejamChangeIbanId and a plain string status, both nullable and null by default.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class ChangeSejamShebaSubmitResponse(
    val sejamChangeIbanId: String? = null,
    val status: String? = null
)
