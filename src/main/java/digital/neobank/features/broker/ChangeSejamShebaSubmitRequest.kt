/*
 * Wraps a single nullable otp value that defaults to null. @Keep protects it from shrinking.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class ChangeSejamShebaSubmitRequest(
    val otp: String? = null
)
