/*
 * Sealed base for campaign details, with every field optional; category and status default to
 * DEFAULT and UNKNOWN.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
sealed class CampaignBaseDetails(
    val id: String? = null,
    val code: String? = null,
    val name: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val category: Category = Category.DEFAULT,
    val status: Status = Status.UNKNOWN
)
