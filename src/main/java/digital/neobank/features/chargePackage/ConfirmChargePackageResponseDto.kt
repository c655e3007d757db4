/*
 * Holds the result of confirming a charge package: amounts, tax, balance and operator. createEmpty
 * builds an instance with empty strings, zero numbers and OperatorType.TALIA.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep
import digital.neobank.features.internetPackage.OperatorType

@Keep
data class ConfirmChargePackageResponseDto(

    val number: String,

    val date: String,

    val amount: Long,

    val taxPercentage: Long,

    val taxAmount: Double?,

    val totalAmount: Long,

    val balance: Double,

    val operatorType: OperatorType,
) {
    companion object {
        fun createEmpty(): ConfirmChargePackageResponseDto =
            ConfirmChargePackageResponseDto(
                number = "",
                date = "",
                amount = 0,
                taxPercentage = 0,
                taxAmount = 0.0,
                totalAmount = 0,
                balance = 0.0,
                operatorType = OperatorType.TALIA
            )
    }
}
