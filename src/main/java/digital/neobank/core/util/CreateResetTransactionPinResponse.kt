/*
 * Holds the server's reply to a reset-transaction-PIN request, including OTP expiry seconds and a
 * phone string. Every field is nullable.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class CreateResetTransactionPinResponse(
    val createDate: String?,
    val id: String?,
    val otpExpirationInSeconds: Int?,
    val otpSecuredPhoneNumber: String?,
    val statusType: CreateResetTransactionPinRequestStatus?
) {
    companion object {
        /**
         * Returns an instance whose five fields are all null.
         */
        fun empty(): CreateResetTransactionPinResponse =
            CreateResetTransactionPinResponse(
                createDate = null, id = null, otpExpirationInSeconds = null,
                otpSecuredPhoneNumber = null, statusType = null
            )
    }
}
