/*
 * Carries a Sejam check result; the three nullable flags default to false only when a Kotlin
 * caller omits them, and the URL may be null.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class CheckSejamResponseDto(
    val checkSejamResult: Boolean,
    val isSuccessful: Boolean,
    val registerWithSejam: Boolean? = false,
    val userAlreadyRegistered: Boolean? = false,
    val changeSejamDefaultShebaNeeded: Boolean? = false,
    val sejamWebsiteUrl: String?
)
