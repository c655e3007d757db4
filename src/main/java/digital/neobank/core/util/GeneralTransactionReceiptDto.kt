/*
 * Open, subclassable receipt model whose nullable fields default to WALLET_TRANSFER, empty strings
 * and id 0.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
open class GeneralTransactionReceiptDto(

    var category: TransactionCategory? = TransactionCategory.WALLET_TRANSFER,
    var createDate: String? = "",
    var description: String? = "",
    val title: String? = "",
    val id: Long? = 0

)
