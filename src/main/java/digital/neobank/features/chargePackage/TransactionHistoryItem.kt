/*
 * Describes one charge or package purchase record in the transaction history, delivered in pages
 * inside TransactionHistoryResponseDto.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep
import digital.neobank.features.internetPackage.OperatorType

/**
 * Keeps the class and its property names through code shrinking; only id, name and transactionKey
 * may be null.
 */
@Keep
data class TransactionHistoryItem(
    val accountId: Long,
    val accountNumber: String,
    val amount: Long,
    val chargeName: String,
    val createDate: String,
    val date: String,
    val time: String,
    val failureDetail: String,
    val id: Long?,
    val name: String?,
    val packageName: String,
    val packageBrief: String,
    val operatorType: OperatorType,
    val phoneNumber: String,
    val purchaseReference: String,
    val simCardType: String,
    val status: TransactionHistoryStatus,
    val taxPercentage: Int,
    val traceNumber: String,
    val transactionDate: String,
    val transactionKey: String?,
    val userId: Long,
)
