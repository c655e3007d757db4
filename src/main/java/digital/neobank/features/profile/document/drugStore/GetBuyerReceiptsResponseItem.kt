/*
 * Describes one buyer receipt with dates kept as raw strings, amounts as Long, and status,
 * document type and payment option as enum values; every property is nullable and defaults to
 * null, so callers must check each one before use.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class GetBuyerReceiptsResponseItem(

    val completeDate: String? = null,

    val createDate: String? = null,

    val dueDate: String? = null,

    val factorNumber: String? = null,
    val advanceMoneyId: String? = null,
    val factorImageUrl: String? = null,
    val id: String? = null,
    val issuer: String? = null,

    val paidAmount: Long? = null,

    val status: ReceiptItemStatus? = null,

    val totalAmount: Long? = null,

    val updateDate: String? = null,

    val factorImageDocumentType: ReceiptDocumentType? = null,
    val paymentOptionType: OptionType? = null,
    val paymentOptionTypeTitle: String? = null,
    val requestedCashAmount : Long? = null,
    val requestedCreditAmount : Long? = null,
)
