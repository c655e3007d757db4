/*
 * Update request for report details whose three fields all default to null, so any of them can be
 * left out.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class UpdateTransactionReportDetailsRequest(
    val addressId: String? = null,
    val englishFirstName: String? = null,
    val englishLastName: String? = null,
)
