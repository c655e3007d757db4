/*
 * Pairs a ChangeUserDocumentInfoType with a url that may be null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class GetBatchUserDocumentItemResponse(
    val type: ChangeUserDocumentInfoType,
    val url: String?
)
