/*
 * Result of a loan inquiry: a request id, creation date, product and loan ids, amount, optional
 * message and status.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class LoanInquiryResponseDto(
    val id: String?,
    val createDate: String,
    val productId: Long,
    val loanId: Int,
    val amount: Double,
    val message: String?,
    val statusType: LoanStatus,
) {
    companion object {
        /**
         * Gives a placeholder with empty strings, zero ids and amount, and status REJECTED.
         */
        fun createEmpty() = LoanInquiryResponseDto(
            id = null,
            createDate = "",
            productId = 0L,
            loanId = 0,
            amount = 0.0,
            message = "",
            statusType = LoanStatus.REJECTED
        )
    }
}
