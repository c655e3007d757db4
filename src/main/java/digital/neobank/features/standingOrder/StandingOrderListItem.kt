/*
 * Holds the data for one standing order: its amounts, destination account, schedule, status, hint
 * and warning texts, and its failure and transaction counts. Every property is nullable and
 * defaults to null, so an instance can be built from any subset of values, and each reader must
 * handle null.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so property names
 * stay as declared for any access by name. Because this is a data class, its equality, hashCode
 * and copy cover every property listed below.
 */
@Keep
data class StandingOrderListItem(
    val id: String? = null,
    val title: String? = null,
    val amount: Double? = null,
    val totalAmount: Double? = null,
    val destinationSavedToFavourite: Boolean? = null,
    val customTransactionId: String? = null,
    val destinationAccountHolderName: String? = null,
    val disabledHintMessage: String? = null,
    val destinationAccountNo: String? = null,
    val destinationBankId: String? = null,
    val destinationBankName: String? = null,
    val destinationDescription: String? = null,
    val showTerms: Boolean? = null,
    val destinationIban: String? = null,
    val sourceDescription: String? = null,
    val lastDayOfMonthHintMessage: String? = null,
    val disableDate: String? = null,
    val firstTransactionPersianDate: String? = null,
    val lastTransactionPersianDate: String? = null,
    val upcomingTransactionPersianDate: String? = null,
    val hasFailedTransaction: Boolean? = null,
    val isInLastDayOfMonth: Boolean? = null,
    val numberOfFailedTransactions: Long? = null,
    val failedTransaction: StandingOrderTransactionClientResponse? = null,
    val showIdenticalStandingOrderWarning: Boolean? = null,
    val identicalStandingOrderWarningText: String? = null,
    val identicalStandingOrderWarningTitle: String? = null,
    val reason: String? = null,
    val reasonTitle: String? = null,
    val scheduleType: ScheduleType? = null,
    val scheduleTypeTitle: String? = null,
    val status: StandingOrderDisplayStatus? = null,
    val transactionType: IntraTransferProcessingType? = null,

    val remainingNumberOfTransactions: Int? = null,
    val totalNumberOfTransactions: Int? = null,
)
