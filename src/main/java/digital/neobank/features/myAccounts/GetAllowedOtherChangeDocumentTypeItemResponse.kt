/*
 * Describes one allowed document type with its document count, title and nullable type.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class GetAllowedOtherChangeDocumentTypeItemResponse(
    val numberOfDocuments: Int,
    val title: String,
    val type: String?
) {
    companion object {
        /**
         * Builds a placeholder with zero documents and a null type.
         */
        fun empty() = GetAllowedOtherChangeDocumentTypeItemResponse(0, "", null)
    }
}
