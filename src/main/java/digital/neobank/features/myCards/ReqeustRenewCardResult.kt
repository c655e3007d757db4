/*
 * Holds a renew-card request result; createEmpty gives empty strings with null id and total.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class ReqeustRenewCardResult(
    val sentence: String?,
    val createDate: String?,
    val id: String?,
    val totalWage: Double?
) {
    companion object {
        fun createEmpty() = ReqeustRenewCardResult("", "", null, null)
    }
}
