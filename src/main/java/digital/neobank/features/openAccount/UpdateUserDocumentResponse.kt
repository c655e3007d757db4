/*
 * Holds the result of a document update; every field defaults to null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

/**
 * isError is the only mutable field and stays false unless set.
 */
@Keep
data class UpdateUserDocumentResponse(
    val documentType: String? = null,
    val openAccountId: String? = null,
    val openAccountStep: String? = null,
    val statusType: String? = null,
    val updateDate: String? = null,
    var isError: Boolean = false
)
