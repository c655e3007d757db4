/*
 * Holds a receive response, and createEmpty builds one with amount 0.0, status false and all six
 * strings empty.
 */
package digital.neobank.features.w2wReceive

import androidx.annotation.Keep

@Keep
data class W2WReceiveResponseDto(
    val amount: Double,
    val date: String,
    val message: String,
    val senderAccountId: String,
    val requestId: String,
    val signature: String,
    val status: Boolean,
    val transactionId: String,
) {
    companion object {
        fun createEmpty() =
            W2WReceiveResponseDto(0.0, "", "", "","", "", false, "")
    }
}
