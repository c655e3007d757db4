/*
 * Holds one fund description line, kept intact for serialization by the Keep annotation.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class IntroItemResponse(
    val description: String
)
