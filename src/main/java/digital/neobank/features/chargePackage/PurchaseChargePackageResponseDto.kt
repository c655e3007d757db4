/*
 * Holds the result of a charge package purchase as a data class, and @Keep stops code shrinking
 * from removing or renaming it.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class PurchaseChargePackageResponseDto(
    val accountNumber: String,
    val id: Long,
    val message: String,
    val providerTransactionId: String,
    val reverseCause: String,
    val reverseTransactionId: String,
    val status: PurchaseChargePackageStatus,
    val transactionId: String
) {
    companion object {
        /**
         * Returns a placeholder whose status is FAILED and whose id is 0, so code that checks the
         * status reads it as a failed purchase.
         */
        fun empty(): PurchaseChargePackageResponseDto {
            return PurchaseChargePackageResponseDto(
                status = PurchaseChargePackageStatus.FAILED,
                id = 0,
                providerTransactionId = "",
                reverseTransactionId = "",
                reverseCause = "",
                accountNumber = "",
                message = "",
                transactionId = ""
            )
        }
    }
}
