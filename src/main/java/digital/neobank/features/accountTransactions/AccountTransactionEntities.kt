package digital.neobank.features.accountTransactions

import android.content.Context
import androidx.annotation.Keep

/**
 * Paging constants; page indices start at zero.
 */
const val defaultPageSize = 15
const val defaultPageIndex = 0
const val compactPageSize = 10
const val firstPageIndex = 0

/**
 * The order of this array is part of its contract, since callers receive it as is through
 * getTransactionIconIds and may index into it.
 */
private val transactionIconIds = arrayOf(
    AppResources.IdRes.imgO_q37,
    AppResources.IdRes.imgC_rTv,
    AppResources.IdRes.imgCiz,
    AppResources.IdRes.imgCodex1,
    AppResources.IdRes.imgCom_comic,
    AppResources.IdRes.imgD_cCustom4111111,
    AppResources.IdRes.imgEscargot,
    AppResources.IdRes.imgGmmmmmmmmm,
    AppResources.IdRes.imgHj,
    AppResources.IdRes.imgJ,
    AppResources.IdRes.imgJc8,
    AppResources.IdRes.imgJcoT,
    AppResources.IdRes.imgJean,
    AppResources.IdRes.imgKh,
    AppResources.IdRes.imgL998,
    AppResources.IdRes.imgL_fTv,
    AppResources.IdRes.imgOovvtomat0Sat,
    AppResources.IdRes.imgQ_dv9aw,
    AppResources.IdRes.imgSlkghn,
    AppResources.IdRes.imgTrol2,
)

fun getTransactionIconIds() = transactionIconIds

@Keep
val transactionTypeList = listOf(
    TransactionsTransferType.CARD,
    TransactionsTransferType.INTERNAL,
    TransactionsTransferType.PAYA,
    TransactionsTransferType.SATNA,
    TransactionsTransferType.POL,
    TransactionsTransferType.OTHER)

/**
 * Matches the display label against the current locale's strings, so it only works on text
 * produced by the same resources; any unmatched label, including an empty one, falls back to CARD.
 */
fun String.toTransactionsTransferType(context: Context) = when (this) {
    context.getString(AppResources.StringRes.transferTypeCard) -> TransactionsTransferType.CARD
    context.getString(AppResources.StringRes.transferTypeInternal) -> TransactionsTransferType.INTERNAL
    context.getString(AppResources.StringRes.transferTypeSatna) -> TransactionsTransferType.SATNA
    context.getString(AppResources.StringRes.transferTypePol) -> TransactionsTransferType.POL
    context.getString(AppResources.StringRes.transferTypeOther) -> TransactionsTransferType.OTHER
    context.getString(AppResources.StringRes.transferTypePaya) -> TransactionsTransferType.PAYA
    else -> {
        TransactionsTransferType.CARD
    }
}

/**
 * Maps every DTO field positionally into ReceiptRequest; the second-to-last argument is always
 * null, so keep the argument order in step with the constructor.
 */
fun AccountTransactionDto.toReceiptRequest(accountNumber: String) = ReceiptRequest(
    accountNumber,
    amount,
    balanceAfter,
    bankinoReferenceKey,
    cbiReferenceNumber,
    coreRemoteTxnId,
    coreUniqueTrnId,
    description,
    destinationAccount,
    destinationHolderName,
    extraData,
    gregorianLocalDateTime,
    indicator,
    persianDate,
    persianDateTime,
    receiptTraceCode,
    transactionChannel,
    null,
    transferType
)
