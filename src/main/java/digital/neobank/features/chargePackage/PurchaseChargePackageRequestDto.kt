/*
 * Request body holding a string account id, a charge-type flag and a pin.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class PurchaseChargePackageRequestDto(
    val accountId: String,
    val isIrancellAwesomeCharge: Boolean,
    val pin: String
)
