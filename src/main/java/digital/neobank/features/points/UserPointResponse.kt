/*
 * Holds a user's point total, per-category StatsResponse entries and the main page texts and
 * terms. Every field may be null.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class UserPointResponse(
    val point: Long? = null,
    val stats: List<StatsResponse>? = null,
    val mainPageNotice: String? = null,
    val mainPageDescription: String? = null,
    val mainPageSpecialServicesTermsTitle: String? = null,
    val mainPageSpecialServicesTerms: List<String>? = null
)
