/*
 * Shared definitions for the account transaction screens: paging defaults, a fixed array of icon
 * drawables, the ordered list of transfer types, a mapping from a localized label back to a
 * transfer type, and a copy of a transaction DTO into a receipt request.
 */
package digital.neobank.features.accountTransactions

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

/**
 * Paging defaults; page indexes start at zero.
 */
const val defaultPageSize = 15
const val defaultPageIndex = 0
const val compactPageSize = 10
const val firstPageIndex = 0

private val transactionIconIds = arrayOf(
    R.drawable.img_o_q37,
    R.drawable.img_c_r_tv,
    R.drawable.img_ciz,
    R.drawable.img_codex1,
    R.drawable.img_com_comic,
    R.drawable.img_d_c_custom4111111,
    R.drawable.img_escargot,
    R.drawable.img_gmmmmmmmmm,
    R.drawable.img_hj,
    R.drawable.img_j,
    R.drawable.img_jc8,
    R.drawable.img_jco_t,
    R.drawable.img_jean,
    R.drawable.img_kh,
    R.drawable.img_l998,
    R.drawable.img_l_f_tv,
    R.drawable.img_oovvtomat0_sat,
    R.drawable.img_q_dv9aw,
    R.drawable.img_slkghn,
    R.drawable.img_trol2,
)

/**
 * Returns the same array instance rather than a copy, so a caller that writes into it changes what
 * every later caller sees.
 */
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
 * Compares the string with each localized label in turn; the first match wins. Any string that
 * matches none, including an empty one, falls back to CARD. For example, the label from
 * R.string.satnaTransfer gives SATNA.
 */
fun String.toTransactionsTransferType(context: Context) = when (this) {
    context.getString(R.string.cardTransfer) -> TransactionsTransferType.CARD
    context.getString(R.string.internalTransfer) -> TransactionsTransferType.INTERNAL
    context.getString(R.string.satnaTransfer) -> TransactionsTransferType.SATNA
    context.getString(R.string.polTransfer) -> TransactionsTransferType.POL
    context.getString(R.string.otherTransfer) -> TransactionsTransferType.OTHER
    context.getString(R.string.payaTransfer) -> TransactionsTransferType.PAYA
    else -> {
        TransactionsTransferType.CARD
    }
}

/**
 * Arguments are positional and follow the ReceiptRequest constructor order. Only accountNumber
 * comes from the caller, and the argument before transferType is always null.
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
