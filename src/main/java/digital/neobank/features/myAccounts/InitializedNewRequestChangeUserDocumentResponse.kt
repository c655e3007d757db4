/*
 * Holds a creation date, document type, id and typed status, each nullable and null by default.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class InitializedNewRequestChangeUserDocumentResponse(
    val createDate: String? = null,
    val documentType: String? = null,
    val id: String? = null,
    val statusType: ChangeUserDocumentStatusType? = null
)
