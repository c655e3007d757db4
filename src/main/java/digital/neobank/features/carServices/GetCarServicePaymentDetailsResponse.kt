/*
 * Groups the available balance, top-up flag, amount and warning, total, titled payment items and
 * the vehicle; amounts are Long values and every field may be null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetCarServicePaymentDetailsResponse(
    val availableBalance: Long? = null,
    val carServiceTypeTitle: String? = null,
    val ipgTopUpAmount: Long? = null,
    val paymentItems: List<GetCarServicePaymentDetailsResponsePaymentItem>? = null,
    val topUpRequired: Boolean? = null,
    val topUpWarningMessage: String? = null,
    val totalPaymentAmount: Long? = null,
    val userVehicle: UserVehicleResponse? = null
)
