/*
 * Holds a list of internet package purchase records together with total element and page counts,
 * all nullable.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class InternetPackageRecordListResponse(
    val items: List<InternetPackageRecordResponse>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
