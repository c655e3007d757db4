/*
 * Holds optional owner details: whether the user owns it, an OTP line, and the owner's national
 * code and phone number, all null by default.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class UpdateRequestOwnerDetailsRequest(
    val isOwnedByUser: Boolean? = null,
    val otpLine: OtpLine? = null,
    val ownerNationalCode: String? = null,
    val ownerPhoneNumber: String? = null,
) {
    override fun toString(): String {
        return "UpdateRequestOwnerDetailsRequest(isOwnedByUser=$isOwnedByUser, otpLine=$otpLine, ownerNationalCode=$ownerNationalCode, ownerPhoneNumber=$ownerPhoneNumber)"
    }
}
