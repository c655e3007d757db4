/*
 * Carries one document as base64 content, with its type and MIME type, for an update.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

/**
 * Only updateStepWithoutDocument can change after construction.
 */
@Keep
data class UpdateUserDocumentRequest (
    val base64Content: String,
    val data: String,
    val documentType: DOCUMENT_TYPE,
    val mimeType: String,
    val userHasDocument: Boolean = true,
    var updateStepWithoutDocument: Boolean = false
)
