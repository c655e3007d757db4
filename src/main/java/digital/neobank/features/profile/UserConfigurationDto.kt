/*
 * Holds an optional camera library string, which defaults to null when absent.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class UserConfigurationDto(
    val cameraLibrary: String? = null
)
