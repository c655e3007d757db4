/*
 * Describes one card with its balance, holder, status and OTP quick-access flag; createDefault
 * builds a default instance.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ActiveOtpCardsResponse(
    val balance: Double?,
    val bankId: Long,
    val cardNumber: String,
    val holderName: String,
    val id: String?,
    val isDigital: Boolean?,
    val otpQuickAccessStatus: Boolean,
    val status: CardStatus
) {
    override fun toString(): String {
        return "ActiveOtpCardsResponse(balance=$balance, bankId=$bankId, cardNumber=$cardNumber, holderName=$holderName, id=$id, isDigital=$isDigital, otpQuickAccessStatus=$otpQuickAccessStatus, status=$status)"
    }

    companion object {
        fun createDefault(): ActiveOtpCardsResponse {
            // The default has zero balance and bank id, empty strings, false flags and the
            // UNACTIVATED status.
            return ActiveOtpCardsResponse(0.0, 0, "", "", "",false, false, CardStatus.UNACTIVATED)
        }
    }
}
