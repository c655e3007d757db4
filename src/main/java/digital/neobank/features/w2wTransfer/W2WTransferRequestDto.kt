/*
 * Holds the data for a wallet transfer request; @Keep keeps its field names when the code is
 * shrunk.
 */
package digital.neobank.features.w2wTransfer

import androidx.annotation.Keep

@Keep
data class W2WTransferRequestDto(
    private val amount: Int,
    val description: String,
    val receiverName: String?,
    val receiverPhoneNumber: String?,
    val receiverAccountId: String?,
    val receiverCode: String,
    val requestId: String,
    val signature: String
)
