/*
 * Carries one award's optional title and an image value, kept intact by @Keep.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CampaignAwardDto(
    val title: String? = null,
    val img: Int?,
)
