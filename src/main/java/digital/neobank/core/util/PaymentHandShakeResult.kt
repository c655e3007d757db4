/*
 * Parcelable record of a payment handshake: amount, mobile, name, trace and reference codes, date,
 * payment id, success flag and token, all nullable.
 */
package digital.neobank.core.util

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentHandShakeResult(
    val amount: Double?,
    val mobile: String?,
    val name: String?,
    val traceCode: String?,
    val createDate: String?,
    val paymentId: String?,
    val success: Boolean?,
    val referenceNumber: String?,
    val token: String?
) : Parcelable {
    companion object {
        /**
         * Every field gets a non-null value, so callers reading the default need no null checks,
         * and success is false.
         */
        fun createDefault(): PaymentHandShakeResult {
            return PaymentHandShakeResult(
                amount = 0.0,
                mobile = "",
                name = "",
                traceCode = "",
                createDate = "",
                paymentId = "",
                success = false,
                referenceNumber = "",
                token = ""
            )
        }
    }
}
