/*
 * Holds the list of recent bills; toString prints only that list.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class RecentBillsResponse(
    val items: List<RecentBillResponse>? = null
) {
    override fun toString(): String {
        return "RecentBillsResponse(items=$items)"
    }
}
