/*
 * Carries the details of one account transaction as an immutable value. Every property is nullable
 * and defaults to null, so a caller can pass only the fields it has as named arguments and leave
 * the rest unset.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the property
 * names stay as written here.
 */
@Keep
data class ReceiptRequest(
    val accountNumber: String?=null,
    val amount: Long?=null,
    val balanceAfter: Long?=null,
    val bankinoReferenceKey: String?=null,
    val cbiReferenceNumber: String?=null,
    val coreRemoteTxnId: String?=null,
    val coreUniqueTrnId: String?=null,
    val description: String?=null,
    val destinationAccount: String?=null,
    val destinationHolderName: String?=null,
    val extraData: List<String>?=null,
    val gregorianLocalDateTime: String?=null,
    val indicator: Indicator?=null,
    val persianDate: String?=null,
    val persianDateTime: String?=null,
    val receiptTraceCode: String?=null,
    val transactionChannel: TransactionChannel?=null,
    val transactionId: String?=null,
    val transferType: TransactionsTransferType?=null,
)
