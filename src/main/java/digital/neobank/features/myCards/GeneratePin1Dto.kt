/*
 * Holds a single otp string; @Keep stops shrinking from stripping or renaming it.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class GeneratePin1Dto(
    val otp: String
)
