package digital.neobank.features.broker

import androidx.annotation.Keep

/**
 * Unit prices of a fund (in rials) on calcDate.
 */
@Keep
data class FundNavInfo(
    val calcDate: String,
    val minimumPurchaseNav: Long,
    val purchaseNav: Long,
    val saleNav: Long,
) {
    companion object {
        fun createEmpty() = FundNavInfo("", 0, 0, 0)
    }
}
