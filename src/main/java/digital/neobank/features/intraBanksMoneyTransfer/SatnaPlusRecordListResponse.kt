/*
 * Pairs a list of records with total element and page counts, all nullable and null by default.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SatnaPlusRecordListResponse(
    val items: List<SatnaPlusRecordResponse>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null,
)
