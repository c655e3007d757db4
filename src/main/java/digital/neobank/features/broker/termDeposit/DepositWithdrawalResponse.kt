/*
 * Carries the outcome of a deposit withdrawal: amount, units, whether it was full, status, plus
 * optional receipt and error fields.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class DepositWithdrawalResponse(
    val id: Long?,
    val amount: Long?,
    val units: Int?,
    val fullWithdrawal: Boolean?,
    val status: DepositWithdrawalStatus?,
    val receiptUrl: String? = null,
    val errorCode: String? = null,
    val errorMessage: String? = null,
) {
    companion object {
        /**
         * Builds a placeholder with every field null, leaving receiptUrl, errorCode and
         * errorMessage at their null defaults.
         */
        fun empty() = DepositWithdrawalResponse(
            id = null,
            amount = null,
            units = null,
            fullWithdrawal = null,
            status = null,
        )
    }

    override fun toString(): String {
        return "DepositWithdrawalResponse(id=$id, amount=$amount, units=$units, fullWithdrawal=$fullWithdrawal, status=$status, receiptUrl=$receiptUrl, errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
