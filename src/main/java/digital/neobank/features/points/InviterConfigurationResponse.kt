/*
 * Holds the inviter texts, with a default of three empty strings and no additional text.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class InviterConfigurationResponse(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val additionalText: String?
) {
        companion object {
                /**
                 * additionalText is null here while the other three fields are empty strings.
                 */
                fun defaultValue() = InviterConfigurationResponse("","","",null)
        }
}
