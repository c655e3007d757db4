/*
 * Holds plan items with element and page counts, a total blocked amount defaulting to 0, and a
 * mandate flag.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class AdvocacyPlansResponse(
    var items: ArrayList<PlanItems> = arrayListOf(),
    var totalElements: Int? = null,
    var totalPages: Int? = null,
    var totalBlockedAmount: Long? = 0,
    var hasMandate: Boolean? = null
)
