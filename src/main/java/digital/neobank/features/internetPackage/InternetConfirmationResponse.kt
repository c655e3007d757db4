/*
 * Carries the confirmation details of an internet package purchase: the package, the phone number,
 * tax, total and balance. Every field may be null. It also derives how much the total exceeds the
 * package's own amount.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class InternetConfirmationResponse(
    val date: String?,
    val internetPackage: InternetPackageDto?,
    val number: String?,
    val taxPercentage: Int?,
    val totalAmount: Long?,
    val balance: Double? = null,
    val simCardType: SimCardType? = null,
    val operatorType: OperatorType? = null,
    val taxAmount: Double? = null
) {
    /**
     * Subtracts the package amount from totalAmount, or returns 0 when either is null. For
     * example, a total of 11000 and an amount of 10000 give 1000.
     */
    fun amountDifference(): Long =
        if (totalAmount != null && internetPackage?.amount != null) {
            totalAmount - internetPackage.amount
        } else 0L

    companion object {
        /**
         * Builds an instance with every field null, so amountDifference on it returns 0.
         */
        fun empty(): InternetConfirmationResponse {
            return InternetConfirmationResponse(
                date = null,
                internetPackage = null,
                number = null,
                taxPercentage = null,
                totalAmount = null,
                taxAmount = null,
                simCardType = null,
                operatorType = null,
                balance = null
            )
        }
    }

}
