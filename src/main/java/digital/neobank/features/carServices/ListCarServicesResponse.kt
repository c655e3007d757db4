/*
 * Holds a car services list with the user's vehicle, batch payment flags and request ids, and
 * expired inquiry warning text; every field is nullable and defaults to null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class ListCarServicesResponse(
    val batchPaymentEnabled: Boolean? = null,
    val batchPaymentRequestIds: List<String>? = null,
    val carServices: List<ListCarServicesDtoCarService>? = null,
    val userVehicle: UserVehicleResponse? = null,
    val hasPaidBills: Boolean? = null,
    val showExpiredInquiryWarningBeforeBatchPayment: Boolean? = null,
    val expiredInquiryWarningMessage: String? = null,
    val expiredInquiryWarningTitle: String? = null
)
